/*
 * Supplies ViewModel creation extras for a fragment: the caller's producer result when it is
 * non-null, otherwise the hosting activity's default extras.
 */
package com.aldetra.dokanjomla.features.shared

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?,
                                     private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
