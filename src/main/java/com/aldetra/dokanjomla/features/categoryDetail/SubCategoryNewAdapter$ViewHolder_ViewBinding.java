/*
 * Wires a SubCategoryNewAdapter.ViewHolder's name text view and cell layout to the inflated item
 * views by resource ID. It also nulls both fields on unbind under ButterKnife's Unbinder contract.
 */
package com.aldetra.dokanjomla.features.categoryDetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class SubCategoryNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubCategoryNewAdapter.ViewHolder target;

  @UiThread
  public SubCategoryNewAdapter$ViewHolder_ViewBinding(SubCategoryNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if either ID is absent from the layout or has a different view class.
    target.mCategoryNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_category_name, "field 'mCategoryNameTextView'", TextView.class);
    target.mCategoryLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_category, "field 'mCategoryLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoryNewAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryNameTextView = null;
    target.mCategoryLinearLayout = null;
  }
}
