/*
 * Awaits the deferred extended summary result, then emits it into the enclosing producer's
 * channel, suspending until delivery completes.
 */
package com.velsator.dashboard.data.repo

import com.velsator.core.domain.RequestState
import com.velsator.dashboard.domain.model.SummaryInfoExtended
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.ProducerScope

suspend inline fun ProducerScope<RequestState<*>>.sendSummaryInfoExtended(
    result: Deferred<RequestState<SummaryInfoExtended>>
) {
    send(result.await())
}
