/*
 * Passes each Float from an upstream flow to a wrapped downstream collector, sending the value on
 * when it casts to String and the stored default otherwise.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.FlowCollector

public class FloatAsStringCollector<T>(
  private val downstream: FlowCollector<Any?>,
  private val defaultValue: Any?,
) : FlowCollector<Float?> {
  public override suspend fun emit(value: Float?) {
    // A Float is never a String, so the default value is what gets emitted
    downstream.emit((value as? String ?: defaultValue))
  }
}
