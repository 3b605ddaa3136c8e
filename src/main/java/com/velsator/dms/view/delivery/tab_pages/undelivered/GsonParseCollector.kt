/*
 * Decodes each incoming JSON text with Gson into an untyped value and passes that value on only if
 * it is a String; any other result goes out as the default.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector

public class GsonParseCollector<T>(
  private val downstream: FlowCollector<Any?>,
  private val defaultValue: Any?,
) : FlowCollector<String?> {
  public override suspend fun emit(value: String?) {
    val type = (object : TypeToken<Any?>() {
    }.type)
    // For example, the text "\"ok\"" yields ok and a JSON object becomes a map that falls to the
    // default. Null input also gives the default, and malformed JSON throws out of emit.
    downstream.emit((Gson().fromJson<Any?>(value, type) as? String ?: defaultValue))
  }
}
