/*
 * Backs the store with the injected SharedPreferences; writes go through apply, so they are queued
 * rather than committed before returning.
 */
package com.velsator.core.shared.pref

import android.content.SharedPreferences

import javax.inject.Inject

class SpManagerHelperImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences,
) : SpManagerHelper {

    override fun saveString(keySP: String, value: String) {
        sharedPreferences.edit().putString(keySP, value).apply()
    }

    override fun getString(key: String, defaultValue: String): String {
        // A missing key yields defaultValue, which is empty unless the caller passes another.
        return sharedPreferences.getString(key, defaultValue)!!
    }

}
