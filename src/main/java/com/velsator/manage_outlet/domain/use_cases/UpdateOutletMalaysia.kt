/*
 * Validates an OutletInfoBodyMalaysia field by field and, only when every check passes, hands it
 * to the repository's updateOutletMalaysia and returns that result unchanged. The checks run in a
 * fixed order, and the first one that fails returns RequestState.Error with its own message, so
 * the caller sees one problem at a time. Invalid input never reaches the repository. Whether the
 * ethnicity check runs depends on the shared user's moduleType, so the same body can pass for one
 * module and fail for another.
 */
package com.velsator.manage_outlet.domain.use_cases

import com.velsator.core.user
import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.isNullOrZero
import com.velsator.manage_outlet.domain.model.OutletInfoBodyMalaysia
import com.velsator.manage_outlet.domain.repo.ManageOutletRepo
import javax.inject.Inject

class UpdateOutletMalaysia @Inject constructor(private val repo: ManageOutletRepo) {
    /**
     * Declared as an operator invoke, so callers run the use case by calling the injected instance
     * like a function.
     */
    suspend operator fun invoke(outletInfoBody: OutletInfoBodyMalaysia): RequestState<ResultDto> {
        // The id is rejected by isNullOrZero and the site code by isNullOrEmpty, because both may
        // be null, while the later text fields are only tested for blankness.
        if (outletInfoBody.id.isNullOrZero()) {
            return RequestState.Error("Outlet Id invalid")
        }

        if (outletInfoBody.siteCode.isNullOrEmpty()) {
            return RequestState.Error("Outlet code invalid")
        }

        if (outletInfoBody.outletName.isBlank()) {
            return RequestState.Error("Outlet name cannot be blank")
        }

        // The check is on the length of outletImages as a string, so any value of two or more
        // characters passes and a single character fails.
        if (outletInfoBody.outletImages.length < 2) {
            return RequestState.Error("Must add at least two outlet images!!")
        }

        if (outletInfoBody.address1.isBlank()) {
            return RequestState.Error("Outlet Address cannot be blank")
        }
        if (outletInfoBody.address2.isBlank()) {
            // The message ties a blank address2 to location permission, which points to this field
            // being filled from the device location rather than typed in.
            return RequestState.Error("Outlet Geo Address cannot be blank. Please check location permission is allowed or not!!")
        }

        if (outletInfoBody.city.isBlank()) {
            return RequestState.Error("City cannot be blank!!")
        }
        if (outletInfoBody.postCode.isBlank()) {
            return RequestState.Error("Post Code cannot be blank!!")
        }
        if (outletInfoBody.state.isBlank()) {
            return RequestState.Error("State cannot be blank!!")
        }
        if (outletInfoBody.regionName.isBlank()) {
            return RequestState.Error("Region cannot be blank!!")
        }
        if (outletInfoBody.zoneName.isBlank()) {
            return RequestState.Error("Zone cannot be blank")
        }
        // These selection ids are strings, and blank, "-1" and "0" all count as nothing chosen.
        // For example, "0" fails and "12" passes.
        if (outletInfoBody.districtId.isBlank() || outletInfoBody.districtId == "-1" || outletInfoBody.districtId == "0") {
            return RequestState.Error("District can't be blank")
        }
        if (outletInfoBody.thanaId.isBlank() || outletInfoBody.thanaId == "-1" || outletInfoBody.thanaId == "0") {
            return RequestState.Error("Thana can't be blank")
        }
        if (outletInfoBody.wardId.isBlank() || outletInfoBody.wardId == "-1" || outletInfoBody.wardId == "0") {
            return RequestState.Error("Ward can't be blank")
        }

        if (outletInfoBody.marketId.isBlank() || outletInfoBody.marketId == "-1" || outletInfoBody.marketId == "0") {
            return RequestState.Error("Market can't be blank")
        }
        if (outletInfoBody.marketTypeId.isBlank() || outletInfoBody.marketTypeId == "-1" || outletInfoBody.marketTypeId == "0") {
            return RequestState.Error("Market type can't be blank")
        }
        if (outletInfoBody.shopCategoryId.isBlank() || outletInfoBody.shopCategoryId == "-1" || outletInfoBody.shopCategoryId == "0") {
            return RequestState.Error("Shop category can't be blank")
        }

        // Ethnicity is required only when user.moduleType is 2. For any other module type, an
        // empty nationalityId is accepted.
        if (user.moduleType == 2 && (outletInfoBody.nationalityId.isBlank() || outletInfoBody.nationalityId == "-1" || outletInfoBody.nationalityId == "0")) {
            return RequestState.Error("Ethnicity can't be blank")
        }


        if (outletInfoBody.ownerName.isBlank()) {
            return RequestState.Error("Owner Name cannot be blank")
        }
        if (outletInfoBody.mobile.isBlank()) {
            return RequestState.Error("Owner Phone Number cannot be blank")
        }

        if (outletInfoBody.tradeLicense.isBlank()) {
            return RequestState.Error("Registration Number cannot be blank!!")
        }

        if (outletInfoBody.registrationType.isBlank()) {
            return RequestState.Error("Registration type cannot be blank")
        }

        // This line is reached only after every check above has passed.
        return repo.updateOutletMalaysia(outletInfoBody)
    }
}
