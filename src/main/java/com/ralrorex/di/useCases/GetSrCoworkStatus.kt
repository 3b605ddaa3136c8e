/*
 * Looks up the co-work status for one srId. The retry value defaults to 0 and goes to the
 * repository untouched, so no retrying happens here.
 */
package com.ralrorex.di.useCases

import com.ralrorex.di.repositories.CoWorkRepository
import com.ralrorex.models.CoWorkStatusResponse
import com.velsator.core.domain.RequestState
import javax.inject.Inject

class GetSrCoworkStatus
@Inject
constructor(private val userRepository: CoWorkRepository) {
    suspend operator fun invoke(srId: Int, retry: Int = 0): RequestState<CoWorkStatusResponse> = userRepository.getUserCoWorkStatus(srId, retry)
}
