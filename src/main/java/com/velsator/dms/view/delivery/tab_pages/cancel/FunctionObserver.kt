/*
 * Adapts a plain lambda into a LiveData Observer whose equality follows the wrapped function. A
 * second adapter around the same lambda therefore matches the first when observers are compared or
 * removed.
 */
package com.velsator.dms.view.delivery.tab_pages.cancel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    // Adapters wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        // The other object must be both an Observer and a FunctionAdapter. Anything else is
        // unequal, even if it wraps the same function.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * The hash is taken from the delegate so that it stays consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
