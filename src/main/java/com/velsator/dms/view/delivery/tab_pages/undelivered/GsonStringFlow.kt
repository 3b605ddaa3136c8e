/*
 * Presents a flow of JSON text as a Flow<String>. Each collect call wraps the caller's collector
 * in a new GsonStringCollector, which decodes every value before passing it on.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class GsonStringFlow(
  private val upstream: Flow<String?>,
  private val defaultValue: Any?,
) : Flow<String> {
  @Suppress("UNCHECKED_CAST")
  public override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(GsonStringCollector<String>(collector as FlowCollector<Any?>, defaultValue))
  }
}
