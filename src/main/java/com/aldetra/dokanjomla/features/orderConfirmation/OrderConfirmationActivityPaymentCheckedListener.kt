/*
 * Keeps OrderConfirmationActivity's point-redemption flag in step with the switch. When the
 * activity's payment adapter has a selected payment id, it resends that payment method with "1" if
 * the switch is on or "0" if it is off. With no adapter or an empty selection, it only shows a
 * long toast asking the user to choose a payment method.
 */
package com.aldetra.dokanjomla.features.orderConfirmation

import android.widget.Toast
import com.aldetra.dokanjomla.R
import com.suke.widget.SwitchButton

class OrderConfirmationActivityPaymentCheckedListener(private val orderConfirmationActivity: OrderConfirmationActivity) :
    SwitchButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
        // The flag is stored before the selection check, so isPointChecked follows the switch even
        // when no request is sent.
        orderConfirmationActivity.isPointChecked = isChecked
        if (isChecked) {
            // Only the first id the set's iterator yields is sent, so with two selected ids the
            // one used depends on the set's iteration order.
            if (orderConfirmationActivity.mPaymentMethodItemAdapter != null && orderConfirmationActivity.mPaymentMethodItemAdapter!!.selectedPaymentIdHashSet.size > 0)
                orderConfirmationActivity.sendAddPaymentMethodRequest(
                    orderConfirmationActivity.mPaymentMethodItemAdapter!!.selectedPaymentIdHashSet.iterator()
                        .next().toString(), "1", "", false
                )
            else Toast.makeText(
                orderConfirmationActivity.mActivity.applicationContext,
                orderConfirmationActivity.mActivity.getString(R.string.msg_select_payment_method),
                Toast.LENGTH_LONG
            ).show()
        } else {
            // Same check and request as the on branch; only the flag string differs ("0").
            if (orderConfirmationActivity.mPaymentMethodItemAdapter != null && orderConfirmationActivity.mPaymentMethodItemAdapter!!.selectedPaymentIdHashSet.size > 0)
                orderConfirmationActivity.sendAddPaymentMethodRequest(
                    orderConfirmationActivity.mPaymentMethodItemAdapter!!.selectedPaymentIdHashSet.iterator()
                        .next().toString(), "0", "", false
                )
            else Toast.makeText(
                orderConfirmationActivity.mActivity.applicationContext,
                orderConfirmationActivity.mActivity.getString(R.string.msg_select_payment_method),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
