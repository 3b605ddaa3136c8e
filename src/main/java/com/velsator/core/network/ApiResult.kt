/*
 * Models a network call's outcome as Loading, Success holding data, or Error holding a message
 * string. Any field a subclass doesn't set stays null.
 */
package com.velsator.core.network

sealed class ApiResult<T>(
    val data: T? = null,
    val error: String? = null,
) {
    class Error<T>(error: String) : ApiResult<T>(error = error)
    class Loading<T> : ApiResult<T>()
    class Success<T>(quotes: T) : ApiResult<T>(data = quotes)
}
