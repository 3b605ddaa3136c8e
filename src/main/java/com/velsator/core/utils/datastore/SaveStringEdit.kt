/*
 * Writes a String into preferences being edited, keyed by a string-typed key made from the given
 * name.
 */
package com.velsator.core.utils.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun MutablePreferences.saveStringEdit(key: String, data: String) =
    set(stringPreferencesKey(key), data)
