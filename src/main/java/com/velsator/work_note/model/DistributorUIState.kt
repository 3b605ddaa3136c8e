/*
 * Holds the editable form state for a distributor check-in and validates it before it is
 * submitted. validate() runs the rules in a fixed order and records one message per failing rule.
 * It returns whether the form passed, every message, and the key of the first failure.
 */
package com.velsator.work_note.model

import java.io.File

data class DistributorUIState(
    var selectedDistributorId: Int = 0,
    var selectedDistributorName: String = "",
    var selectedDistributorCode: String = "",
    var checkInDateTime: String = "",

    var ownVehicleChecked: Boolean = false,
    var ownVehicleCount: String = "",
    var hiredVehicleChecked: Boolean = false,
    var hiredVehicleCount: String = "",

    var dealerType: Int = 0,           // 0 = not selected
    var monthlySales: String = "",
    var isSoloDistributor: Boolean = false,
    var companyName: String = "",
    var sellingRateCheck: Boolean = false,
    var retailerScheme: Boolean = false,
    var anyProblems: String = "",

    var presentStockCount: Int = 0,
    var slowMovingStockCount: Int = 0,
    var shortExpiryStockCount: Int = 0,
    var damageStockCount: Int = 0,

    var imageFiles: List<File> = emptyList(),
    var imageLocalPaths: List<String> = emptyList(),
    var assignedUsers: List<AroundUserResponseDto.Data> = emptyList()
) {
    fun validate(): DistributorCheckInputValidation {
        // A linked map keeps insertion order, so firstInvalidField follows the order of the checks
        // below, and reordering them changes which field is reported first.
        val errors = linkedMapOf<String, String>()

        if (selectedDistributorId == 0)
            errors["distributor"] = "Please select a distributor"

        if (assignedUsers.isEmpty())
            errors["assignedUsers"] = "Please assign at least one person"

        if (dealerType == 0)
            errors["dealerType"] = "Please select dealer type"

        if (imageFiles.isEmpty())
            errors["images"] = "Please capture warehouse condition images"

        if (monthlySales.isBlank())
            errors["monthlySales"] = "Please enter monthly sales"

        // At least one delivery mode must be ticked; if both are ticked, the next two checks
        // require both counts.
        if (!ownVehicleChecked && !hiredVehicleChecked)
            errors["deliverySystem"] = "Please select delivery system"

        // Counts are Strings checked only for blankness, so non-numeric text still passes.
        if (ownVehicleChecked && ownVehicleCount.isBlank())
            errors["ownVehicleCount"] = "Please enter own vehicle count"

        if (hiredVehicleChecked && hiredVehicleCount.isBlank())
            errors["hiredVehicleCount"] = "Please enter hired vehicle count"

        // A company name is required only when the distributor is not solo.
        if (!isSoloDistributor && companyName.isBlank())
            errors["companyName"] = "Please enter company name"

        if (anyProblems.isBlank())
            errors["anyProblems"] = "Please describe any problems"

        // Zero or negative counts both fail this check.
        if (presentStockCount <= 0)
            errors["presentStock"] = "Please add at least one present stock item"

        // If only dealerType and monthlySales fail, isValid is false and firstInvalidField is
        // "dealerType"; with no errors it is null.
        return DistributorCheckInputValidation(
            isValid = errors.isEmpty(),
            errors = errors,
            firstErrorField = errors.keys.firstOrNull()
        )
    }
}
