/*
 * Turns a nullable-Boolean flow into a Flow<String>. Each collect call wraps the caller's
 * collector in a new BooleanAsStringCollector, which decides what value reaches the caller.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class BooleanAsStringFlow(
  private val upstream: Flow<Boolean?>,
  private val defaultValue: Any?,
) : Flow<String> {
  @Suppress("UNCHECKED_CAST")
  public override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(BooleanAsStringCollector<String>(collector as FlowCollector<Any?>, defaultValue))
  }
}
