/*
 * Validates an edited DealerInfoBody and forwards it to ManageDealerRepo.updateOutlet. It returns
 * a RequestState.Error for the first check that fails.
 */
package com.velsator.manage_dealer.domain.use_cases

import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.isNullOrZero
import com.velsator.manage_dealer.domain.model.DealerInfoBody
import com.velsator.manage_dealer.domain.repo.ManageDealerRepo

import javax.inject.Inject

class UpdateOutlet @Inject constructor(
    private val repo: ManageDealerRepo
) {
    suspend operator fun invoke(
        dealerInfoBody: DealerInfoBody
    ): RequestState<ResultDto> {

        if (dealerInfoBody.id.isNullOrZero()) {
            return RequestState.Error("Outlet Id invalid")
        }

        // The site code is checked with isNullOrEmpty, so whitespace-only text passes here, unlike
        // the isBlank checks below.
        if (dealerInfoBody.siteCode.isNullOrEmpty()) {
            return RequestState.Error("Outlet code invalid")
        }

        // Only the id, site code, address and images are checked here. The location, area and
        // owner fields are sent as they are.
        if (dealerInfoBody.address.isBlank()) {
            return RequestState.Error("Outlet Address cannot be blank")
        }

        if (dealerInfoBody.outletImages.isBlank()) {
            return RequestState.Error("Must add at least one outlet image")
        }

        return repo.updateOutlet(dealerInfoBody = dealerInfoBody)
    }
}
