/*
 * Receives each stored value from an upstream flow and decodes it as JSON with the store's Gson.
 * It then passes the result, or null for non-JSON text, to a callback on the main dispatcher.
 */
package com.velsator.core.utils.datastore

import com.google.gson.Gson
import com.velsator.core.utils.isJson
import com.velsator.core.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class ReadObjectFlowCollector<T : Any>(private val store: DataStore, private val type: Class<T>, private val data: (T?) -> Unit) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only String values are accepted, because a null or another type makes this cast throw.
        val json = value as String
        log("DataStore readObject Flow $json")
        if (json.isJson) {
            val gson: Gson = store.gson
            val obj = gson.fromJson(json, type)
            log(obj, "DataStore")
            log("DataStore readObject Flow $obj")
            // The callback always runs on the main dispatcher, so it can touch UI state, while
            // decoding stays on the collector's context.
            withContext(Dispatchers.Main) {
                data(obj)
            }
        } else {
            withContext(Dispatchers.Main) {
                data(null)
            }
        }
    }
}
