/*
 * Writes a Boolean into preferences being edited, keyed by a boolean-typed key made from the given
 * name.
 */
package com.velsator.core.utils.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal fun MutablePreferences.saveBooleanEdit(key: String, data: Boolean) =
    set(booleanPreferencesKey(key), data)
