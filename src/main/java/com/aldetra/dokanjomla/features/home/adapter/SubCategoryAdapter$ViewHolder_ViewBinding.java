/*
 * Connects the two views of a SubCategoryAdapter row to its holder's fields through ButterKnife's
 * Unbinder contract. The constructor finds the name text view and the row's layout by id in the
 * given row view, and it throws if either is missing or of the wrong type. unbind() nulls both
 * fields. A second unbind throws, because target is cleared on the first call.
 */
package com.aldetra.dokanjomla.features.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class SubCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubCategoryAdapter.ViewHolder target;

  public SubCategoryAdapter$ViewHolder_ViewBinding(SubCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCategoryNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_category_name, "field 'mCategoryNameTextView'", TextView.class);
    target.mCategoryLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_category, "field 'mCategoryLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryNameTextView = null;
    target.mCategoryLinearLayout = null;
  }
}
