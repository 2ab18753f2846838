package com.aldetra.dokanjomla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldetra.dokanjomla.R;
import com.google.android.material.slider.Slider;

/**
 * Holds the views of R.layout.layout_free_delivery_ui that carry an ID.
 * Each field is set once in the constructor and never reassigned.
 */
public abstract class LayoutFreeDeliveryUiBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewExecuteOrder;

  @NonNull
  public final FrameLayout frameLayoutMain;

  @NonNull
  public final Slider sliderProgressFreeDelivery;

  @NonNull
  public final TextView textViewCartTotalPrice;

  @NonNull
  public final TextView textViewCartTotalPriceCurrency;

  @NonNull
  public final TextView textViewDeliveryPrice;

  @NonNull
  public final TextView textViewRemainingAmount;

  @NonNull
  public final TextView textViewTotalCartCount;

  /**
   * Arguments are matched by position, in the field order above. _localFieldCount is the number of
   * observed fields.
   */
  protected LayoutFreeDeliveryUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewExecuteOrder, FrameLayout frameLayoutMain, Slider sliderProgressFreeDelivery,
      TextView textViewCartTotalPrice, TextView textViewCartTotalPriceCurrency,
      TextView textViewDeliveryPrice, TextView textViewRemainingAmount,
      TextView textViewTotalCartCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewExecuteOrder = cardViewExecuteOrder;
    this.frameLayoutMain = frameLayoutMain;
    this.sliderProgressFreeDelivery = sliderProgressFreeDelivery;
    this.textViewCartTotalPrice = textViewCartTotalPrice;
    this.textViewCartTotalPriceCurrency = textViewCartTotalPriceCurrency;
    this.textViewDeliveryPrice = textViewDeliveryPrice;
    this.textViewRemainingAmount = textViewRemainingAmount;
    this.textViewTotalCartCount = textViewTotalCartCount;
  }

  @NonNull
  public static LayoutFreeDeliveryUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static LayoutFreeDeliveryUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed, so the binding made for it is always of this type.
    return ViewDataBinding.<LayoutFreeDeliveryUiBinding>inflateInternal(inflater, R.layout.layout_free_delivery_ui, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFreeDeliveryUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static LayoutFreeDeliveryUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFreeDeliveryUiBinding>inflateInternal(inflater, R.layout.layout_free_delivery_ui, null, false, component);
  }

  public static LayoutFreeDeliveryUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static LayoutFreeDeliveryUiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from layout_free_delivery_ui.
    return (LayoutFreeDeliveryUiBinding)bind(component, view, R.layout.layout_free_delivery_ui);
  }
}
