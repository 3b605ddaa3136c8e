/*
 * Validates the Malaysia outlet-creation body in a fixed order and passes it to
 * ManageOutletRepo.createOutletMalaysia only when all checks pass. Each failure returns a
 * RequestState.Error at once, so the message for the earliest failing field is the one reported
 * and the repository is not called. Compared with CreateOutlet, it also requires two address
 * lines, city, post code, state, region, zone and registration data, and it checks outlet images
 * by length.
 */
package com.velsator.manage_outlet.domain.use_cases

import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.RequestState
import com.velsator.core.user
import com.velsator.manage_outlet.domain.model.OutletInfoBodyMalaysia
import com.velsator.manage_outlet.domain.repo.ManageOutletRepo
import javax.inject.Inject

class CreateOutletMalaysia @Inject constructor(
    private val repo: ManageOutletRepo,
) {
    suspend operator fun invoke(
        outletInfoBody: OutletInfoBodyMalaysia
    ): RequestState<ResultDto> {
        if (outletInfoBody.outletName.isBlank()) {
            return RequestState.Error("Outlet name cannot be blank")
        }
        // This compares the character length of the outletImages string, so "" and "a" fail while
        // any string of two or more characters passes.
        if (outletInfoBody.outletImages.length < 2) {
            return RequestState.Error("Must add at least two outlet images!!")
        }
        if (outletInfoBody.address1.isBlank()) {
            return RequestState.Error("Outlet Address cannot be blank")
        }
        // A blank address2 produces a message asking the user to check whether location permission
        // is allowed.
        if (outletInfoBody.address2.isBlank()) {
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
        // This uses the same moduleType 2 gate as CreateOutlet, and blank, "-1" and "0" all fail.
        // The message names ethnicity, but the field tested is still nationalityId.
        if (user.moduleType == 2
            && (outletInfoBody.nationalityId.isBlank()
                    || outletInfoBody.nationalityId == "-1"
                    || outletInfoBody.nationalityId == "0"))
            return RequestState.Error("Ethnicity can't be blank")
        if (outletInfoBody.ownerName.isBlank()) {
            return RequestState.Error("Owner Name cannot be blank")
        }
        if (outletInfoBody.mobile.isBlank()) {
            return RequestState.Error("Owner Phone Number cannot be blank")
        }
        // This is a substring test, so any part of geoLatLong equal to "null" rejects the
        // location.
        if (outletInfoBody.geoLatLong.contains("null")) {
            return RequestState.Error("Location not selected")
        }
        // tradeLicense is reported to the user as the registration number, and registrationType is
        // required after it.
        if (outletInfoBody.tradeLicense.isBlank()) {
            return RequestState.Error("Registration Number cannot be blank!!")
        }
        if (outletInfoBody.registrationType.isBlank()) {
            return RequestState.Error("Registration type cannot be blank")
        }
        return repo.createOutletMalaysia(outletInfoBody)
    }
}
