/*
 * Stores values under string keys as JSON text through DataStoreRepo and reads them back as
 * primitives, Gson-parsed objects or flows. Writes, clear and the callback-style reads each launch
 * a new coroutine on the IO dispatcher and return at once, so their effects happen later. The
 * suspend and Flow readers choose a repo accessor from the reified type T. Other classes fall back
 * to JSON parsing, and a null from the repo is replaced by the caller's default.
 *
 * The extension save(data, key) below:
 * Persists a value under a key: primitives and strings use typed saves, anything else is stored as
 * a JSON string, then the write is logged.
 */
package com.velsator.core.utils.datastore

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velsator.core.utils.getErrorMessage
import com.velsator.core.utils.isJson
import com.velsator.core.utils.log
import com.velsator.core.utils.loge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

suspend inline fun <reified T : Any> DataStore.save(data: T?, key: String) {

    // Null writes and logs nothing.
    if (data == null) return

    when (data) {
        is Long -> repo.saveLong(key, data)
        is Boolean -> repo.saveBoolean(key, data)
        is Float -> repo.saveFloat(key, data)
        is Double -> repo.saveDouble(key, data)
        is String -> repo.saveString(key, data)
        is Int -> repo.saveInt(key, data)
        is List<*> -> repo.saveString(key, gson.toJson(data))
        else -> repo.saveString(key, gson.toJson(data))
    }

    log("DataStore save: Key = $key, Data = $data")

}

class DataStore(context: Context) {
    val repo = DataStoreRepo(context)
    /**
     * serializeNulls keeps null fields as explicit JSON nulls instead of omitting them, and
     * setLenient relaxes parsing. Only save, saveObject and the readObject variants use this
     * instance; read and readAsFlow build a plain Gson for their fallback parsing.
     */
    val gson = Gson().newBuilder().serializeNulls().setLenient().create()

    fun save(key: String, data: Any?) {
        loge("DataStore save_ ${data.toString()}")
        try {
            // The write is launched and not awaited, so a read issued right after save may still
            // see the previous value. A null data is written as the JSON text null.
            CoroutineScope(IO).launch {
                repo.saveString(key = key, value = gson.toJson(data).toString())
            }
        } catch (e: Exception) {
            log("DataStore error: ${e.localizedMessage}")
            e.printStackTrace()
        }
    }

    suspend inline fun clearKeyValue(key: String) {
        repo.clearKey(key)
    }

