package com.aldetra.dokanjomla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldetra.dokanjomla.R;
import com.github.islamkhsh.CardSliderViewPager;

/**
 * Holds the views of R.layout.item_home_slider_main that carry an ID.
 * Each field is set once in the constructor and never reassigned.
 */
public abstract class ItemHomeSliderMainBinding extends ViewDataBinding {
  @NonNull
  public final CardSliderViewPager cardSliderHome;

  /**
   * Arguments are matched by position, in the field order above. _localFieldCount is the number of
   * observed fields.
   */
  protected ItemHomeSliderMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardSliderViewPager cardSliderHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardSliderHome = cardSliderHome;
  }

  @NonNull
  public static ItemHomeSliderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ItemHomeSliderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed, so the binding made for it is always of this type.
    return ViewDataBinding.<ItemHomeSliderMainBinding>inflateInternal(inflater, R.layout.item_home_slider_main, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeSliderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ItemHomeSliderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSliderMainBinding>inflateInternal(inflater, R.layout.item_home_slider_main, null, false, component);
  }

  public static ItemHomeSliderMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ItemHomeSliderMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from item_home_slider_main.
    return (ItemHomeSliderMainBinding)bind(component, view, R.layout.item_home_slider_main);
  }
}
