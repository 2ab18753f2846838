/*
 * Binds the nine view fields of a cart-row holder to their views in an inflated row layout, and
 * later clears them. The constructor looks up each view by resource id and assigns it straight
 * into the holder's fields. Unbind drops its holder reference first and then nulls every field, so
 * it may run only once per binding.
 */
package com.aldetra.dokanjomla.features.cart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class CartItemNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CartItemNewAdapter.ViewHolder target;

  /**
   * Utils.findRequiredViewAsType throws if the id is missing from source or the view has another
   * type. The quoted field text is what that error message names.
   */
  public CartItemNewAdapter$ViewHolder_ViewBinding(CartItemNewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mItemImageView = Utils.findRequiredViewAsType(source, R.id.imageView_item, "field 'mItemImageView'", ImageView.class);
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
    target.mItemNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_item_name, "field 'mItemNameTextView'", TextView.class);
    target.mItemPriceTextView = Utils.findRequiredViewAsType(source, R.id.textView_item_price, "field 'mItemPriceTextView'", TextView.class);
    target.mItemCurrencyTextView = Utils.findRequiredViewAsType(source, R.id.textView_item_currency, "field 'mItemCurrencyTextView'", TextView.class);
    target.mReduceImageView = Utils.findRequiredViewAsType(source, R.id.imageView_reduce, "field 'mReduceImageView'", ImageView.class);
    target.mIncreaseImageView = Utils.findRequiredViewAsType(source, R.id.imageView_increase, "field 'mIncreaseImageView'", ImageView.class);
    target.mQuantityTextView = Utils.findRequiredViewAsType(source, R.id.textView_quantity, "field 'mQuantityTextView'", TextView.class);
    target.mUnitSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_unit, "field 'mUnitSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    CartItemNewAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemImageView = null;
    target.mLoadingProgressBar = null;
    target.mItemNameTextView = null;
    target.mItemPriceTextView = null;
    target.mItemCurrencyTextView = null;
    target.mReduceImageView = null;
    target.mIncreaseImageView = null;
    target.mQuantityTextView = null;
    target.mUnitSpinner = null;
  }
}
