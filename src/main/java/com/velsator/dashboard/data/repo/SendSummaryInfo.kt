/*
 * Waits for a deferred summary-info result, then sends it into the enclosing producer's channel,
 * suspending on both steps.
 */
package com.velsator.dashboard.data.repo

import com.velsator.core.domain.RequestState
import com.velsator.dashboard.domain.model.SummaryInfo
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.ProducerScope

suspend inline fun ProducerScope<RequestState<*>>.sendSummaryInfo(
    result: Deferred<RequestState<SummaryInfo>>
) {
    send(result.await())
}
