/*
 * One page of machines: each machine with its id, name, the names of its business unit, location,
 * building, section, level and line, and whether it is enabled; lastPage is the number of pages.
 */
package com.velsator.addmachine.domain.response_model

import com.google.gson.annotations.SerializedName

data class MachinesResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: MachinesData
) {
    data class MachinesData(@SerializedName("machines") val machines: Machines)
    data class Machines(
        @SerializedName("data")
        val machinesList: List<Machine>,
        @SerializedName("last_page")
        val lastPage: Int
    )
    data class Machine(
        @SerializedName("id")
        val id: Int,
        @SerializedName("smmc_name")
        val name: String,
        @SerializedName("smbu_name")
        val businessUnitName: String?,
        @SerializedName("smlc_name")
        val locationName: String?,
        @SerializedName("smbl_name")
        val buildingName: String?,
        @SerializedName("smsn_name")
        val sectionName: String?,
        @SerializedName("smlv_name")
        val levelName: String?,
        @SerializedName("smln_name")
        val lineName: String?,
        @SerializedName("enabled")
        val enabled: Int
    )
}
