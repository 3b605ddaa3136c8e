/*
 * Contract exposing one start call; implementations decide what starting does.
 */
package com.velsator.core.shared.db

interface UploadDataRepository {
    fun start()
}
