/*
 * Submits an approve-or-reject decision by forwarding lineId and lfclId to the repository in that
 * order, and returns its RequestState result unchanged.
 */
package com.ralrorex.di.useCases

import com.ralrorex.di.repositories.CoWorkRepository
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import javax.inject.Inject

class CoWorkStatusApproveOrRejectUseCase
@Inject
constructor(private val userRepository: CoWorkRepository) {
    suspend operator fun invoke(lineId: Int, lfclId: Int): RequestState<UploadResponse> = userRepository.coworkStatusApproveOrReject(lineId, lfclId)
}
