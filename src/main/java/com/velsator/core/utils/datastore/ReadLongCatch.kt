/*
 * Logs a failed preferences read and substitutes an empty Preferences in place of the error.
 */
package com.velsator.core.utils.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.velsator.core.utils.log
import kotlinx.coroutines.flow.FlowCollector

internal class ReadLongCatch {
    suspend operator fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        e.message.log()
        // Downstream lookups of any key then yield null.
        collector.emit(emptyPreferences())
    }
}
