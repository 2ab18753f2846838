/*
 * Wraps a function as a lifecycle Observer and passes each changed value to it. Equality and
 * hashing go by the wrapped function, so two adapters around one function count as the same
 * observer.
 */
package com.aldetra.dokanjomla.features.orderConfirmation

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class OrderConfirmationFragmentObserverAdapter(function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    private val function = function
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function


    /**
     * Only an Observer that is also a FunctionAdapter can be equal, and only when both hold the
     * same function.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
