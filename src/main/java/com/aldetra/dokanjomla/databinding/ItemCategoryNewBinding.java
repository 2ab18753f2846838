package com.aldetra.dokanjomla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldetra.dokanjomla.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds the views of R.layout.item_category_new that carry an ID.
 * Each field is set once in the constructor and never reassigned.
 */
public abstract class ItemCategoryNewBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator circularProgressBar;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final LinearLayout linearLayoutCategory;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Arguments are matched by position, in the field order above. _localFieldCount is the number of
   * observed fields.
   */
  protected ItemCategoryNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator circularProgressBar, ImageView imageViewIcon,
      LinearLayout linearLayoutCategory, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressBar = circularProgressBar;
    this.imageViewIcon = imageViewIcon;
    this.linearLayoutCategory = linearLayoutCategory;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static ItemCategoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ItemCategoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed, so the binding made for it is always of this type.
    return ViewDataBinding.<ItemCategoryNewBinding>inflateInternal(inflater, R.layout.item_category_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ItemCategoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryNewBinding>inflateInternal(inflater, R.layout.item_category_new, null, false, component);
  }

  public static ItemCategoryNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ItemCategoryNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from item_category_new.
    return (ItemCategoryNewBinding)bind(component, view, R.layout.item_category_new);
  }
}
