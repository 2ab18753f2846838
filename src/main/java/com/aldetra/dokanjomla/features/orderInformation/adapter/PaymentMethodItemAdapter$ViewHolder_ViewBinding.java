/*
 * Wires the image, name text and checkbox of one payment-method row into the fields of its
 * ViewHolder by id, failing when the row is bound if a view is missing or of another type. unbind
 * drops the holder and nulls the three fields.
 */
package com.aldetra.dokanjomla.features.orderInformation.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class PaymentMethodItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentMethodItemAdapter.ViewHolder target;

  public PaymentMethodItemAdapter$ViewHolder_ViewBinding(PaymentMethodItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mPaymentImageView = Utils.findRequiredViewAsType(source, R.id.imageView_payment, "field 'mPaymentImageView'", ImageView.class);
    target.mPaymentNameArTextView = Utils.findRequiredViewAsType(source, R.id.textView_payment_name, "field 'mPaymentNameArTextView'", TextView.class);
    target.mChoosePaymentCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox_choose_payment, "field 'mChoosePaymentCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PaymentMethodItemAdapter.ViewHolder target = this.target;
    // Throws on a second call because target was already nulled, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPaymentImageView = null;
    target.mPaymentNameArTextView = null;
    target.mChoosePaymentCheckBox = null;
  }
}
