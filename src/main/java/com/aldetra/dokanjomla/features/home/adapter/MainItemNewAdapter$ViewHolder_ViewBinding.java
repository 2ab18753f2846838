/*
 * Does the same field binding as the grid holder's binding, but for MainItemNewAdapter.ViewHolder.
 * It uses the same eighteen fields and the same resource ids. The constructor resolves each view
 * from the row view and assigns it to the holder, and unbind() nulls them all again. Binding
 * happens once per instance. Unbind may be called only once after that, and any further call
 * throws IllegalStateException.
 */
package com.aldetra.dokanjomla.features.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class MainItemNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind(). While it is non-null, the binding still holds
   * live views.
   */
  private MainItemNewAdapter.ViewHolder target;

  /**
   * Each id looked up below must exist in source with the matching widget class. Otherwise
   * construction fails with an exception naming the field. Any layout this holder inflates must
   * therefore keep all eighteen ids.
   */
  public MainItemNewAdapter$ViewHolder_ViewBinding(MainItemNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description is passed only for the error message. If the view with this id
    // is absent or is of another class, the lookup throws instead of returning null.
    target.mAddToFavCardView = Utils.findRequiredViewAsType(source, R.id.cardView_add_to_fav, "field 'mAddToFavCardView'", CardView.class);
    target.mFavImageView = Utils.findRequiredViewAsType(source, R.id.imageView_add_to_fav, "field 'mFavImageView'", ImageView.class);
    target.mItemImageView = Utils.findRequiredViewAsType(source, R.id.imageView_item, "field 'mItemImageView'", ImageView.class);
    target.mAddToCartCardView = Utils.findRequiredViewAsType(source, R.id.cardView_add_button, "field 'mAddToCartCardView'", CardView.class);
    target.mItemNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_item_name, "field 'mItemNameTextView'", TextView.class);
    target.mDiscountRatioTextView = Utils.findRequiredViewAsType(source, R.id.textView_discount_ratio, "field 'mDiscountRatioTextView'", TextView.class);
    target.mNewPriceTextView = Utils.findRequiredViewAsType(source, R.id.textView_product_new_price, "field 'mNewPriceTextView'", TextView.class);
    target.mOldPriceTextView = Utils.findRequiredViewAsType(source, R.id.textView_product_old_price, "field 'mOldPriceTextView'", TextView.class);
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.circular_progressBar, "field 'mLoadingProgressBar'", ProgressBar.class);
    target.mIncreaseQuantityImageView = Utils.findRequiredViewAsType(source, R.id.imageView_increase, "field 'mIncreaseQuantityImageView'", ImageView.class);
    target.mDecreaseQuantityImageView = Utils.findRequiredViewAsType(source, R.id.imageView_reduce, "field 'mDecreaseQuantityImageView'", ImageView.class);
    target.mItemQuantityTextView = Utils.findRequiredViewAsType(source, R.id.textView_quantity, "field 'mItemQuantityTextView'", TextView.class);
    target.mSoldOutTextView = Utils.findRequiredViewAsType(source, R.id.textView_item_sold_out, "field 'mSoldOutTextView'", TextView.class);
    target.mUnitCardView = Utils.findRequiredViewAsType(source, R.id.cardView_unit, "field 'mUnitCardView'", CardView.class);
    target.mUnitSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_unit, "field 'mUnitSpinner'", Spinner.class);
    target.mQuantityCardView = Utils.findRequiredViewAsType(source, R.id.cardView_quantity, "field 'mQuantityCardView'", CardView.class);
    target.mHasOfferCardView = Utils.findRequiredViewAsType(source, R.id.cardView_has_offer, "field 'mHasOfferCardView'", CardView.class);
    target.mProductCardView = Utils.findRequiredViewAsType(source, R.id.cardView_product, "field 'mProductCardView'", CardView.class);
  }

  /**
   * Drops every view reference taken in the constructor, so the holder does not keep this row's
   * views reachable.
   */
  @Override
  public void unbind() {
    MainItemNewAdapter.ViewHolder target = this.target;
    // Guards against double unbinding. The second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binding's own reference first marks it as spent before the holder's fields are
    // cleared.
    this.target = null;

    target.mAddToFavCardView = null;
    target.mFavImageView = null;
    target.mItemImageView = null;
    target.mAddToCartCardView = null;
    target.mItemNameTextView = null;
    target.mDiscountRatioTextView = null;
    target.mNewPriceTextView = null;
    target.mOldPriceTextView = null;
    target.mLoadingProgressBar = null;
    target.mIncreaseQuantityImageView = null;
    target.mDecreaseQuantityImageView = null;
    target.mItemQuantityTextView = null;
    target.mSoldOutTextView = null;
    target.mUnitCardView = null;
    target.mUnitSpinner = null;
    target.mQuantityCardView = null;
    target.mHasOfferCardView = null;
    target.mProductCardView = null;
  }
}
