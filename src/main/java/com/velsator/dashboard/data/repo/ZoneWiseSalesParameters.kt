/*
 * Supplies the form fields for the zone-wise sales POST. The class is a function of
 * ParametersBuilder, so an instance can be passed straight to parameters, which calls invoke to
 * append the fields.
 */
package com.velsator.dashboard.data.repo

import com.velsator.core.navigation.model.UserBasicInfo
import io.ktor.http.ParametersBuilder
// Aliased so the project's helper is used instead of the builder's own append member
import com.velsator.core.network.append as appendValue

/**
 * Form fields sent with the zone-wise sales request.
 */
internal class ZoneWiseSalesParameters(
    private val userBasicInfo: UserBasicInfo,
    private val startDate: String,
    private val endDate: String
) : (ParametersBuilder) -> Unit {
    /**
     * Each of the five fields is appended once, in this order.
     */
    override fun invoke(builder: ParametersBuilder) {
        builder.appendValue("country_id", userBasicInfo.countryId)
        builder.appendValue("role_id", userBasicInfo.roleId)
        builder.appendValue("aemp_id", userBasicInfo.empId)
        builder.appendValue("start_date", startDate)
        builder.appendValue("end_date", endDate)
    }
}
