/*
 * Wraps an untyped flow of stored values and decodes each one with the store's Gson instance
 * before emitting it downstream as T.
 */
package com.velsator.core.utils.datastore

import com.google.gson.Gson
import com.velsator.core.utils.isJson
import com.velsator.core.utils.log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps stored JSON strings to parsed objects, emitting null for non-JSON values. */
class ReadObjectMapFlow<T:Any>(private val flow: Flow<Any?>, private val store: DataStore, private val type: Class<T>) : Flow<T?> {

    override suspend fun collect(collector: FlowCollector<T?>) {
        flow.collect {
            // Every upstream item must be a String, because a null or another type makes this cast
            // throw and ends collection.
            val json = it as String
            log("DataStore readObject Flow $json")
            if (json.isJson) {
                val gson: Gson = store.gson
                // Decoding to the given class gives a T, such as a stored data class.
                val obj = gson.fromJson(json, type)
                collector.emit(obj)
            } else {
                collector.emit(null)
            }
        }
    }
}
