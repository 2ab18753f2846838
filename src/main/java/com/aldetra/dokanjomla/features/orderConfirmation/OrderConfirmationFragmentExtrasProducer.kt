/*
 * Supplies CreationExtras for view model creation. The given producer's result wins; when the
 * producer is null or returns null, the host activity's default extras are used.
 */
package com.aldetra.dokanjomla.features.orderConfirmation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class OrderConfirmationFragmentExtrasProducer(producer: (() -> CreationExtras?)?, fragment: Fragment) :
    Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    private val extrasProducer = producer
    private val fragment = fragment
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
