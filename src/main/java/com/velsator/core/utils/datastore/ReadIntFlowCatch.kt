/*
 * Logs a failed preferences read and emits an empty Preferences instead of letting the error
 * propagate.
 */
package com.velsator.core.utils.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.velsator.core.utils.log
import kotlinx.coroutines.flow.FlowCollector

internal class ReadIntFlowCatch {
    suspend operator fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        e.message.log()
        // Any key read from it afterwards returns null.
        collector.emit(emptyPreferences())
    }
}
