/*
 * Wires each view field of OrderDetailActivity to its widget in the layout and later releases
 * those fields, following ButterKnife's Unbinder contract. A constructor looks up every id under a
 * root view and assigns each result straight into the activity's fields, so those fields cannot be
 * private. unbind drops the stored activity reference and nulls the same fields, and it may run
 * only once per binding.
 */
package com.aldetra.dokanjomla.features.orderDetail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private OrderDetailActivity target;

  /**
   * Searches from the window's decor view, so this has to run after the activity has set its
   * content view; otherwise the first required lookup finds nothing and throws.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view that contains all the ids below, so a caller can bind against a view
   * other than the decor view.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class, and a missing id or a
    // wrong widget type throws IllegalStateException. The quoted field name only appears in that
    // error message. Lookups run top to bottom, so a failure leaves every field above it already
    // assigned.
    target.mOrderDetailNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScroll_order_detail, "field 'mOrderDetailNestedScrollView'", NestedScrollView.class);
    target.mBackNavigationImageView = Utils.findRequiredViewAsType(source, R.id.imageView_back_navigation, "field 'mBackNavigationImageView'", ImageView.class);
    target.mOrderNumberTextView = Utils.findRequiredViewAsType(source, R.id.textView_order_no, "field 'mOrderNumberTextView'", TextView.class);
    target.mOrderStatusTextView = Utils.findRequiredViewAsType(source, R.id.textView_order_status, "field 'mOrderStatusTextView'", TextView.class);
    target.mOrderDateTextView = Utils.findRequiredViewAsType(source, R.id.textView_order_date, "field 'mOrderDateTextView'", TextView.class);
    target.mOrderTimeTextView = Utils.findRequiredViewAsType(source, R.id.textView_order_time, "field 'mOrderTimeTextView'", TextView.class);
    target.mOrderItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_order_items, "field 'mOrderItemsRecyclerView'", RecyclerView.class);
    target.mOrderPriceTextView = Utils.findRequiredViewAsType(source, R.id.textView_order_price, "field 'mOrderPriceTextView'", TextView.class);
    target.mOrderDeliveryPriceTextView = Utils.findRequiredViewAsType(source, R.id.textView_delivery_price, "field 'mOrderDeliveryPriceTextView'", TextView.class);
    target.mOrderTaxPriceTextView = Utils.findRequiredViewAsType(source, R.id.textView_tax_price, "field 'mOrderTaxPriceTextView'", TextView.class);
    target.mOrderDiscountPriceTextView = Utils.findRequiredViewAsType(source, R.id.textView_discount_price, "field 'mOrderDiscountPriceTextView'", TextView.class);
    target.mOrderDiscountPriceCurrencyTextView = Utils.findRequiredViewAsType(source, R.id.textView_discount_currency, "field 'mOrderDiscountPriceCurrencyTextView'", TextView.class);
    target.mOrderTotalPriceTextView = Utils.findRequiredViewAsType(source, R.id.textView_total_price, "field 'mOrderTotalPriceTextView'", TextView.class);
    target.mOrderTotalPriceCurrencyTextView = Utils.findRequiredViewAsType(source, R.id.textView_total_currency, "field 'mOrderTotalPriceCurrencyTextView'", TextView.class);
    target.mOrderPriceCurrencyTextView = Utils.findRequiredViewAsType(source, R.id.textView_order_price_currency, "field 'mOrderPriceCurrencyTextView'", TextView.class);
    target.mOrderDeliveryPriceCurrencyTextView = Utils.findRequiredViewAsType(source, R.id.textView_delivery_price_currency, "field 'mOrderDeliveryPriceCurrencyTextView'", TextView.class);
    target.mOrderTaxPriceCurrencyTextView = Utils.findRequiredViewAsType(source, R.id.textView_tax_price_currency, "field 'mOrderTaxPriceCurrencyTextView'", TextView.class);
    target.mUsedPointsTextView = Utils.findRequiredViewAsType(source, R.id.textView_used_point, "field 'mUsedPointsTextView'", TextView.class);
    target.mFirstOrderStatusTextView = Utils.findRequiredViewAsType(source, R.id.textView_status_01, "field 'mFirstOrderStatusTextView'", TextView.class);
    target.mSecondOrderStatusTextView = Utils.findRequiredViewAsType(source, R.id.textView_status_02, "field 'mSecondOrderStatusTextView'", TextView.class);
    target.mThirdOrderStatusTextView = Utils.findRequiredViewAsType(source, R.id.textView_status_03, "field 'mThirdOrderStatusTextView'", TextView.class);
    target.mFourthOrderStatusTextView = Utils.findRequiredViewAsType(source, R.id.textView_status_04, "field 'mFourthOrderStatusTextView'", TextView.class);
    target.mUnderProcessingImageView = Utils.findRequiredViewAsType(source, R.id.imageView_under_processing, "field 'mUnderProcessingImageView'", ImageView.class);
    target.mInDeliveryImageView = Utils.findRequiredViewAsType(source, R.id.imageView_in_delivery, "field 'mInDeliveryImageView'", ImageView.class);
    target.mDeliveredImageView = Utils.findRequiredViewAsType(source, R.id.imageView_delivered, "field 'mDeliveredImageView'", ImageView.class);
    // These three fields are plain View, so the untyped lookup is used and there is no cast that
    // could fail.
    target.mUnderProcessingDividerView = Utils.findRequiredView(source, R.id.view_divider_under_processing, "field 'mUnderProcessingDividerView'");
    target.mInDeliveryDividerView = Utils.findRequiredView(source, R.id.view_divider_in_delivery, "field 'mInDeliveryDividerView'");
    target.mDeliveredDividerView = Utils.findRequiredView(source, R.id.view_divider_delivered, "field 'mDeliveredDividerView'");
    target.mOrderStatusMessageTextView = Utils.findRequiredViewAsType(source, R.id.textView_order_status_message, "field 'mOrderStatusMessageTextView'", TextView.class);
    // The card and the message text are resolved as two separate fields, both searched from
    // source, so neither lookup depends on the other.
    target.mDeliveryTimeMessageCardView = Utils.findRequiredViewAsType(source, R.id.cardView_order_delivery_time_message, "field 'mDeliveryTimeMessageCardView'", CardView.class);
    target.mOrderDeliveryTimeMessageTextView = Utils.findRequiredViewAsType(source, R.id.textView_order_delivery_time_message, "field 'mOrderDeliveryTimeMessageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied into a local before it is cleared, so the nulling below can still reach
    // the activity.
    OrderDetailActivity target = this.target;
    // A second call finds target already cleared and fails here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding its views after unbinding. Any later use
    // of one of these fields then fails with a NullPointerException instead of touching a detached
    // view.
    target.mOrderDetailNestedScrollView = null;
    target.mBackNavigationImageView = null;
    target.mOrderNumberTextView = null;
    target.mOrderStatusTextView = null;
    target.mOrderDateTextView = null;
    target.mOrderTimeTextView = null;
    target.mOrderItemsRecyclerView = null;
    target.mOrderPriceTextView = null;
    target.mOrderDeliveryPriceTextView = null;
    target.mOrderTaxPriceTextView = null;
    target.mOrderDiscountPriceTextView = null;
    target.mOrderDiscountPriceCurrencyTextView = null;
    target.mOrderTotalPriceTextView = null;
    target.mOrderTotalPriceCurrencyTextView = null;
    target.mOrderPriceCurrencyTextView = null;
    target.mOrderDeliveryPriceCurrencyTextView = null;
    target.mOrderTaxPriceCurrencyTextView = null;
    target.mUsedPointsTextView = null;
    target.mFirstOrderStatusTextView = null;
    target.mSecondOrderStatusTextView = null;
    target.mThirdOrderStatusTextView = null;
    target.mFourthOrderStatusTextView = null;
    target.mUnderProcessingImageView = null;
    target.mInDeliveryImageView = null;
    target.mDeliveredImageView = null;
    target.mUnderProcessingDividerView = null;
    target.mInDeliveryDividerView = null;
    target.mDeliveredDividerView = null;
    target.mOrderStatusMessageTextView = null;
    target.mDeliveryTimeMessageCardView = null;
    target.mOrderDeliveryTimeMessageTextView = null;
  }
}
