/*
 * Passes each Float from an upstream flow to a wrapped downstream collector, sending its text on
 * and the stored default for null.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.FlowCollector

public class FloatAsStringCollector<T>(
  private val downstream: FlowCollector<Any?>,
  private val defaultValue: Any?,
) : FlowCollector<Float?> {
  public override suspend fun emit(value: Float?) {
    // A Float is emitted as its text
    downstream.emit((value?.toString() ?: defaultValue))
  }
}
