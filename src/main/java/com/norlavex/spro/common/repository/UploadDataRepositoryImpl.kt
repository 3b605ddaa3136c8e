/*
 * Starts uploads for the shared UploadDataRepository interface by passing the injected application
 * context to UploadDataWorker.start.
 */
package com.norlavex.spro.common.repository

import android.content.Context

import com.norlavex.spro.common.utility.UploadDataWorker
import com.velsator.core.shared.db.UploadDataRepository

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * Implementation of [UploadDataRepository] that delegates to [UploadDataWorker].
 */
class UploadDataRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : UploadDataRepository {

    override fun start() {
        // The context comes from Hilt's application qualifier, not from whichever caller invokes
        // start.
        UploadDataWorker.start(context)
    }
}
