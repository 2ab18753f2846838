/*
 * Connects RateItemActivity's seven view fields to views in its layout by id, and clears them
 * again on unbind. The one-argument constructor looks the views up under the activity window's
 * decor view, while the two-argument one accepts any root view.
 */
package com.aldetra.dokanjomla.features.rateItem.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RateItemActivity_ViewBinding implements Unbinder {
  private RateItemActivity target;

  public RateItemActivity_ViewBinding(RateItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RateItemActivity_ViewBinding(RateItemActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. A missing view or a wrong
    // type fails here, and the quoted field name is used in that error.
    target.mBackNavigationImageView = Utils.findRequiredViewAsType(source, R.id.imageView_back_navigation, "field 'mBackNavigationImageView'", ImageView.class);
    target.mItemImageView = Utils.findRequiredViewAsType(source, R.id.imageView_item, "field 'mItemImageView'", ImageView.class);
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
    target.mItemNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_item_name, "field 'mItemNameTextView'", TextView.class);
    target.mReviewsRatingBar = Utils.findRequiredViewAsType(source, R.id.materialRatingBar_review, "field 'mReviewsRatingBar'", MaterialRatingBar.class);
    target.mRatesTextView = Utils.findRequiredViewAsType(source, R.id.textView_rates, "field 'mRatesTextView'", TextView.class);
    target.mConfirmButton = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field 'mConfirmButton'", Button.class);
  }

  @Override
  public void unbind() {
    RateItemActivity target = this.target;
    // Because target is cleared before the fields are, a second unbind throws instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackNavigationImageView = null;
    target.mItemImageView = null;
    target.mLoadingProgressBar = null;
    target.mItemNameTextView = null;
    target.mReviewsRatingBar = null;
    target.mRatesTextView = null;
    target.mConfirmButton = null;
  }
}
