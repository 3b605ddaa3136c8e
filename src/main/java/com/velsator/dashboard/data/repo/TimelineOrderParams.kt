/*
 * Writes the user's country, role and employee ids plus the timeline date into a form parameter
 * builder when invoked as a function.
 */
package com.velsator.dashboard.data.repo

import com.velsator.core.navigation.model.UserBasicInfo
import com.velsator.core.network.append as appendParam
import io.ktor.http.ParametersBuilder

/** Fills the form parameters of the timeline order info request. */
internal class TimelineOrderParams(
    private val userBasicInfo: UserBasicInfo,
    private val timelineDate: String
) : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.appendParam("country_id", userBasicInfo.countryId)
        builder.appendParam("role_id", userBasicInfo.roleId)
        builder.appendParam("aemp_id", userBasicInfo.empId)
        // Start and end date both take the same timelineDate value.
        builder.appendParam("start_date", timelineDate)
        builder.appendParam("end_date", timelineDate)
    }
}
