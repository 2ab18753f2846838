package com.aldetra.dokanjomla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldetra.dokanjomla.R;

/**
 * Holds the views of R.layout.item_categories_main that carry an ID.
 * Each field is set once in the constructor and never reassigned.
 */
public abstract class ItemCategoriesMainBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewCategory;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Arguments are matched by position, in the field order above. _localFieldCount is the number of
   * observed fields.
   */
  protected ItemCategoriesMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewCategory, ImageView imageViewIcon, ProgressBar progressBarLoading,
      TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewCategory = cardViewCategory;
    this.imageViewIcon = imageViewIcon;
    this.progressBarLoading = progressBarLoading;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static ItemCategoriesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ItemCategoriesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed, so the binding made for it is always of this type.
    return ViewDataBinding.<ItemCategoriesMainBinding>inflateInternal(inflater, R.layout.item_categories_main, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoriesMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ItemCategoriesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCategoriesMainBinding>inflateInternal(inflater, R.layout.item_categories_main, null, false, component);
  }

  public static ItemCategoriesMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ItemCategoriesMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from item_categories_main.
    return (ItemCategoriesMainBinding)bind(component, view, R.layout.item_categories_main);
  }
}
