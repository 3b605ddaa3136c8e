/*
 * Wraps a plain lambda as a LiveData Observer and hands every emitted value, null included, to it.
 */
package com.velsator.tele_delivery.view

import androidx.lifecycle.Observer

@Suppress("UNCHECKED_CAST")
internal class ValueObserver<T>(val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        if (value != null)
            function(value)
        else
            function(null as T)
    }

    /**
     * Two observers are equal when they wrap the same function object, and hashCode agrees with
     * that.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ValueObserver<*>) return function == other.function
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
