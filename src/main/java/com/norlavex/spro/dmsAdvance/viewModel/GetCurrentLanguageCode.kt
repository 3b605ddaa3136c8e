/*
 * Suspends while it reads the stored selected_language string. It falls back to "en" when the key
 * is absent or the read throws, and logs any read error.
 */
package com.norlavex.spro.dmsAdvance.viewModel

import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.loge

suspend fun getCurrentLanguageCode(): String {
    return try {
        store.repo.readString("selected_language") ?: "en"
    } catch (e: Exception) {
        loge("DataStore Error reading key 'selected_language': ${e.message}")
        "en"
    }
}
