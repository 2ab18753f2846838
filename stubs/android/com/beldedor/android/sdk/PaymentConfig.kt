// Stand-in for the card payment SDK's PaymentConfig (com.beldedor.android.sdk): the real SDK charges
// cards through its maker's servers with a publishable key, and no registry here serves it. Only the
// members the app uses.
package com.beldedor.android.sdk

/**
 * What the payment sheet is asked to charge (the amount as the caller passes it), and the metadata
 * that goes with the payment.
 */
data class PaymentConfig(
    val amount: Int,
    val currency: String,
    val description: String,
    val publishableApiKey: String,
    val metadata: Map<String, String>,
    val apple_pay: Boolean,
    val manual: Boolean,
)
