/*
 * Reports the stored check_bangla flag, defaulting to true when the value is absent.
 */
package com.velsator.support_ticket.presentation.viewModel

import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.loge

suspend fun isBanglaEnableWork() : Boolean {
    val key = "check_bangla"

    return try {
        store.repo.readBoolean(key)
            ?: true
    } catch (e: Exception) {
        loge("DataStore Error reading key '$key': ${e.message}")
        true
    }
}
