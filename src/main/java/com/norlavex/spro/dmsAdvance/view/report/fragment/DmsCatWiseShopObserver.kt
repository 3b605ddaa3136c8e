/*
 * Bridges a lambda to the LiveData Observer interface: onChanged passes each value straight
 * through, and equality and hashing both depend on the wrapped function.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a `(T?) -> Unit` function into an `Observer<T>`.
 *
 * Two adapters are equal when they wrap the same function.
 */
class DmsCatWiseShopObserver<T>(private val function: (T?) -> Unit) : Observer<T?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Both interfaces must match, so a FunctionAdapter that is not an Observer is never equal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Uses the same delegate as equals, which keeps hash-based collections consistent.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(t: T?) {
        function(t)
    }
}
