/*
 * Turns a flow of nullable Preferences into typed values for one key, picking the read path from
 * the reified type. String and Boolean read a key of that type; List and every other type read a
 * string key and parse it as JSON with Gson. A missing key, null preferences, a mismatched cast or
 * a null parse result all give the default.
 */
package com.norlavex.spro.attendance

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velsator.core.utils.loge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

// Wrap the upstream flow to handle type casting and default values
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> Flow<Preferences?>.readAsFlow(
    key: String,
    default: T
): Flow<T> {
    val flow: Flow<T> = when (T::class) {
        String::class -> this.map { preferences -> preferences?.get(stringPreferencesKey(key)) }
            .map { value -> (value as? T) ?: default }
        Boolean::class -> this.map { preferences -> preferences?.get(booleanPreferencesKey(key)) }
            .map { value -> (value as? T) ?: default }
        // For example, T = List<String> with stored text ["a","b"] parses to listOf("a", "b").
        List::class -> this.map { preferences -> preferences?.get(stringPreferencesKey(key)) }
            .map { jsonString ->
                // Generic types need a TypeToken to keep their type arguments
                val type = object : TypeToken<T>() {}.type
                (Gson().fromJson<T>(jsonString, type) as? T) ?: default
            }
        else -> this.map { preferences -> preferences?.get(stringPreferencesKey(key)) }
            .map { jsonString -> Gson().fromJson(jsonString, T::class.java) ?: default }
    }
    return flow.catch { e ->
        // Catch any upstream or parsing errors and emit the default value
        loge("DataStore Error reading key '$key': ${e.message}")
        // catch ends the flow, so after this single default no later preference changes are
        // emitted.
        emit(default)
    }
}
