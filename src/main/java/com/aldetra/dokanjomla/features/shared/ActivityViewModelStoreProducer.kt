/*
 * Hands out the hosting activity's ViewModelStore, so ViewModels requested through the fragment
 * live in the activity's scope.
 */
package com.aldetra.dokanjomla.features.shared

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
