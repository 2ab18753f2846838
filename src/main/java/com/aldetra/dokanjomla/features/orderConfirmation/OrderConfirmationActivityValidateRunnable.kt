/*
 * Enables the activity's verify-code button when the captured Editable holds any text and disables
 * it when empty, reading the text only when run.
 */
package com.aldetra.dokanjomla.features.orderConfirmation

import android.text.Editable

class OrderConfirmationActivityValidateRunnable(editable: Editable, private val orderConfirmationActivity: OrderConfirmationActivity) :
    Runnable {
    private val afterTextChangeEditable = editable

    override fun run() {
        if (afterTextChangeEditable.toString().length > 0) {
            orderConfirmationActivity.enableVerifyCodeButton()
        } else {
            orderConfirmationActivity.disableVerifyCodeButton()
        }
    }
}
