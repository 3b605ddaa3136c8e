/*
 * Wraps a Kotlin lambda as a LiveData Observer and exposes that lambda through FunctionAdapter.
 * Two adapters around the same function therefore compare equal, so removeObserver can match an
 * observer registered with an equal wrapper.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(
    private val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality looks only at the wrapped function, not at the adapter instance.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    /**
     * The hash comes from the same delegate as equals, so the two stay consistent.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
