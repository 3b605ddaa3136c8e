package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.FlowCollector

public class StringToDoubleCollector<T>(
  private val downstream: FlowCollector<Any?>,
  private val defaultValue: Any?,
) : FlowCollector<String?> {
  public override suspend fun emit(value: String?) {
    // A parsed Double is never a String, so the default value is what gets emitted
    downstream.emit((value?.toDoubleOrNull() as? String ?: defaultValue))
  }
}
