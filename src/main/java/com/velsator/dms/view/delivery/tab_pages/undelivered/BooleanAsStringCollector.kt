/*
 * Passes each upstream Boolean to a wrapped collector, sending the value on when it casts to
 * String and the stored default otherwise.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.FlowCollector

public class BooleanAsStringCollector<T>(
  private val downstream: FlowCollector<Any?>,
  private val defaultValue: Any?,
) : FlowCollector<Boolean?> {
  public override suspend fun emit(value: Boolean?) {
    // A Boolean is never a String, so the default value is what gets emitted
    downstream.emit((value as? String ?: defaultValue))
  }
}
