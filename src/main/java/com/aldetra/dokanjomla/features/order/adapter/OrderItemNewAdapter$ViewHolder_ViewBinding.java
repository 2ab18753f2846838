/*
 * Binds the views of one order-row ViewHolder to its fields when constructed and clears those
 * fields again in unbind. Construction and unbind are meant to pair: unbind may run once after
 * construction, and a second call throws.
 */
package com.aldetra.dokanjomla.features.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

/**
 * Keeps the bound holder in target so that unbind can later clear the same holder's fields.
 */
public class OrderItemNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderItemNewAdapter.ViewHolder target;

  /**
   * Each lookup uses Utils.findRequiredViewAsType, which fails when the id is missing from source
   * or the view has a different type; the quoted field name is used in that failure message.
   */
  public OrderItemNewAdapter$ViewHolder_ViewBinding(OrderItemNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mItemOrderLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_item_order, "field 'mItemOrderLinearLayout'", LinearLayout.class);
    target.mItemNumberTextView = Utils.findRequiredViewAsType(source, R.id.textView_order_item_numbers, "field 'mItemNumberTextView'", TextView.class);
    target.mOrderNumberTextView = Utils.findRequiredViewAsType(source, R.id.textView_order_number, "field 'mOrderNumberTextView'", TextView.class);
    target.mOrderStatusImageView = Utils.findRequiredViewAsType(source, R.id.imageView_order_status, "field 'mOrderStatusImageView'", ImageView.class);
    target.mOrderStatusTextView = Utils.findRequiredViewAsType(source, R.id.textView_order_status, "field 'mOrderStatusTextView'", TextView.class);
    target.mOrderPriceTextView = Utils.findRequiredViewAsType(source, R.id.textView_order_price, "field 'mOrderPriceTextView'", TextView.class);
    target.mOrderDateTextView = Utils.findRequiredViewAsType(source, R.id.textView_order_date, "field 'mOrderDateTextView'", TextView.class);
    target.mCancelOrderCardView = Utils.findRequiredViewAsType(source, R.id.cardView_cancel_order, "field 'mCancelOrderCardView'", CardView.class);
    target.mCancelOrderTextView = Utils.findRequiredViewAsType(source, R.id.textView_cancel_order, "field 'mCancelOrderTextView'", TextView.class);
    target.mOrderDetailLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_send_report, "field 'mOrderDetailLinearLayout'", LinearLayout.class);
    target.mSendReportCardView = Utils.findRequiredViewAsType(source, R.id.cardView_send_report, "field 'mSendReportCardView'", CardView.class);
    target.mButtonLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_button, "field 'mButtonLinearLayout'", LinearLayout.class);
    target.mOrderStatusLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_order_status, "field 'mOrderStatusLinearLayout'", LinearLayout.class);
    target.mOrderDetailTextView = Utils.findRequiredViewAsType(source, R.id.textView_send_report, "field 'mOrderDetailTextView'", TextView.class);
    target.mOrderActionImageView = Utils.findRequiredViewAsType(source, R.id.imageView_order_action, "field 'mOrderActionImageView'", ImageView.class);
    target.mOrderDetailImageView = Utils.findRequiredViewAsType(source, R.id.imageView_order_detail, "field 'mOrderDetailImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // target is read and then set to null before its fields are cleared, so a second unbind finds
    // null and throws IllegalStateException instead of silently running again.
    OrderItemNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the holder's references to the row's views once it
    // is unbound.
    target.mItemOrderLinearLayout = null;
    target.mItemNumberTextView = null;
    target.mOrderNumberTextView = null;
    target.mOrderStatusImageView = null;
    target.mOrderStatusTextView = null;
    target.mOrderPriceTextView = null;
    target.mOrderDateTextView = null;
    target.mCancelOrderCardView = null;
    target.mCancelOrderTextView = null;
    target.mOrderDetailLinearLayout = null;
    target.mSendReportCardView = null;
    target.mButtonLinearLayout = null;
    target.mOrderStatusLinearLayout = null;
    target.mOrderDetailTextView = null;
    target.mOrderActionImageView = null;
    target.mOrderDetailImageView = null;
  }
}
