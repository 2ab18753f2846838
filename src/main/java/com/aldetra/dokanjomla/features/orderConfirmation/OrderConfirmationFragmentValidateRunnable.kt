/*
 * Toggles the fragment's verify-code button by whether the captured Editable currently holds any
 * text: enabled when non-empty, disabled when empty.
 */
package com.aldetra.dokanjomla.features.orderConfirmation

import android.text.Editable

class OrderConfirmationFragmentValidateRunnable(editable: Editable, private val orderConfirmationFragment: OrderConfirmationFragment) :
    Runnable {
    private val afterTextChangeEditable = editable

    override fun run() {
        if (afterTextChangeEditable.toString().length > 0) {
            orderConfirmationFragment.enableVerifyCodeButton()
        } else {
            orderConfirmationFragment.disableVerifyCodeButton()
        }
    }
}
