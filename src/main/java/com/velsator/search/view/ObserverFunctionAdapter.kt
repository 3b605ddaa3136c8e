/*
 * Wraps a one-argument function as a LiveData Observer that passes each value to it.
 */
package com.velsator.search.view

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(
    private val function: Function1<Any, Unit>
) : Observer<Any>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {

        // Adapters around the same function count as equal, since only the delegates are compared.
        if (other is Observer<*> && other is FunctionAdapter)
            return this.getFunctionDelegate() == other.getFunctionDelegate()


        return false
    }

    override fun hashCode(): Int {
        // Hashes the delegate to stay consistent with equals.
        return this.getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any) {
        function.invoke(value)
    }
}
