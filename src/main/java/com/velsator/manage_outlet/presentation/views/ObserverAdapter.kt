/*
 * Adapts a function into a LiveData Observer that passes each changed value to it.
 */
package com.velsator.manage_outlet.presentation.views

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }
    override fun onChanged(value: T) {
        function.invoke(value)
    }
    /**
     * Equal to any function-backed observer wrapping the same function, so rebuilt adapters match;
     * hashCode hashes that function to agree.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
