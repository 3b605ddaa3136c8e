/*
 * Writes a Float into preferences being edited, keyed by a float-typed key made from the given
 * name.
 */
package com.velsator.core.utils.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

internal fun MutablePreferences.saveFloatEdit(key: String, data: Float) =
    set(floatPreferencesKey(key), data)
