/*
 * Decodes each incoming JSON text into a String with Gson and passes it on, putting the stored
 * default in its place when decoding yields null.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

public class GsonStringCollector<T>(
  private val downstream: FlowCollector<Any?>,
  private val defaultValue: Any?,
) : FlowCollector<String?> {
  public override suspend fun emit(value: String?) {
    // For example, the text "\"abc\"" decodes to abc, while null input decodes to null and sends
    // the default instead.
    downstream.emit((Gson().fromJson(value, String::class.java) ?: defaultValue))
  }
}
