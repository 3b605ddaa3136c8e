/*
 * Adapts a lambda that takes a nullable value into a LiveData Observer whose equality follows the
 * wrapped function.
 */
package com.velsator.work_note.view

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * @suppress
 */
internal class ObserverAdapter<T>(private val function: (T?) -> Unit) : Observer<T?>, FunctionAdapter {
    override fun onChanged(value: T?) = function(value)
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters around the same function compare equal, so an observer can be matched for
     * removal through a fresh wrapper.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
