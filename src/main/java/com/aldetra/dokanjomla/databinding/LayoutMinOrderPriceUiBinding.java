package com.aldetra.dokanjomla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldetra.dokanjomla.R;

/**
 * Holds the views of R.layout.layout_min_order_price_ui that carry an ID.
 * Each field is set once in the constructor and never reassigned.
 */
public abstract class LayoutMinOrderPriceUiBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayoutMain;

  @NonNull
  public final TextView textViewCartTotalPrice;

  @NonNull
  public final TextView textViewCartTotalPriceCurrency;

  @NonNull
  public final TextView textViewDeliveryPrice;

  /**
   * Arguments are matched by position, in the field order above. _localFieldCount is the number of
   * observed fields.
   */
  protected LayoutMinOrderPriceUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayoutMain, TextView textViewCartTotalPrice,
      TextView textViewCartTotalPriceCurrency, TextView textViewDeliveryPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutMain = frameLayoutMain;
    this.textViewCartTotalPrice = textViewCartTotalPrice;
    this.textViewCartTotalPriceCurrency = textViewCartTotalPriceCurrency;
    this.textViewDeliveryPrice = textViewDeliveryPrice;
  }

  @NonNull
  public static LayoutMinOrderPriceUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static LayoutMinOrderPriceUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed, so the binding made for it is always of this type.
    return ViewDataBinding.<LayoutMinOrderPriceUiBinding>inflateInternal(inflater, R.layout.layout_min_order_price_ui, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMinOrderPriceUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static LayoutMinOrderPriceUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMinOrderPriceUiBinding>inflateInternal(inflater, R.layout.layout_min_order_price_ui, null, false, component);
  }

  public static LayoutMinOrderPriceUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static LayoutMinOrderPriceUiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from layout_min_order_price_ui.
    return (LayoutMinOrderPriceUiBinding)bind(component, view, R.layout.layout_min_order_price_ui);
  }
}
