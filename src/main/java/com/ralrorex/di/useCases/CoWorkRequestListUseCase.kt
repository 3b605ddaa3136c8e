/*
 * Fetches the co-work request list with no arguments and passes the repository's RequestState
 * result back to the caller unchanged.
 */
package com.ralrorex.di.useCases

import com.ralrorex.di.repositories.CoWorkRepository
import com.ralrorex.models.CoWorkRequestListResponse
import com.velsator.core.domain.RequestState
import javax.inject.Inject

class CoWorkRequestListUseCase
@Inject
constructor(private val userRepository: CoWorkRepository) {
    suspend operator fun invoke(): RequestState<CoWorkRequestListResponse> = userRepository.getRequestList()
}
