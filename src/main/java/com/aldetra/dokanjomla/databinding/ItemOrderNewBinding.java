/*
 * Exposes the ID-carrying views of the item_order_new row as public final fields and gives static
 * factories that either inflate that layout or wrap a tree already inflated from it. Every inflate
 * overload ends in inflateInternal with R.layout.item_order_new, and every bind overload ends in
 * the library's bind with that same ID, so the concrete object returned is whatever binding the
 * data binding library maps to that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers need not supply one.
 */
package com.aldetra.dokanjomla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldetra.dokanjomla.R;

/**
 * Holds the views of R.layout.item_order_new that carry an ID. Each field is set once in the
 * constructor and never reassigned.
 */
public abstract class ItemOrderNewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewCancelOrder;

  @NonNull
  public final CardView cardViewSendReport;

  @NonNull
  public final ImageView imageViewOrderAction;

  @NonNull
  public final ImageView imageViewOrderDetail;

  @NonNull
  public final ImageView imageViewOrderStatus;

  @NonNull
  public final LinearLayout linearLayoutButton;

  /**
   * The root of the row.
   */
  @NonNull
  public final LinearLayout linearLayoutItemOrder;

  @NonNull
  public final LinearLayout linearLayoutOrderStatus;

  @NonNull
  public final LinearLayout linearLayoutSendReport;

  @NonNull
  public final TextView textViewCancelOrder;

  @NonNull
  public final TextView textViewOrderDate;

  @NonNull
  public final TextView textViewOrderItemNumbers;

  @NonNull
  public final TextView textViewOrderNumber;

  @NonNull
  public final TextView textViewOrderPrice;

  @NonNull
  public final TextView textViewOrderStatus;

  @NonNull
  public final TextView textViewSendReport;

  /**
   * Arguments are matched by position. Many share a type, such as four LinearLayouts and seven
   * TextViews, so a swap compiles silently.
   */
  protected ItemOrderNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewCancelOrder, CardView cardViewSendReport, ImageView imageViewOrderAction,
      ImageView imageViewOrderDetail, ImageView imageViewOrderStatus,
      LinearLayout linearLayoutButton, LinearLayout linearLayoutItemOrder,
      LinearLayout linearLayoutOrderStatus, LinearLayout linearLayoutSendReport,
      TextView textViewCancelOrder, TextView textViewOrderDate, TextView textViewOrderItemNumbers,
      TextView textViewOrderNumber, TextView textViewOrderPrice, TextView textViewOrderStatus,
      TextView textViewSendReport) {
    // The superclass keeps the root, the component and the observed-field count; the Impl passes 0
    // for the count because the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewCancelOrder = cardViewCancelOrder;
    this.cardViewSendReport = cardViewSendReport;
    this.imageViewOrderAction = imageViewOrderAction;
    this.imageViewOrderDetail = imageViewOrderDetail;
    this.imageViewOrderStatus = imageViewOrderStatus;
    this.linearLayoutButton = linearLayoutButton;
    // linearLayoutItemOrder receives the root view itself, so this field and getRoot() refer to
    // the same view.
    this.linearLayoutItemOrder = linearLayoutItemOrder;
    this.linearLayoutOrderStatus = linearLayoutOrderStatus;
    this.linearLayoutSendReport = linearLayoutSendReport;
    this.textViewCancelOrder = textViewCancelOrder;
    this.textViewOrderDate = textViewOrderDate;
    this.textViewOrderItemNumbers = textViewOrderItemNumbers;
    this.textViewOrderNumber = textViewOrderNumber;
    this.textViewOrderPrice = textViewOrderPrice;
    this.textViewOrderStatus = textViewOrderStatus;
    this.textViewSendReport = textViewSendReport;
  }

  /**
   * Follows LayoutInflater rules: root supplies layout parameters for the new row, and only with
   * attachToRoot true is the row also added to root.
   */
  @NonNull
  public static ItemOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ItemOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data binding library and returns the binding
    // created for it, handing component to that binding for any adapters it calls.
    return (ItemOrderNewBinding)ViewDataBinding.<ItemOrderNewBinding>inflateInternal(inflater, R.layout.item_order_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static ItemOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ItemOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (ItemOrderNewBinding)ViewDataBinding.<ItemOrderNewBinding>inflateInternal(inflater, R.layout.item_order_new, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from item_order_new.
   */
  public static ItemOrderNewBinding bind(@NonNull View view) {
    // The default component is null unless the app has set one with
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ItemOrderNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout ID decides which binding class is created.
    return (ItemOrderNewBinding)bind(component, view, R.layout.item_order_new);
  }
}
