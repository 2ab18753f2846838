/*
 * Binds the main category card's icon, loading spinner, title and card container from an inflated
 * row into its view holder, and releases them on unbind. Each lookup checks both that the id
 * exists and that the view has the declared type, so a renamed or retyped widget fails at
 * construction with the field name in the message. After unbind the holder's fields are null and
 * the binding cannot be reused; a second unbind throws.
 */
package com.aldetra.dokanjomla.features.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class CategoryMainItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryMainItemAdapter.ViewHolder target;

  public CategoryMainItemAdapter$ViewHolder_ViewBinding(CategoryMainItemAdapter.ViewHolder target,
                                                        View source) {
    this.target = target;

    target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.imageView_icon, "field 'mIconImageView'", ImageView.class);
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'mTitleTextView'", TextView.class);
    target.mCategoryCardView = Utils.findRequiredViewAsType(source, R.id.cardView_category, "field 'mCategoryCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    CategoryMainItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconImageView = null;
    target.mLoadingProgressBar = null;
    target.mTitleTextView = null;
    target.mCategoryCardView = null;
  }
}
