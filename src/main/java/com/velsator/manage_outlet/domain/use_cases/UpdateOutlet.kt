/*
 * Validates an outlet-update body and passes it to ManageOutletRepo.updateOutlet only after every
 * check passes. The first failure is returned as a RequestState.Error. The outlet's id and site
 * code are checked before any of its field data. The selection ids are checked more strictly than
 * in CreateOutlet, but geoLatLong is not checked at all.
 */
package com.velsator.manage_outlet.domain.use_cases

import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.RequestState
import com.velsator.core.user
import com.velsator.core.utils.isNullOrZero
import com.velsator.manage_outlet.domain.model.OutletInfoBody
import com.velsator.manage_outlet.domain.repo.ManageOutletRepo
import javax.inject.Inject

class UpdateOutlet @Inject constructor(
    private val repo: ManageOutletRepo
) {
    suspend operator fun invoke(
        outletInfoBody: OutletInfoBody
    ): RequestState<ResultDto> {
        // CreateOutlet has no equivalent of these two checks. A body that fails either one never
        // reaches the field checks below.
        if (outletInfoBody.id.isNullOrZero()) {
            return RequestState.Error("Outlet Id invalid")
        }
        if (outletInfoBody.siteCode.isNullOrEmpty()) {
            return RequestState.Error("Outlet code invalid")
        }
        // Each selection id is rejected when it is blank or equal to "-1" or "0". For example, a
        // districtId of "0" fails here, although CreateOutlet would accept it.
        if (outletInfoBody.districtId.isBlank()
            || outletInfoBody.districtId == "-1"
            || outletInfoBody.districtId == "0"
        ) {
            return RequestState.Error("District can't be blank")
        }
        if (outletInfoBody.thanaId.isBlank()
            || outletInfoBody.thanaId == "-1"
            || outletInfoBody.thanaId == "0"
        ) {
            return RequestState.Error("Thana can't be blank")
        }
        if (outletInfoBody.wardId.isBlank()
            || outletInfoBody.wardId == "-1"
            || outletInfoBody.wardId == "0"
        ) {
            return RequestState.Error("Ward can't be blank")
        }
        if (outletInfoBody.marketId.isBlank()
            || outletInfoBody.marketId == "-1"
            || outletInfoBody.marketId == "0"
        ) {
            return RequestState.Error("Market can't be blank")
        }
        if (outletInfoBody.marketTypeId.isBlank()
            || outletInfoBody.marketTypeId == "-1"
            || outletInfoBody.marketTypeId == "0"
        ) {
            return RequestState.Error("Market type can't be blank")
        }
        if (outletInfoBody.shopCategoryId.isBlank()
            || outletInfoBody.shopCategoryId == "-1"
            || outletInfoBody.shopCategoryId == "0"
        ) {
            return RequestState.Error("Shop category can't be blank")
        }
        // Nationality follows the same three-value rule, but only when the shared user's
        // moduleType is 2.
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
        if (outletInfoBody.address.isBlank()) {
            return RequestState.Error("Outlet Address cannot be blank")
        }
        // outletImages only needs to be non-blank here, unlike the minimum length of 2 that
        // CreateOutletMalaysia requires.
        if (outletInfoBody.outletImages.isBlank()) {
            return RequestState.Error("Must add at least one outlet image")
        }
        return repo.updateOutlet(outletInfoBody)
    }
}
