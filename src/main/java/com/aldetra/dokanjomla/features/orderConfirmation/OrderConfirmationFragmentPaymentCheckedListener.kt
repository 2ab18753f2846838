/*
 * Fragment version of the point-redemption switch listener. It copies the switch state to the
 * fragment's isPointChecked, then resends the first selected payment id with "1" when on or "0"
 * when off. Without an adapter or any selection, it shows a long toast asking for a payment
 * method.
 */
package com.aldetra.dokanjomla.features.orderConfirmation

import android.widget.Toast
import com.aldetra.dokanjomla.R
import com.suke.widget.SwitchButton

class OrderConfirmationFragmentPaymentCheckedListener(orderConfirmationFragment: OrderConfirmationFragment) :
    SwitchButton.OnCheckedChangeListener {
    private val fragment = orderConfirmationFragment
    override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
        // Set before the check, so the flag changes even when no request follows.
        fragment.isPointChecked = isChecked
        if (isChecked) {
            // The first id from the set's iterator is used; with several selected, which one goes
            // depends on iteration order.
            if (fragment.mPaymentMethodItemAdapter != null && fragment.mPaymentMethodItemAdapter!!.selectedPaymentIdHashSet.size > 0)
                fragment.sendAddPaymentMethodRequest(
                    fragment.mPaymentMethodItemAdapter!!.selectedPaymentIdHashSet.iterator().next().toString(),
                    "1",
                    "",
                    false
                )
            else Toast.makeText(
                fragment.mActivity.applicationContext,
                fragment.mActivity.getString(R.string.msg_select_payment_method),
                Toast.LENGTH_LONG
            )
                .show()
        } else {
            // Mirrors the on branch with flag "0".
            if (fragment.mPaymentMethodItemAdapter != null && fragment.mPaymentMethodItemAdapter!!.selectedPaymentIdHashSet.size > 0)
                fragment.sendAddPaymentMethodRequest(
                    fragment.mPaymentMethodItemAdapter!!.selectedPaymentIdHashSet.iterator().next().toString(),
                    "0",
                    "",
                    false
                )
            else Toast.makeText(
                fragment.mActivity.applicationContext,
                fragment.mActivity.getString(R.string.msg_select_payment_method),
                Toast.LENGTH_LONG
            )
                .show()
        }
    }
}
