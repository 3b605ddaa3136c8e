/*
 * Checks the identifiers needed to delete an outlet and forwards the call to ManageDealerRepo with
 * the survey id and coordinates. The first failed check returns a RequestState.Error without
 * calling the repository.
 */
package com.velsator.manage_dealer.domain.use_cases

import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.isNullOrZero
import com.velsator.manage_dealer.domain.repo.ManageDealerRepo

import javax.inject.Inject

class DeleteOutlet @Inject constructor(
    private val repo: ManageDealerRepo
) {
    suspend operator fun invoke(
        outletId: Int,
        siteCode: String,
        surveyId: Int,
        geoLat: Double,
        geoLon: Double,
    ): RequestState<ResultDto> {

        if (outletId.isNullOrZero()) {
            return RequestState.Error("Outlet Id cannot be blank")
        }

        if (siteCode.isBlank()) {
            return RequestState.Error("Site Code cannot be blank")
        }

        // surveyId, geoLat and geoLon are not checked, so zero values reach the repository as
        // given.
        return repo.deleteOutlet(
            outletId = outletId,
            siteCode = siteCode,
            surveyId = surveyId,
            geoLat = geoLat,
            geoLon = geoLon,
        )
    }
}
