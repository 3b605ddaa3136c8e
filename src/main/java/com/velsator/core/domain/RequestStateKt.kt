/*
 * Transforms only a Success payload. Idle, Loading and Error are returned unchanged, which
 * type-checks because they are RequestState<Nothing>.
 */
package com.velsator.core.domain

inline fun <T, R> RequestState<T>.map(transform: (T) -> R): RequestState<R> {
    return when (this) {
        is RequestState.Error -> this
        is RequestState.Idle -> this
        is RequestState.Loading -> this
        is RequestState.Success -> RequestState.Success(transform(this.data))
    }
}
