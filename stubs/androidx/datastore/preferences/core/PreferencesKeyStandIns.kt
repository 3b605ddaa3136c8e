// Stand-in for the key functions of early datastore-preferences releases (booleanKey, stringKey, floatKey), removed since; they hand on to the served *PreferencesKey functions.
package androidx.datastore.preferences.core

fun booleanKey(name: String): Preferences.Key<Boolean> = booleanPreferencesKey(name)

fun stringKey(name: String): Preferences.Key<String> = stringPreferencesKey(name)

fun floatKey(name: String): Preferences.Key<Float> = floatPreferencesKey(name)
