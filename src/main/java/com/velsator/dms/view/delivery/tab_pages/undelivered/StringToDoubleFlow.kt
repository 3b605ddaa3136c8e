/*
 * Presents a nullable-String flow as a Flow<String>, wrapping the caller's collector in a new
 * StringToDoubleCollector on every collect so each value is parsed before it is passed on.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class StringToDoubleFlow(
  private val upstream: Flow<String?>,
  private val defaultValue: Any?,
) : Flow<String> {
  @Suppress("UNCHECKED_CAST")
  public override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(StringToDoubleCollector<String>(collector as FlowCollector<Any?>, defaultValue))
  }
}
