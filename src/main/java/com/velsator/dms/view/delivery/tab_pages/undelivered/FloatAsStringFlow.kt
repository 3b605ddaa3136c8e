/*
 * Presents a nullable-Float flow as a Flow<String>, wrapping the caller's collector in a new
 * FloatAsStringCollector on each collect call.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class FloatAsStringFlow(
  private val upstream: Flow<Float?>,
  private val defaultValue: Any?,
) : Flow<String> {
  @Suppress("UNCHECKED_CAST")
  public override suspend fun collect(collector: FlowCollector<String>) {
    // The unchecked cast lets the wrapping collector emit the Any? default into the caller's
    // collector.
    upstream.collect(FloatAsStringCollector<String>(collector as FlowCollector<Any?>, defaultValue))
  }
}
