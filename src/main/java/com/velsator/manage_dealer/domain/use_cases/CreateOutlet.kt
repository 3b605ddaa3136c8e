/*
 * Validates a DealerInfoBody before asking ManageDealerRepo to create the outlet. It returns a
 * RequestState.Error with a message for the first missing field, or the repository's result if
 * every check passes. Checks run in the order of the form fields, so each call reports only one
 * error.
 */
package com.velsator.manage_dealer.domain.use_cases

import com.velsator.core.user
import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.RequestState
import com.velsator.manage_dealer.domain.model.DealerInfoBody
import com.velsator.manage_dealer.domain.repo.ManageDealerRepo

import javax.inject.Inject

class CreateOutlet @Inject constructor(
    private val repo: ManageDealerRepo
) {
    /**
     * Only a body that passes every check reaches repo.createOutlet, and the repository call is
     * the last step. Blank means empty or whitespace-only text.
     */
    suspend operator fun invoke(
        dealerInfoBody: DealerInfoBody
    ): RequestState<ResultDto> {

        if (dealerInfoBody.districtId.isBlank()) {
            return RequestState.Error("District cannot be blank")
        }

        if (dealerInfoBody.thanaId.isBlank()) {
            return RequestState.Error("Thana cannot be blank")
        }

        if (dealerInfoBody.wardId.isBlank()) {
            return RequestState.Error("Ward cannot be blank")
        }

        if (dealerInfoBody.marketId.isBlank()) {
            return RequestState.Error("Market cannot be blank")
        }

        if (dealerInfoBody.marketTypeId.isBlank()) {
            return RequestState.Error("Market Type cannot be blank")
        }

        if (dealerInfoBody.shopCategoryId.isBlank()) {
            return RequestState.Error("Shop Category cannot be blank")
        }

        // Nationality is required only when user.moduleType is 2. In that case the values "-1" and
        // "0" are rejected as well as blank text.
        if (user.moduleType == 2 && (dealerInfoBody.nationalityId.isBlank() || dealerInfoBody.nationalityId == "-1" || dealerInfoBody.nationalityId == "0")) {
            return RequestState.Error("Nationality can't be blank")
        }

        if (dealerInfoBody.outletName.isBlank()) {
            return RequestState.Error("Outlet name cannot be blank")
        }

        if (dealerInfoBody.ownerName.isBlank()) {
            return RequestState.Error("Owner Name cannot be blank")
        }

        if (dealerInfoBody.mobile.isBlank()) {
            return RequestState.Error("Owner Phone Number cannot be blank")
        }

        // A coordinate of exactly 0.0 on either axis counts as no location, so a real point on the
        // equator or prime meridian is rejected too.
        if (dealerInfoBody.geoLat == 0.0 || dealerInfoBody.geoLon == 0.0) {
            return RequestState.Error("Location not selected")
        }

        if (dealerInfoBody.address.isBlank()) {
            return RequestState.Error("Outlet Address cannot be blank")
        }

        // outletImages is checked as text, so any non-blank value passes as having at least one
        // image.
        if (dealerInfoBody.outletImages.isBlank()) {
            return RequestState.Error("Must add at least one outlet image")
        }

        return repo.createOutlet(dealerInfoBody)
    }
}
