/*
 * Validates an outlet-creation body field by field and passes it to ManageOutletRepo.createOutlet
 * only when every check passes. The checks run top to bottom, and the first one that fails returns
 * a RequestState.Error with its message, so their order decides which problem the caller reports.
 * When a check fails, the repository is never called. When all pass, the repository's RequestState
 * is returned unchanged.
 */
package com.velsator.manage_outlet.domain.use_cases

import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.RequestState
import com.velsator.core.user
import com.velsator.manage_outlet.domain.model.OutletInfoBody
import com.velsator.manage_outlet.domain.repo.ManageOutletRepo
import javax.inject.Inject

class CreateOutlet @Inject constructor(
    private val repo: ManageOutletRepo
) {
    suspend operator fun invoke(
        outletInfoBody: OutletInfoBody
    ): RequestState<ResultDto> {
        // The area, market and category ids only need to be non-blank here. Unlike UpdateOutlet,
        // values such as "-1" or "0" pass.
        if (outletInfoBody.districtId.isBlank()) {
            return RequestState.Error("District cannot be blank")
        }
        if (outletInfoBody.thanaId.isBlank()) {
            return RequestState.Error("Thana cannot be blank")
        }
        if (outletInfoBody.wardId.isBlank()) {
            return RequestState.Error("Ward cannot be blank")
        }
        if (outletInfoBody.marketId.isBlank()) {
            return RequestState.Error("Market cannot be blank")
        }
        if (outletInfoBody.marketTypeId.isBlank()) {
            return RequestState.Error("Market Type cannot be blank")
        }
        if (outletInfoBody.shopCategoryId.isBlank()) {
            return RequestState.Error("Shop Category cannot be blank")
        }
        // Nationality is checked only when the shared user's moduleType is 2. In that case blank,
        // "-1" and "0" are all rejected.
        if (user.moduleType == 2
            && (outletInfoBody.nationalityId.isBlank()
                    || outletInfoBody.nationalityId == "-1"
                    || outletInfoBody.nationalityId == "0"))
            return RequestState.Error("Nationality can't be blank")
        if (outletInfoBody.outletName.isBlank()) {
            return RequestState.Error("Outlet name cannot be blank")
        }
        if (outletInfoBody.ownerName.isBlank()) {
            return RequestState.Error("Owner Name cannot be blank")
        }
        if (outletInfoBody.mobile.isBlank()) {
            return RequestState.Error("Owner Phone Number cannot be blank")
        }
        // Any occurrence of the text "null" fails, so "null,null" and "23.81,null" are both
        // rejected, while an empty string passes.
        if (outletInfoBody.geoLatLong.contains("null")) {
            return RequestState.Error("Location not selected")
        }
        if (outletInfoBody.address.isBlank()) {
            return RequestState.Error("Outlet Address cannot be blank")
        }
        if (outletInfoBody.outletImages.isBlank()) {
            return RequestState.Error("Must add at least one outlet image")
        }
        return repo.createOutlet(outletInfoBody)
    }
}
