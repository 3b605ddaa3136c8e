/*
 * The attendance report reply as the field-force attendance screens read it: the roles that the
 * report can be filtered by, each with its id, code and name.
 */
package com.norlavex.spro.report.model

import com.google.gson.annotations.SerializedName

data class AttendanceReportResponse(@SerializedName("receive_data") val receiveData: ReceiveData?) {
    data class ReceiveData(@SerializedName("roles") val roles: List<Role>?) {
        data class Role(
            @SerializedName("id") val id: Int,
            @SerializedName("role_code") val roleCode: String,
            @SerializedName("role_name") val roleName: String
        )
    }
}
