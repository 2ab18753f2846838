// Stand-in for the card payment SDK's PaymentSheet (com.beldedor.android.sdk): the real sheet takes
// card details and charges them through its maker's servers with a publishable key, and no registry
// here serves the SDK. This is billing, so the stand-in never takes a payment: every sheet answers
// unpaid. Only the members the app uses.
package com.beldedor.android.sdk

import androidx.activity.ComponentActivity

/**
 * present() answers on the activity's main thread with PaymentResult.Failed: no card can be charged
 * from here. Only code among the tests may answer otherwise, through resultForTests.
 */
class PaymentSheet(
    private val activity: ComponentActivity,
    private val callback: (PaymentResult) -> Unit,
    private val config: PaymentConfig,
) {

    fun present() {
        activity.runOnUiThread {
            callback(
                resultForTests?.invoke(config) ?: PaymentResult.Failed(
                    IllegalStateException(
                        "Card payments need the payment provider's servers, which this build does not reach; nothing was charged"
                    )
                )
            )
        }
    }

    companion object {
        /**
         * For tests only: when set, present() answers with what it returns for the sheet's config.
         * Null, the default, gives the unpaid answer.
         */
        @JvmStatic
        var resultForTests: ((PaymentConfig) -> PaymentResult)? = null
    }
}
