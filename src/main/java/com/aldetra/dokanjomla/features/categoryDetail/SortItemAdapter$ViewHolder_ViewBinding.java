/*
 * Wires a SortItemAdapter.ViewHolder's three view fields to views in its inflated item layout by
 * resource ID. It also clears those fields again on unbind, following ButterKnife's Unbinder
 * contract.
 */
package com.aldetra.dokanjomla.features.categoryDetail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class SortItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortItemAdapter.ViewHolder target;

  @UiThread
  public SortItemAdapter$ViewHolder_ViewBinding(SortItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view is not of the
    // requested class, naming the field in the message.
    target.mSortTypeTextView = Utils.findRequiredViewAsType(source, R.id.textView_sort_type, "field 'mSortTypeTextView'", TextView.class);
    target.mChangeLocationCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox_change_sort, "field 'mChangeLocationCheckBox'", CheckBox.class);
    target.mSelectSortLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_select_sort, "field 'mSelectSortLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortItemAdapter.ViewHolder target = this.target;
    // Unbinding is one-shot: the target is nulled before its fields are cleared, so a second call
    // hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSortTypeTextView = null;
    target.mChangeLocationCheckBox = null;
    target.mSelectSortLinearLayout = null;
  }
}
