// Stand-in for the card payment SDK's Payment (com.beldedor.android.sdk): the real SDK charges cards
// through its maker's servers with a publishable key, and no registry here serves it. Only the
// members the app uses.
package com.beldedor.android.sdk.payment.models

/**
 * A payment as the provider reports it: status "paid" or "failed", its id, and details of the
 * card source ("message" holds the reason of a failure).
 */
data class Payment(
    val status: String,
    val id: String,
    val source: Map<String, Any?>,
)
