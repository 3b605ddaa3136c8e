/*
 * Writes a Long into preferences being edited, keyed by a long-typed key built from the name.
 */
package com.velsator.core.utils.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

internal fun MutablePreferences.saveLongEdit(key: String, data: Long) =
    set(longPreferencesKey(key), data)
