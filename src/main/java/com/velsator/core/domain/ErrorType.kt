/*
 * Categories attached to RequestState.Error, where Unknown is the default when none is given.
 */
package com.velsator.core.domain

enum class ErrorType {
    Restricted,
    Unknown,
    QUEUE
}
