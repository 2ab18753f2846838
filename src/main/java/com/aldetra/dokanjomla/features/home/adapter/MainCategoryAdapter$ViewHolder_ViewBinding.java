/*
 * Attaches the category name text view and the border view of a main category row to its view
 * holder by resource id, and nulls both on unbind. The holder's bind method styles these two
 * fields, so this constructor must have run on the row first; unbinding twice throws.
 */
package com.aldetra.dokanjomla.features.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class MainCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainCategoryAdapter.ViewHolder target;

  public MainCategoryAdapter$ViewHolder_ViewBinding(MainCategoryAdapter.ViewHolder target,
                                                    View source) {
    this.target = target;

    target.mCategoryNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_category_name, "field 'mCategoryNameTextView'", TextView.class);
    target.mBoarderView = Utils.findRequiredView(source, R.id.view_boarder, "field 'mBoarderView'");
  }

  @Override
  public void unbind() {
    MainCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryNameTextView = null;
    target.mBoarderView = null;
  }
}
