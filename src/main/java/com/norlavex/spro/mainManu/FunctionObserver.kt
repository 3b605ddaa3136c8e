/*
 * Adapts a lambda into a LiveData Observer whose equality and hash follow the lambda, so wrappers
 * of one lambda instance match.
 */
package com.norlavex.spro.mainManu

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return (other is FunctionObserver<*>) && (function == other.function)
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
