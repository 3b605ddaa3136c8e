/*
 * Stores and reads typed key-value settings in a single Preferences DataStore that every instance
 * reaches through the given Context. Each save and removal runs as one suspending transaction.
 * One-shot reads take the current snapshot with first(), while the Flow readers emit a value on
 * every change. Doubles have no key type of their own, so they travel as strings and are parsed
 * back when read. Reads never throw storage errors: a failure is logged and treated as an empty
 * store.
 */
package com.velsator.core.utils.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.velsator.core.utils.log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class DataStoreRepo(private val context: Context) {

    /**
     * All methods use this delegate-backed store, named spro_core_pref, which is opened on first
     * access through context.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore("spro_core_pref")

    suspend fun saveString(key: String, value: String) {
        context.dataStore.edit { it[stringPreferencesKey(key)] = value }
    }


    suspend fun saveInt(key: String, data: Int) {
        context.dataStore.edit { it[intPreferencesKey(key)] = data }
    }

    suspend fun saveLong(key: String, data: Long) {
        context.dataStore.edit { it[longPreferencesKey(key)] = data }
    }
    suspend fun saveFloat(key: String, data: Float) {
        context.dataStore.edit { it[floatPreferencesKey(key)] = data }
    }


    // Doubles are stored as their string form.
    suspend fun saveDouble(key: String, data: Double) {
        saveString(key, data.toString())
    }

    suspend fun saveBoolean(key: String, data: Boolean) {
        context.dataStore.edit { it[booleanPreferencesKey(key)] = data }
    }

    /**
     * nextJob runs inside the edit transaction, after the clear but before the result is written,
     * so if it throws, the clear is not persisted.
     */
    suspend fun clear(nextJob: () -> Unit) {
        context.dataStore.edit {
            it.clear()
            nextJob()
        }
    }

    /**
     * If reading the store fails, catch logs the message and emits empty preferences, so the
     * caller gets null rather than an exception. A key that was never saved also yields null.
     */
    suspend fun readString(key: String): String? = context.dataStore.data.catch {
        it.message.log()
        emit(emptyPreferences())
    }.first()[stringPreferencesKey(key)]


    suspend fun readInt(key: String): Int? = context.dataStore.data.catch {
        it.message.log()
        emit(emptyPreferences())
    }.first()[intPreferencesKey(key)]

    suspend fun readLong(key: String): Long? = context.dataStore.data.catch {
        it.message.log()
        emit(emptyPreferences())
    }.first()[longPreferencesKey(key)]


    suspend fun readFloat(key: String): Float? = context.dataStore.data.catch {
        it.message.log()
        emit(emptyPreferences())
    }.first()[floatPreferencesKey(key)]

    /**
     * The value is read under a string key and parsed: for example, 2.5 saved as "2.5" returns
     * 2.5, while a non-numeric string returns null.
     */
    suspend fun readDouble(key: String): Double? = context.dataStore.data.catch {
        it.message.log()
        emit(emptyPreferences())
    }.first()[stringPreferencesKey(key)]?.toDoubleOrNull()

    suspend fun readBoolean(key: String): Boolean? = context.dataStore.data.catch {
        it.message.log()
        emit(emptyPreferences())
    }.first()[booleanPreferencesKey(key)]


    /**
     * This emits on every change to the store, including changes to other keys, so the same value
     * can be emitted more than once in a row.
     */
    fun readStringFlow(key: String): Flow<String?> = context.dataStore.data.catch {
        it.message.log()
        emit(emptyPreferences())
    }.map { it[stringPreferencesKey(key)] }


    fun readIntFlow(key: String): Flow<Int?> = context.dataStore.data.catch {
        it.message.log()
        emit(emptyPreferences())
    }.map { it[intPreferencesKey(key)] }

    fun readLongFlow(key: String): Flow<Long?> = context.dataStore.data.catch {
        it.message.log()
        emit(emptyPreferences())
    }.map { it[longPreferencesKey(key)] }


    fun readFloatFlow(key: String): Flow<Float?> = context.dataStore.data.catch {
        it.message.log()
        emit(emptyPreferences())
    }.map { it[floatPreferencesKey(key)] }

    /**
     * This uses the same string-to-double parse as readDouble, so an unparsable value becomes null
     * in the stream.
     */
    fun readDoubleFlow(key: String): Flow<Double?> = context.dataStore.data.catch {
        it.message.log()
        emit(emptyPreferences())
    }.map { it[stringPreferencesKey(key)]?.toDoubleOrNull() }

    fun readBooleanFlow(key: String): Flow<Boolean?> = context.dataStore.data.catch {
        it.message.log()
        emit(emptyPreferences())
    }.map { it[booleanPreferencesKey(key)] }

    /**
     * DataStore keys compare by name, so removing the string-typed key also removes a value of any
     * other type saved under the same name.
     */
    suspend fun clearKey(key: String) {
        val dataStoreKey = stringPreferencesKey(key)
        context.dataStore.edit {
            it.remove(dataStoreKey)
        }
    }
}
