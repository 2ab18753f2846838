package com.aldetra.dokanjomla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldetra.dokanjomla.R;

/**
 * Holds the views of R.layout.item_product_new_grid that carry an ID.
 * Each field is set once in the constructor and never reassigned.
 */
public abstract class ItemProductNewGridBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewAddButton;

  @NonNull
  public final CardView cardViewAddToFav;

  @NonNull
  public final CardView cardViewHasOffer;

  @NonNull
  public final CardView cardViewProduct;

  @NonNull
  public final CardView cardViewQuantity;

  @NonNull
  public final CardView cardViewUnit;

  @NonNull
  public final ProgressBar circularProgressBar;

  @NonNull
  public final ImageView imageViewAddToFav;

  @NonNull
  public final ImageView imageViewIncrease;

  @NonNull
  public final ImageView imageViewItem;

  @NonNull
  public final ImageView imageViewReduce;

  @NonNull
  public final Spinner spinnerUnit;

  @NonNull
  public final TextView textViewDiscountRatio;

  @NonNull
  public final TextView textViewItemName;

  @NonNull
  public final TextView textViewItemSoldOut;

  @NonNull
  public final TextView textViewProductNewPrice;

  @NonNull
  public final TextView textViewProductOldPrice;

  @NonNull
  public final TextView textViewQuantity;

  /**
   * Arguments are matched by position, in the field order above. _localFieldCount is the number of
   * observed fields.
   */
  protected ItemProductNewGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewAddButton, CardView cardViewAddToFav, CardView cardViewHasOffer,
      CardView cardViewProduct, CardView cardViewQuantity, CardView cardViewUnit,
      ProgressBar circularProgressBar, ImageView imageViewAddToFav, ImageView imageViewIncrease,
      ImageView imageViewItem, ImageView imageViewReduce, Spinner spinnerUnit,
      TextView textViewDiscountRatio, TextView textViewItemName, TextView textViewItemSoldOut,
      TextView textViewProductNewPrice, TextView textViewProductOldPrice, TextView textViewQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewAddButton = cardViewAddButton;
    this.cardViewAddToFav = cardViewAddToFav;
    this.cardViewHasOffer = cardViewHasOffer;
    this.cardViewProduct = cardViewProduct;
    this.cardViewQuantity = cardViewQuantity;
    this.cardViewUnit = cardViewUnit;
    this.circularProgressBar = circularProgressBar;
    this.imageViewAddToFav = imageViewAddToFav;
    this.imageViewIncrease = imageViewIncrease;
    this.imageViewItem = imageViewItem;
    this.imageViewReduce = imageViewReduce;
    this.spinnerUnit = spinnerUnit;
    this.textViewDiscountRatio = textViewDiscountRatio;
    this.textViewItemName = textViewItemName;
    this.textViewItemSoldOut = textViewItemSoldOut;
    this.textViewProductNewPrice = textViewProductNewPrice;
    this.textViewProductOldPrice = textViewProductOldPrice;
    this.textViewQuantity = textViewQuantity;
  }

  @NonNull
  public static ItemProductNewGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ItemProductNewGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed, so the binding made for it is always of this type.
    return ViewDataBinding.<ItemProductNewGridBinding>inflateInternal(inflater, R.layout.item_product_new_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductNewGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ItemProductNewGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductNewGridBinding>inflateInternal(inflater, R.layout.item_product_new_grid, null, false, component);
  }

  public static ItemProductNewGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ItemProductNewGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from item_product_new_grid.
    return (ItemProductNewGridBinding)bind(component, view, R.layout.item_product_new_grid);
  }
}
