package com.aldetra.dokanjomla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.aldetra.dokanjomla.R;

/**
 * Holds the views of R.layout.fragment_cart that carry an ID. Each field is set once in the
 * constructor and never reassigned.
 */
public abstract class FragmentCartBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewExecuteOrder;

  @NonNull
  public final MaterialCardView materialCardViewBackNavigation;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewCart;

  @NonNull
  public final RecyclerView recyclerViewRecommendedProducts;

  @NonNull
  public final TextView textViewAddMoreProducts;

  @NonNull
  public final TextView textViewCartTotalPrice;

  @NonNull
  public final TextView textViewCartTotalPriceCurrency;

  @NonNull
  public final TextView textViewNoResult;

  @NonNull
  public final TextView textViewRecommendedSection;

  /**
   * Arguments are matched by position. Two RecyclerViews and five TextViews share a type, so a
   * swap compiles silently.
   */
  protected FragmentCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewExecuteOrder, MaterialCardView materialCardViewBackNavigation,
      ProgressBar progressBarLoading, RecyclerView recyclerViewCart,
      RecyclerView recyclerViewRecommendedProducts, TextView textViewAddMoreProducts,
      TextView textViewCartTotalPrice, TextView textViewCartTotalPriceCurrency,
      TextView textViewNoResult, TextView textViewRecommendedSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewExecuteOrder = cardViewExecuteOrder;
    this.materialCardViewBackNavigation = materialCardViewBackNavigation;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewCart = recyclerViewCart;
    this.recyclerViewRecommendedProducts = recyclerViewRecommendedProducts;
    this.textViewAddMoreProducts = textViewAddMoreProducts;
    this.textViewCartTotalPrice = textViewCartTotalPrice;
    this.textViewCartTotalPriceCurrency = textViewCartTotalPriceCurrency;
    this.textViewNoResult = textViewNoResult;
    this.textViewRecommendedSection = textViewRecommendedSection;
  }

  /**
   * A non-null root supplies layout params, and attachToRoot decides whether the inflated tree is
   * also added to it.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed, so the returned binding always matches this class.
    return (FragmentCartBinding)ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCartBinding)ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_cart.
   */
  public static FragmentCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentCartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCartBinding)bind(component, view, R.layout.fragment_cart);
  }
}
