/*
 * Builds the form fields for the report request. fetchPMReport passes this function object to
 * parameters(...), which invokes it on a ParametersBuilder.
 */
package com.velsator.dashboard.data.repo

import com.velsator.core.navigation.model.UserBasicInfo
import io.ktor.http.ParametersBuilder
// Aliased so the shared helper is used instead of the builder's own append(String, String)
import com.velsator.core.network.append as appendParam

internal class PMReportParams(
    private val userBasicInfo: UserBasicInfo,
    private val aempId: Int?,
    private val startDate: String,
    private val endDate: String,
    private val level: Int,
    private val categoryId: Int
) : (ParametersBuilder) -> Unit {

    override fun invoke(builder: ParametersBuilder) {
        builder.apply {
            appendParam("country_id", userBasicInfo.countryId)
            // A null aempId falls back to the user's own empId.
            appendParam("aemp_id", aempId ?: userBasicInfo.empId)
            appendParam("start_date", startDate)
            appendParam("end_date", endDate)
            appendParam("level", level)
            // The category id is sent under the itcg_id key.
            appendParam("itcg_id", categoryId)
        }
    }
}
