/*
 * Reads the saved language code from the data store and falls back to "en" when the key is missing
 * or the read throws.
 */
package com.velsator.dms.viewModel

import com.google.gson.Gson
import com.velsator.core.utils.loge
import com.velsator.core.utils.datastore.store

suspend fun readCurrentLanguageCode(): String {
    val key = "selected_language"
    return try {
        val jsonString = store.repo.readString(key)
        // The stored value is JSON-encoded, so Gson decodes it back into a plain string.
        if (jsonString == null) "en" else Gson().fromJson(jsonString, String::class.java)
    } catch (e: Exception) {
        "DataStore Error reading key '$key': ${e.message}".loge()
        "en"
    }
}
