/*
 * State of a request as a screen shows it: loading, its data, or a failure with an optional
 * message.
 */
package com.velsator.core.utils

sealed class ResultState<out T> {
    data object Loading : ResultState<Nothing>()
    data class Success<T>(val data: T) : ResultState<T>()
    data class Failure(val error: String?) : ResultState<Nothing>()
}
