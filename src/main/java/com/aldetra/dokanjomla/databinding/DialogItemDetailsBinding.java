/*
 * Exposes the 26 views of dialog_item_details that carry an ID as public final fields, and offers
 * static ways to get a binding for that layout. Each inflate or bind overload without a component
 * passes DataBindingUtil.getDefaultComponent() to its deprecated twin. The inflate overloads hand
 * R.layout.dialog_item_details to ViewDataBinding.inflateInternal, and bind goes to
 * ViewDataBinding's own bind. The class is abstract: a subclass such as
 * DialogItemDetailsBindingImpl finds the views and passes them to the protected constructor, so
 * every field depends on that subclass keeping the argument order.
 */
package com.aldetra.dokanjomla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetra.dokanjomla.R;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Holds the views of R.layout.dialog_item_details that carry an ID.
 * Each field is set once in the constructor and never reassigned.
 */
public abstract class DialogItemDetailsBinding extends ViewDataBinding {
  /**
   * Filled from bindings[2] by DialogItemDetailsBindingImpl, the slot of R.id.frameLayout_cart.
   * The fields are listed in alphabetical order of name, not in slot order.
   */
  @NonNull
  public final FrameLayout frameLayoutCart;

  @NonNull
  public final FrameLayout frameLayoutOldPrice;

  /**
   * Filled from slot 1, the lowest slot in the subclass table, although it is the third field
   * here.
   */
  @NonNull
  public final ImageView imageViewCancel;

  @NonNull
  public final ImageView imageViewFav;

  @NonNull
  public final ImageView imageViewIncrease;

  @NonNull
  public final ImageView imageViewItem;

  @NonNull
  public final ImageView imageViewReduce;

  @NonNull
  public final LinearLayout linearLayoutDiscount;

  @NonNull
  public final LinearLayout linearLayoutExpiryDate;

  /**
   * The only field whose type comes from the materialratingbar library and not from the platform
   * or AndroidX. It is filled from slot 8.
   */
  @NonNull
  public final MaterialRatingBar materialRatingBarReview;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewRecommendedProducts;

  @NonNull
  public final RelativeLayout relativeLayoutQuantity;

  @NonNull
  public final Spinner spinnerUnit;

  @NonNull
  public final TextView textViewAddToCart;

  /**
   * Filled from slot 3, while the field before it, textViewAddToCart, comes from slot 21, so the
   * order of fields says nothing about where a view sits in the layout.
   */
  @NonNull
  public final TextView textViewCartCounter;

  @NonNull
  public final TextView textViewDiscountRatio;

  @NonNull
  public final TextView textViewExpiryDate;

  @NonNull
  public final TextView textViewItemDetail;

  @NonNull
  public final TextView textViewItemName;

  @NonNull
  public final TextView textViewNewPrice;

  @NonNull
  public final TextView textViewNewPriceCurrency;

  @NonNull
  public final TextView textViewOldPrice;

  @NonNull
  public final TextView textViewOldPriceCurrency;

  @NonNull
  public final TextView textViewQuantity;

  /**
   * The last constructor argument, filled from slot 9.
   */
  @NonNull
  public final TextView textViewRates;

  /**
   * Arguments are matched by position, in the field order above. _localFieldCount is the number of
   * observed fields.
   */
  protected DialogItemDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayoutCart, FrameLayout frameLayoutOldPrice, ImageView imageViewCancel,
      ImageView imageViewFav, ImageView imageViewIncrease, ImageView imageViewItem,
      ImageView imageViewReduce, LinearLayout linearLayoutDiscount,
      LinearLayout linearLayoutExpiryDate, MaterialRatingBar materialRatingBarReview,
      ProgressBar progressBarLoading, RecyclerView recyclerViewRecommendedProducts,
      RelativeLayout relativeLayoutQuantity, Spinner spinnerUnit, TextView textViewAddToCart,
      TextView textViewCartCounter, TextView textViewDiscountRatio, TextView textViewExpiryDate,
      TextView textViewItemDetail, TextView textViewItemName, TextView textViewNewPrice,
      TextView textViewNewPriceCurrency, TextView textViewOldPrice,
      TextView textViewOldPriceCurrency, TextView textViewQuantity, TextView textViewRates) {
    // _localFieldCount goes straight to ViewDataBinding. DialogItemDetailsBindingImpl passes 0,
    // which matches its onFieldChange that observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    // There are 26 assignments, one per view parameter. Since every field is final, a different
    // set of views needs a new binding object.
    this.frameLayoutCart = frameLayoutCart;
    this.frameLayoutOldPrice = frameLayoutOldPrice;
    this.imageViewCancel = imageViewCancel;
    this.imageViewFav = imageViewFav;
    this.imageViewIncrease = imageViewIncrease;
    this.imageViewItem = imageViewItem;
    this.imageViewReduce = imageViewReduce;
    this.linearLayoutDiscount = linearLayoutDiscount;
    this.linearLayoutExpiryDate = linearLayoutExpiryDate;
    this.materialRatingBarReview = materialRatingBarReview;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewRecommendedProducts = recyclerViewRecommendedProducts;
    this.relativeLayoutQuantity = relativeLayoutQuantity;
    this.spinnerUnit = spinnerUnit;
    this.textViewAddToCart = textViewAddToCart;
    this.textViewCartCounter = textViewCartCounter;
    this.textViewDiscountRatio = textViewDiscountRatio;
    this.textViewExpiryDate = textViewExpiryDate;
    this.textViewItemDetail = textViewItemDetail;
    this.textViewItemName = textViewItemName;
    this.textViewNewPrice = textViewNewPrice;
    this.textViewNewPriceCurrency = textViewNewPriceCurrency;
    this.textViewOldPrice = textViewOldPrice;
    this.textViewOldPriceCurrency = textViewOldPriceCurrency;
    this.textViewQuantity = textViewQuantity;
    this.textViewRates = textViewRates;
  }

  /**
   * Behaves like the four-argument overload with the default component. With attachToRoot false,
   * the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static DialogItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static DialogItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed, so the binding made for it is always of this type.
    return ViewDataBinding.<DialogItemDetailsBinding>inflateInternal(inflater, R.layout.dialog_item_details, root, attachToRoot, component);
  }

  /**
   * Forwards with the default component. The overload it calls inflates with no parent, so the new
   * root gets no layout params from a parent.
   */
  @NonNull
  public static DialogItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static DialogItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false: the returned root stays detached until the caller adds
    // it to a view group.
    return ViewDataBinding.<DialogItemDetailsBinding>inflateInternal(inflater, R.layout.dialog_item_details, null, false, component);
  }

  /**
   * Uses the same default component as the inflate overloads and returns whatever the deprecated
   * bind overload produces.
   */
  public static DialogItemDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static DialogItemDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from dialog_item_details.
    return (DialogItemDetailsBinding)bind(component, view, R.layout.dialog_item_details);
  }
}
