/*
 * Forwards a deferred coverage result into the producer's channel, waiting for the result first.
 */
package com.velsator.dashboard.data.repo

import com.velsator.core.domain.RequestState
import com.velsator.dashboard.domain.model.UserCoverageInfo
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.ProducerScope

/** Sends the user coverage response to the producer once it completes. */
internal suspend fun ProducerScope<RequestState<*>>.sendUserCoverageInfo(
    result: Deferred<RequestState<UserCoverageInfo>>
) {
    // Suspends twice: first until the deferred finishes, then until the channel accepts the value.
    send(result.await())
}
