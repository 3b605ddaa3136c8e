/*
 * Passes each upstream Boolean to a wrapped collector, sending its text on and the stored default
 * for null.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.FlowCollector

public class BooleanAsStringCollector<T>(
  private val downstream: FlowCollector<Any?>,
  private val defaultValue: Any?,
) : FlowCollector<Boolean?> {
  public override suspend fun emit(value: Boolean?) {
    // A Boolean is emitted as its text
    downstream.emit((value?.toString() ?: defaultValue))
  }
}
