/*
 * Writes an Int into preferences being edited, keyed by an int-typed key built from the name.
 */
package com.velsator.core.utils.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

internal fun MutablePreferences.saveIntEdit(key: String, data: Int) =
    set(intPreferencesKey(key), data)
