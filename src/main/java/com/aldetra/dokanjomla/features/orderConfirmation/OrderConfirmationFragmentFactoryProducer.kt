/*
 * Returns the host activity's default ViewModelProvider.Factory on each call; requireActivity
 * throws IllegalStateException when the fragment has no activity.
 */
package com.aldetra.dokanjomla.features.orderConfirmation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class OrderConfirmationFragmentFactoryProducer(fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    private val fragment = fragment
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
