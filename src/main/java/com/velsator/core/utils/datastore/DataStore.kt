/*
 * Persists a value under a key: primitives and strings use typed saves, anything else is stored as
 * a JSON string, then the write is logged.
 */
package com.velsator.core.utils.datastore

import com.velsator.core.utils.log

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
