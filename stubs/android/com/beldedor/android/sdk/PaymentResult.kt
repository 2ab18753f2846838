// Stand-in for the card payment SDK's PaymentResult (com.beldedor.android.sdk): the real SDK charges
// cards through its maker's servers with a publishable key, and no registry here serves it. Only the
// members the app uses.
package com.beldedor.android.sdk

import com.beldedor.android.sdk.payment.models.Payment

/**
 * How a payment sheet ended: a payment came back (its status says whether it was paid), the sheet
 * failed, or the user closed it.
 */
sealed class PaymentResult {
    data class Completed(val payment: Payment) : PaymentResult()
    data class Failed(val error: Throwable) : PaymentResult()
    object Canceled : PaymentResult()
}