    fun saveObject(key: String, data: Any?) {
        // Unlike save, a null object is ignored and whatever is stored under key stays unchanged.
        if (data == null) return
        try {
            CoroutineScope(IO).launch {
                val json = gson.toJson(data).toString()
                log("DataStore saveObject $json")
                repo.saveString(key = key, value = json)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Clear the data store
    fun clear(nextJob: () -> Unit = {}) {
        log("clear DataStore")
        // nextJob is handed to repo.clear unchanged, and clear itself returns before the launched
        // coroutine runs.
        CoroutineScope(IO).launch {
            repo.clear(nextJob)
        }
    }

    inline fun <reified T> readObject(key: String, crossinline data: (T?) -> Unit) {
        try {
            // data(t) returns value once
            CoroutineScope(IO).launch {
                // Get value from DataStore
                val json = repo.readString(key)
                log("DataStore readObject $json")

                // The key is read once, so data is called exactly once: with the parsed T when
                // isJson accepts the text, otherwise with null.
                if (isJson(json)) {
                    // If valid json, parse it
                    val result = gson.fromJson(json, T::class.java)
                    // The callback runs on Main even though the read happened on IO.
                    withContext(Main) {
                        data(result)
                    }
                } else {
                    withContext(Main) { data(null) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            data(null)
        }
    }

    inline fun <reified T> readObjectAsFlow(
        key: String,
        crossinline data: (T?) -> Unit
    ) {
        try {
            CoroutineScope(IO).launch {
                // Collection lasts as long as the launched scope. data is called once per emitted
                // string, on the IO dispatcher rather than Main.
                repo.readStringFlow(key).flowOn(IO).collect { json ->
                    log("DataStore readObject $json")
                    if (isJson(json)) {
                        val result = gson.fromJson(json, T::class.java)
                        data(result)
                    } else {
                        data(null)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("DataStore", "readObjectAsFlow: ${e.getErrorMessage()}")
            data(null)
        }
    }

    // Create and return T? from DataStore
    inline fun <reified T> readObjectAsFlow(key: String): Flow<T?> {
        // Nothing runs until the returned flow is collected. flowOn(IO) moves only the repo's
        // upstream work to IO, while the map runs in the collector's context.
        val flow = repo.readStringFlow(key).flowOn(IO)
        val mapped = flow.map { json ->
            if (isJson(json)) {
                gson.fromJson(json, T::class.java)
            } else {
                null
            }
        }
        return mapped
    }

    fun readStringAsFlow(key: String): Flow<String?> {
        // Passes the raw string flow through with no parsing or default.
        return repo.readStringFlow(key)
    }

    // Suspend function to read a value and return it
    suspend inline fun <reified T : Any> read(
        key: String, default: T
    ): T {
        try {
            // The branch is chosen by the reified class. For example, read("count", 0) takes the
            // Int branch and returns 0 when readInt yields null.
            return when (T::class) {
                String::class -> repo.readString(key) as T? ?: default

                Int::class -> repo.readInt(key) as T? ?: default

                Long::class -> repo.readLong(key) as T? ?: default

                Float::class -> repo.readFloat(key) as T? ?: default

                Double::class -> repo.readDouble(key) as T? ?: default

                Boolean::class -> repo.readBoolean(key) as T? ?: default

                else -> {
                    // Check if the class is a List
                    return if (T::class.java.isAssignableFrom(List::class.java)) {
                        // Define a list type inline
                        val listType = object : TypeToken<List<T>>() {}.type
                        val json = repo.readString(key)
                        if (json != null) {
                            Gson().fromJson<List<T>>(json, listType) as T
                        } else {
                            default
                        }
                    } else {
                        // For other classes, use the provided type parameter
                        val json = repo.readString(key)
                        // A null string yields default. A present string goes to Gson without an
                        // isJson check, so a parse failure lands in the catch below.
                        if (json != null) {
                            val gson = Gson()
                            gson.fromJson(json, T::class.java)
                        } else {
                            default
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any Exception from the repo or from parsing is logged, and default is returned
            // instead of propagating.
            loge("DataStore Error reading key '$key': ${e.message}")
            return default
        }
    }

    // Suspend function to read a value as a Flow<T> with a default value
    suspend inline fun <reified T> readAsFlow(
        key: String,
        default: T
    ): Flow<T> {
        // Each branch maps the repo flow so that a null emission becomes default. For example,
        // readAsFlow("flag", false) emits false for every null from readBooleanFlow.
        return when (T::class) {
            String::class -> repo.readStringFlow(key)
                .map { it as T? ?: default }

            Int::class -> repo.readIntFlow(key)
                .map { it as T? ?: default }

            Long::class -> repo.readLongFlow(key)
                .map { it as T? ?: default }

            Float::class -> repo.readFloatFlow(key)
                .map { it as T? ?: default }

            Double::class -> repo.readStringFlow(key)
                .map { (it?.toDouble() ?: default) as T }

            Boolean::class -> repo.readBooleanFlow(key)
                .map { it as T? ?: default }

            else -> {
                if (T::class.java.isAssignableFrom(List::class.java)) {
                    // Handle List<T> type
                    repo.readStringFlow(key)
                        .map { json ->
                            if (json != null) {
                                val listType = object : TypeToken<List<T>>() {}.type
                                Gson().fromJson<List<T>>(json, listType) as T
                            } else {
                                default
                            }
                        }
                } else {
                    // Handle other class types
                    repo.readStringFlow(key)
                        .map { json ->
                            if (json != null) {
                                val gson = Gson()
                                gson.fromJson(json, T::class.java)
                            } else {
                                default
                            }
                        }
                }
            }
        }.catch { e ->
            loge("DataStore Error reading key '$key': ${e.message}")
            // catch covers every branch above. After it emits default the flow completes, so later
            // changes to the key are no longer delivered.
            emit(default)
        }
    }
}
