/*
 * Guards an outlet deletion: the outletId must not be flagged by isNullOrZero and the siteCode
 * must be non-blank. All five arguments are then passed to ManageOutletRepo.deleteOutlet.
 */
package com.velsator.manage_outlet.domain.use_cases

import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.isNullOrZero
import com.velsator.manage_outlet.domain.repo.ManageOutletRepo
import javax.inject.Inject

class DeleteOutlet @Inject constructor(
    private val repo: ManageOutletRepo
) {
    suspend operator fun invoke(
        outletId: Int,
        siteCode: String,
        surveyId: Int,
        geoLat: Double,
        geoLon: Double
    ): RequestState<ResultDto> {
        if (outletId.isNullOrZero()) {
            return RequestState.Error("Outlet Id cannot be blank")
        }
        if (siteCode.isBlank()) {
            return RequestState.Error("Site Code cannot be blank")
        }
        // surveyId and the coordinates go to the repository without any checks.
        return repo.deleteOutlet(outletId, siteCode, surveyId, geoLat, geoLon)
    }
}
