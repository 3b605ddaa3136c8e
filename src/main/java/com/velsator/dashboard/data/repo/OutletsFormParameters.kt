/*
 * Builds the form fields for the outlets request as a function object: when invoked on a
 * ParametersBuilder, it appends the user's country, role and employee ids, the date range and the
 * search text (left out when null) under fixed keys.
 */
package com.velsator.dashboard.data.repo

import com.velsator.core.navigation.model.UserBasicInfo
import com.velsator.core.network.append as appendValue

import io.ktor.http.ParametersBuilder

internal class OutletsFormParameters(
    private val userBasicInfo: UserBasicInfo,
    private val startDate : String,
    private val endDate : String,
    private val search : String?,
) : Function1<ParametersBuilder, Unit> {
    // Aliased so the project's append extension is used instead of the builder's member append
    override fun invoke(parameters: ParametersBuilder) {
        parameters.appendValue("country_id", userBasicInfo.countryId)
        parameters.appendValue("role_id", userBasicInfo.roleId)
        parameters.appendValue("aemp_id", userBasicInfo.empId)
        // The dates are sent exactly as the caller passed them, with no parsing or reformatting.
        parameters.appendValue("start_date", startDate)
        parameters.appendValue("end_date", endDate)
        parameters.appendValue("search", search)
    }

}
