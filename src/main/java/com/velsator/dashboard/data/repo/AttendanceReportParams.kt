/*
 * Supplies the form fields for the attendance report request. An instance is itself a
 * ParametersBuilder function, so it can be passed straight to Ktor's parameters builder, where it
 * appends its five fields in a fixed order.
 */
package com.velsator.dashboard.data.repo

import com.velsator.core.navigation.model.UserBasicInfo
import com.velsator.core.network.append

import io.ktor.http.ParametersBuilder

internal class AttendanceReportParams(
    private val userBasicInfo: UserBasicInfo,
    private val startDate: String,
    private val endDate: String
) : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        // The three identity fields come from UserBasicInfo, while the date range is sent exactly
        // as given, with no formatting or validation here.
        builder.append(
            name = "country_id",
            value = userBasicInfo.countryId
        )

        builder.append(
            name = "role_id",
            value = userBasicInfo.roleId
        )

        builder.append(
            name = "aemp_id",
            value = userBasicInfo.empId
        )

        builder.append(
            name = "start_date",
            value = startDate
        )

        builder.append(
            name = "end_date",
            value = endDate
        )
    }
}
