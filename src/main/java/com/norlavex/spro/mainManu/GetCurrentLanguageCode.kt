/*
 * Reads the saved language code from the datastore, returning "en" when the key is missing or the
 * read throws, and logging any failure.
 */
package com.norlavex.spro.mainManu

import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.loge

suspend fun getCurrentLanguageCode(): String {
    val key = "selected_language"
    val default = "en"
    return try {
        val repo = store.repo
        val value = repo.readString(key)
        if (value == null) return default
        value
    } catch (e: Exception) {
        "DataStore Error reading key '$key': ${e.message}".loge()
        default
    }
}
