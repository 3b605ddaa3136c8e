/*
 * Turns each Preferences snapshot into the Boolean stored under the key. When the key is absent,
 * it forwards null downstream.
 */
package com.velsator.core.utils.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanKey

import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取key对应的值
 * 取出来为可空类型
 */
class BooleanFlowCollector(
    private val collector: FlowCollector<Boolean?>,
    private val key:String
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[booleanKey(key)])
    }
}
