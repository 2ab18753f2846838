/*
 * Fills the view fields of an order-information activity from its inflated layout and clears them
 * again, in the ButterKnife binding style. One constructor uses the window's decor view as the
 * root, and the other searches any root view it is given; both route into the same lookup of each
 * view by resource id and type. unbind is the counterpart: it may run once and sets every bound
 * field back to null. The layout must already be inflated before construction, because each lookup
 * is required and fails if its id is absent.
 */
package com.aldetra.dokanjomla.features.orderInformation.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class OrderInformationActivity_ViewBinding implements Unbinder {
  private OrderInformationActivity target;

  /**
   * Activity form: binds against the whole window, so it must be called after setContentView has
   * inflated the layout holding all the ids below.
   */
  public OrderInformationActivity_ViewBinding(OrderInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view with the given id under source and casts it to the named class. If
   * the id is missing or the view has another type, ButterKnife reports an error using the quoted
   * field text. Binding then stops at that view, and the fields after it stay unset.
   */
  public OrderInformationActivity_ViewBinding(OrderInformationActivity target, View source) {
    this.target = target;

    target.mBackNavigationImageView = Utils.findRequiredViewAsType(source,
        R.id.imageView_back_navigation, "field 'mBackNavigationImageView'", ImageView.class);
    target.mMainLinearLayout = Utils.findRequiredViewAsType(source,
        R.id.linearLayout_order_information, "field 'mMainLinearLayout'", LinearLayout.class);
    target.mOrderItemNumbersTextView = Utils.findRequiredViewAsType(source,
        R.id.textView_order_item_numbers, "field 'mOrderItemNumbersTextView'", TextView.class);
    target.mChangeOrderInfoTextView = Utils.findRequiredViewAsType(source,
        R.id.textView_change_order_info, "field 'mChangeOrderInfoTextView'", TextView.class);
    target.mOrderLocationTextView = Utils.findRequiredViewAsType(source,
        R.id.textView_order_location, "field 'mOrderLocationTextView'", TextView.class);
    target.mChangeOrderLocationTextView = Utils.findRequiredViewAsType(source,
        R.id.textView_change_order_location, "field 'mChangeOrderLocationTextView'", TextView.class);
    target.mOrderTimeTextView = Utils.findRequiredViewAsType(source,
        R.id.textView_order_time, "field 'mOrderTimeTextView'", TextView.class);
    target.mChangeOrderTimeTextView = Utils.findRequiredViewAsType(source,
        R.id.textView_change_order_time, "field 'mChangeOrderTimeTextView'", TextView.class);
    target.mOrderPaymentMethodTextView = Utils.findRequiredViewAsType(source,
        R.id.textView_order_payment_method, "field 'mOrderPaymentMethodTextView'", TextView.class);
    target.mChangeOrderPaymentTextView = Utils.findRequiredViewAsType(source,
        R.id.textView_change_order_payment, "field 'mChangeOrderPaymentTextView'", TextView.class);
    target.mOrderCouponTextView = Utils.findRequiredViewAsType(source,
        R.id.textView_order_coupon, "field 'mOrderCouponTextView'", TextView.class);
    target.mChangeOrderCouponTextView = Utils.findRequiredViewAsType(source,
        R.id.textView_change_coupon, "field 'mChangeOrderCouponTextView'", TextView.class);
    target.mOrderNotesTextView = Utils.findRequiredViewAsType(source,
        R.id.textView_order_notes, "field 'mOrderNotesTextView'", TextView.class);
    target.mChangeOrderNotesTextView = Utils.findRequiredViewAsType(source,
        R.id.textView_change_notes, "field 'mChangeOrderNotesTextView'", TextView.class);
    target.mConfirmButton = Utils.findRequiredViewAsType(source,
        R.id.button_confirm, "field 'mConfirmButton'", Button.class);
    target.mOrderTimeImageView = Utils.findRequiredViewAsType(source,
        R.id.imageView_order_time, "field 'mOrderTimeImageView'", ImageView.class);
    target.mOrderPaymentTypeImageView = Utils.findRequiredViewAsType(source,
        R.id.imageView_order_payment_type, "field 'mOrderPaymentTypeImageView'", ImageView.class);
    target.mOrderCouponImageView = Utils.findRequiredViewAsType(source,
        R.id.imageView_order_coupon, "field 'mOrderCouponImageView'", ImageView.class);
    target.mOrderNoteImageView = Utils.findRequiredViewAsType(source,
        R.id.imageView_order_note, "field 'mOrderNoteImageView'", ImageView.class);
  }

  /**
   * Releases the activity's view references and may be called at most once per binding object.
   */
  @Override
  public void unbind() {
    OrderInformationActivity target = this.target;
    // A second call finds target already null and throws, so double unbinding shows up as an error
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first means this binding no longer references the activity, even
    // before the fields below are nulled.
    this.target = null;

    // After this the activity's view fields are null, so code that touches them later must check
    // for null or it will throw.
    target.mBackNavigationImageView = null;
    target.mMainLinearLayout = null;
    target.mOrderItemNumbersTextView = null;
    target.mChangeOrderInfoTextView = null;
    target.mOrderLocationTextView = null;
    target.mChangeOrderLocationTextView = null;
    target.mOrderTimeTextView = null;
    target.mChangeOrderTimeTextView = null;
    target.mOrderPaymentMethodTextView = null;
    target.mChangeOrderPaymentTextView = null;
    target.mOrderCouponTextView = null;
    target.mChangeOrderCouponTextView = null;
    target.mOrderNotesTextView = null;
    target.mChangeOrderNotesTextView = null;
    target.mConfirmButton = null;
    target.mOrderTimeImageView = null;
    target.mOrderPaymentTypeImageView = null;
    target.mOrderCouponImageView = null;
    target.mOrderNoteImageView = null;
  }
}
