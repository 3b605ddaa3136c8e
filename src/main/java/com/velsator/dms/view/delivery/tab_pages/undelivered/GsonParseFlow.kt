/*
 * Presents a flow of JSON text as a Flow<String>, wrapping each caller's collector in a new
 * GsonParseCollector so each value is decoded as it is collected.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class GsonParseFlow(
  private val upstream: Flow<String?>,
  private val defaultValue: Any?,
) : Flow<String> {
  @Suppress("UNCHECKED_CAST")
  public override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(GsonParseCollector<String>(collector as FlowCollector<Any?>, defaultValue))
  }
}
