/*
 * Connects ReceiptActivity's eleven view fields to views in its layout by id, and nulls them again
 * on unbind. These cover the back navigation, the price rows, points, and the send and pay
 * controls. The one-argument constructor searches from the activity window's decor view, so the
 * layout must already be set when it runs.
 */
package com.aldetra.dokanjomla.features.receipt.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class ReceiptActivity_ViewBinding implements Unbinder {
  private ReceiptActivity target;

  public ReceiptActivity_ViewBinding(ReceiptActivity target) {
    // Delegates to the two-argument form with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiptActivity_ViewBinding(ReceiptActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. It fails with the quoted
    // field name if the view is absent or is of another type.
    target.mBackNavigationImageView = Utils.findRequiredViewAsType(source, R.id.imageView_back_navigation, "field 'mBackNavigationImageView'", ImageView.class);
    target.mChangeOrderInfoTextView = Utils.findRequiredViewAsType(source, R.id.textView_change_order_info, "field 'mChangeOrderInfoTextView'", TextView.class);
    target.mOrderInformationLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_order_information, "field 'mOrderInformationLinearLayout'", LinearLayout.class);
    target.mOrderPriceTextView = Utils.findRequiredViewAsType(source, R.id.textView_order_price, "field 'mOrderPriceTextView'", TextView.class);
    target.mOrderDeliveryPriceTextView = Utils.findRequiredViewAsType(source, R.id.textView_delivery_price, "field 'mOrderDeliveryPriceTextView'", TextView.class);
    target.mTaxPriceTextView = Utils.findRequiredViewAsType(source, R.id.textView_tax_price, "field 'mTaxPriceTextView'", TextView.class);
    target.mDiscountPriceTextView = Utils.findRequiredViewAsType(source, R.id.textView_discount_price, "field 'mDiscountPriceTextView'", TextView.class);
    target.mTotalPriceTextView = Utils.findRequiredViewAsType(source, R.id.textView_total_price, "field 'mTotalPriceTextView'", TextView.class);
    target.mToUsePointsTextView = Utils.findRequiredViewAsType(source, R.id.textView_use_points, "field 'mToUsePointsTextView'", TextView.class);
    target.mSendButton = Utils.findRequiredViewAsType(source, R.id.button_send, "field 'mSendButton'", Button.class);
    // The pay control is bound as a CardView rather than a Button, so the layout's payButtonId
    // view must be a CardView.
    target.mPayButtonView = Utils.findRequiredViewAsType(source, R.id.payButtonId, "field 'mPayButtonView'", CardView.class);
  }

  @Override
  public void unbind() {
    ReceiptActivity target = this.target;
    // A second unbind call throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackNavigationImageView = null;
    target.mChangeOrderInfoTextView = null;
    target.mOrderInformationLinearLayout = null;
    target.mOrderPriceTextView = null;
    target.mOrderDeliveryPriceTextView = null;
    target.mTaxPriceTextView = null;
    target.mDiscountPriceTextView = null;
    target.mTotalPriceTextView = null;
    target.mToUsePointsTextView = null;
    target.mSendButton = null;
    target.mPayButtonView = null;
  }
}
