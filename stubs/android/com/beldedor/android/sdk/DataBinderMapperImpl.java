// Stand-in for the card payment SDK's data binding mapper (com.beldedor.android.sdk), which the app's
// own generated DataBinderMapperImpl lists: the real SDK charges cards through its maker's servers,
// and no registry here serves it. The stand-in has no payment sheet layout, so it maps no layouts.
package com.beldedor.android.sdk;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
