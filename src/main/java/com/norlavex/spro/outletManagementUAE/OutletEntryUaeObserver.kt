/*
 * Adapts a lambda into a LiveData Observer that forwards each value to it. Equality and hashing
 * follow the wrapped lambda, so an observer built from the same lambda matches one already added.
 */
package com.norlavex.spro.outletManagementUAE

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OutletEntryUaeObserver(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any observer that exposes the same function delegate counts as equal, whatever its
            // class.
            return getFunctionDelegate() == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
