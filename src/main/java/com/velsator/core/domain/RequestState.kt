/*
 * Request lifecycle states. Idle, Loading and Error are typed Nothing, so covariance lets them
 * stand for any RequestState<T>, while Success carries the data.
 */
package com.velsator.core.domain

sealed class RequestState<out T> {
    data object Idle : RequestState<Nothing>()
    data object Loading : RequestState<Nothing>()
    data class Success<T>(val data: T) : RequestState<T>()
    data class Error(
        val error: String,
        val errorType: ErrorType = ErrorType.Unknown
    ) : RequestState<Nothing>()
}
