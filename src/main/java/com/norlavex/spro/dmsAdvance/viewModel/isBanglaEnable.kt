/*
 * Reads the "check_bangla" flag from the shared datastore repository on the IO dispatcher and
 * returns it as a Boolean. A missing value gives true. Any exception thrown during the read is
 * logged and also gives true, so callers always get a value and never see the failure. It must be
 * called from a coroutine because the read switches dispatchers.
 */
package com.norlavex.spro.dmsAdvance.viewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velsator.core.utils.loge
import com.velsator.core.utils.datastore.store
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun isBanglaEnable(): Boolean = withContext(Dispatchers.IO) {
    val key = "check_bangla"
    // Returned when nothing is stored under the key or the read throws, so the flag counts as on
    // until false is stored.
    val defaultValue = true
    val dataStore = store
    try {
        // Boxed Boolean class, so the when below compares against boxed types; with this value the
        // Boolean arm is the one taken.
        val valueType = Boolean::class.javaObjectType
        // Reads the key with the repository call that matches the value type
        when {
            valueType == String::class.java ->
                (dataStore.repo.readString(key) as Boolean?) ?: defaultValue
            valueType == Int::class.javaObjectType ->
                (dataStore.repo.readInt(key) as Boolean?) ?: defaultValue
            valueType == Long::class.javaObjectType ->
                (dataStore.repo.readLong(key) as Boolean?) ?: defaultValue
            valueType == Float::class.javaObjectType ->
                (dataStore.repo.readFloat(key) as Boolean?) ?: defaultValue
            valueType == Double::class.javaObjectType ->
                (dataStore.repo.readDouble(key) as Boolean?) ?: defaultValue
            valueType == Boolean::class.javaObjectType ->
                (dataStore.repo.readBoolean(key) as Boolean?) ?: defaultValue
            valueType.isAssignableFrom(List::class.java) -> {
                val type = object : TypeToken<Boolean>() {}.type
                val json = dataStore.repo.readString(key)
                if (json == null) {
                    defaultValue
                } else {
                    Gson().fromJson<Any>(json, type) as Boolean
                }
            }
            else -> {
                val json = dataStore.repo.readString(key)
                if (json == null) {
                    defaultValue
                } else {
                    Gson().fromJson(json, Boolean::class.javaObjectType)
                }
            }
        }
    } catch (e: Exception) {
        "DataStore Error reading key '$key': ${e.message}".loge()
        defaultValue
    }
}
