/*
 * Connects a FavItemAdapter.ViewHolder to the views of one inflated row, and later disconnects it.
 * The constructor looks up twenty views in the given source view by resource id and stores each
 * one, cast to its widget class, in the matching holder field. unbind then sets the same twenty
 * fields to null. ButterKnife.bind in the holder's constructor finds this class by its name, so
 * the ids used here must match the @BindView ids on the holder's fields.
 */
package com.aldetra.dokanjomla.features.favourite.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class FavItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private FavItemAdapter.ViewHolder target;

  /**
   * Each lookup throws when the id is missing from source or the view is of another class. The
   * error message uses the quoted field description, so a layout that lacks any of these ids
   * cannot be bound.
   */
  public FavItemAdapter$ViewHolder_ViewBinding(FavItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mFavImageView = Utils.findRequiredViewAsType(source, R.id.imageView_fav, "field 'mFavImageView'", ImageView.class);
    target.mItemImageView = Utils.findRequiredViewAsType(source, R.id.imageView_item, "field 'mItemImageView'", ImageView.class);
    target.mAddToCartImageView = Utils.findRequiredViewAsType(source, R.id.imageView_add_to_cart, "field 'mAddToCartImageView'", ImageView.class);
    target.mItemNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_item_name, "field 'mItemNameTextView'", TextView.class);
    target.mDiscountLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_discount, "field 'mDiscountLinearLayout'", LinearLayout.class);
    target.mDiscountRatioTextView = Utils.findRequiredViewAsType(source, R.id.textView_discount_ratio, "field 'mDiscountRatioTextView'", TextView.class);
    target.mNewPriceTextView = Utils.findRequiredViewAsType(source, R.id.textView_new_price, "field 'mNewPriceTextView'", TextView.class);
    target.mNewPriceCurrencyTextView = Utils.findRequiredViewAsType(source, R.id.textView_new_price_currency, "field 'mNewPriceCurrencyTextView'", TextView.class);
    target.mOldPriceFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout_old_price, "field 'mOldPriceFrameLayout'", FrameLayout.class);
    target.mOldPriceTextView = Utils.findRequiredViewAsType(source, R.id.textView_old_price, "field 'mOldPriceTextView'", TextView.class);
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
    target.mIncreaseQuantityImageView = Utils.findRequiredViewAsType(source, R.id.imageView_increase, "field 'mIncreaseQuantityImageView'", ImageView.class);
    target.mDecreaseQuantityImageView = Utils.findRequiredViewAsType(source, R.id.imageView_reduce, "field 'mDecreaseQuantityImageView'", ImageView.class);
    target.mItemQuantityTextView = Utils.findRequiredViewAsType(source, R.id.textView_quantity, "field 'mItemQuantityTextView'", TextView.class);
    target.mUnitFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout_unit, "field 'mUnitFrameLayout'", FrameLayout.class);
    target.mUnitSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_unit, "field 'mUnitSpinner'", Spinner.class);
    target.mItemUnitTextView = Utils.findRequiredViewAsType(source, R.id.textView_item_unit, "field 'mItemUnitTextView'", TextView.class);
    target.mAddToCartTextView = Utils.findRequiredViewAsType(source, R.id.textView_add_to_cart, "field 'mAddToCartTextView'", TextView.class);
    target.mQuantityRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_quantity, "field 'mQuantityRelativeLayout'", RelativeLayout.class);
    target.mSoldOutTextView = Utils.findRequiredViewAsType(source, R.id.textView_item_sold_out, "field 'mSoldOutTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target and clears it before nulling the fields. A second call then finds null and
    // throws instead of clearing twice.
    FavItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer points at this row's views after
    // unbinding.
    target.mFavImageView = null;
    target.mItemImageView = null;
    target.mAddToCartImageView = null;
    target.mItemNameTextView = null;
    target.mDiscountLinearLayout = null;
    target.mDiscountRatioTextView = null;
    target.mNewPriceTextView = null;
    target.mNewPriceCurrencyTextView = null;
    target.mOldPriceFrameLayout = null;
    target.mOldPriceTextView = null;
    target.mLoadingProgressBar = null;
    target.mIncreaseQuantityImageView = null;
    target.mDecreaseQuantityImageView = null;
    target.mItemQuantityTextView = null;
    target.mUnitFrameLayout = null;
    target.mUnitSpinner = null;
    target.mItemUnitTextView = null;
    target.mAddToCartTextView = null;
    target.mQuantityRelativeLayout = null;
    target.mSoldOutTextView = null;
  }
}
