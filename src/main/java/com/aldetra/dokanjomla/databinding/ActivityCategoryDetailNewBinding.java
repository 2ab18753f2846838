package com.aldetra.dokanjomla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetra.dokanjomla.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of R.layout.activity_category_detail_new that carry an ID.
 * Each field is set once in the constructor and never reassigned.
 */
public abstract class ActivityCategoryDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewFilter;

  @NonNull
  public final MaterialCardView materialCardViewBackNavigation;

  @NonNull
  public final MaterialCardView materialCardViewSearch;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewItems;

  @NonNull
  public final RecyclerView recyclerViewMainCategory;

  @NonNull
  public final RecyclerView recyclerViewSubCategory;

  @NonNull
  public final TextView textViewToolbarTitle;

  /**
   * Arguments are matched by position, in the field order above. _localFieldCount is the number of
   * observed fields.
   */
  protected ActivityCategoryDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewFilter, MaterialCardView materialCardViewBackNavigation,
      MaterialCardView materialCardViewSearch, ProgressBar progressBarLoading,
      RecyclerView recyclerViewItems, RecyclerView recyclerViewMainCategory,
      RecyclerView recyclerViewSubCategory, TextView textViewToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewFilter = imageViewFilter;
    this.materialCardViewBackNavigation = materialCardViewBackNavigation;
    this.materialCardViewSearch = materialCardViewSearch;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewItems = recyclerViewItems;
    this.recyclerViewMainCategory = recyclerViewMainCategory;
    this.recyclerViewSubCategory = recyclerViewSubCategory;
    this.textViewToolbarTitle = textViewToolbarTitle;
  }

  @NonNull
  public static ActivityCategoryDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityCategoryDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed, so the binding made for it is always of this type.
    return ViewDataBinding.<ActivityCategoryDetailNewBinding>inflateInternal(inflater, R.layout.activity_category_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCategoryDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivityCategoryDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCategoryDetailNewBinding>inflateInternal(inflater, R.layout.activity_category_detail_new, null, false, component);
  }

  public static ActivityCategoryDetailNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityCategoryDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_category_detail_new.
    return (ActivityCategoryDetailNewBinding)bind(component, view, R.layout.activity_category_detail_new);
  }
}
