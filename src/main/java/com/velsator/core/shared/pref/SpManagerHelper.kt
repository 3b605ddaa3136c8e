/*
 * String key-value store contract; reads default to an empty string.
 */
package com.velsator.core.shared.pref

interface SpManagerHelper {

    fun saveString(keySP: String, value: String)

    fun getString(key: String, defaultValue: String = ""): String

}
