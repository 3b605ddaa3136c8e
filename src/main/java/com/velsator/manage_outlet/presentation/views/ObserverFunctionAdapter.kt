/*
 * Lets a plain Kotlin function act as a LiveData Observer, passing each changed value straight to
 * that function.
 */
package com.velsator.manage_outlet.presentation.views

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun onChanged(t:T) = function(t)

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Any Observer that also implements FunctionAdapter can match, not only this class.
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Built from the same delegate that equals compares, so equal adapters always hash alike.
     */
    override fun hashCode() = functionDelegate.hashCode()
}
