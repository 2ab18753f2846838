/*
 * Binds a product-card holder of MainItemNewAdapter (the grid holder) to the views of its row
 * layout through ButterKnife's Unbinder contract. The constructor looks up each of the eighteen
 * view fields in the given row view by resource id and stores it on the holder. unbind() later
 * clears those same fields. The two calls form a one-time pair: bind once at construction, then
 * unbind at most once, because a second unbind throws.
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

public class MainItemNewAdapter$GridViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is nulled by unbind(), and that null is how a repeated
   * unbind is detected.
   */
  private MainItemNewAdapter.GridViewHolder target;

  /**
   * source is the inflated row view that is searched. Every id must be present in it, so the
   * holder's layout has to contain all eighteen ids listed below.
   */
  public MainItemNewAdapter$GridViewHolder_ViewBinding(MainItemNewAdapter.GridViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field description is put into that error message to point at the
    // failing field.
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
   * Releases the holder's view references so the holder no longer points at views from this row.
   */
  @Override
  public void unbind() {
    MainItemNewAdapter.GridViewHolder target = this.target;
    // A second call, or a call after the target was already cleared, fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binding is marked as spent even
    // if a later step fails.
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
