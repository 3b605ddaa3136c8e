/*
 * Error texts that network callers put into ApiResult.Error.
 */
package com.velsator.core.network

object AppException {
    const val UnknownError = "Something went wrong, try again."
}
