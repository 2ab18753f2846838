/*
 * Hands out the host activity's ViewModelStore, so view models created through it are shared with
 * the activity; requireActivity throws when the fragment is unattached.
 */
package com.aldetra.dokanjomla.features.orderConfirmation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class OrderConfirmationFragmentActivityStoreProducer(fragment: Fragment) :
    Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    private val fragment = fragment
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
