/*
 * Supplies the request's five form fields as a function object that the Ktor parameters builder
 * can take directly; invoking it appends country, role, employee and the date range.
 */
package com.velsator.dashboard.data.repo

import com.velsator.core.navigation.model.UserBasicInfo
import com.velsator.core.network.append

import io.ktor.http.ParametersBuilder

class OutletSummaryParameters(
    private val userBasicInfo: UserBasicInfo,
    private val startDate: String,
    private val endDate: String
): (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        with(builder) {
            append("country_id", userBasicInfo.countryId)
            append("role_id", userBasicInfo.roleId)
            append("aemp_id", userBasicInfo.empId)
            append("start_date", startDate)
            append("end_date", endDate)
        }
    }
}
