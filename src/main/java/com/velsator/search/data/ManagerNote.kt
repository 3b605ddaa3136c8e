/*
 * Describes a JSON reply of notes: an envelope with a success flag and message wraps a list of
 * notes, and each note holds its own list of solution entries. Gson matches fields by their
 * @SerializedName keys, so a property name can differ from its key, as images reads image_name.
 */
package com.velsator.search.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and keys absent from the
 * reply keep these defaults.
 */
data class ManagerNote(
    @SerializedName("data")
    val `data`: List<Data> = listOf(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("success")
    val success: Boolean = false
) {
    /**
     * Only assignFromEmp, assignTo and assignToEmp are nullable, so only they need null checks
     * when read.
     */
    data class Data(
        @SerializedName("assign_from")
        val assignFrom: Int = 0,
        @SerializedName("assign_from_emp")
        val assignFromEmp: String? = "",
        @SerializedName("assign_status")
        val assignStatus: String = "",
        @SerializedName("assign_to")
        val assignTo: Int? = 0,
        @SerializedName("assign_to_emp")
        val assignToEmp: String? = "",
        @SerializedName("date_time")
        val dateTime: String = "",
        @SerializedName("emp_id")
        val empId: Int = 0,
        @SerializedName("emp_name")
        val empName: String = "",
        @SerializedName("image_name")
        val images: List<String> = listOf(),
        @SerializedName("note")
        val note: String = "",
        @SerializedName("note_id")
        val noteId: Int = 0,
        @SerializedName("site_id")
        val siteId: String = "",
        @SerializedName("site_name")
        val siteName: String = "",
        @SerializedName("solutions")
        val solutions: List<Solution> = listOf(),
        @SerializedName("status_id")
        val statusId: Int = 0,
        @SerializedName("status_name")
        val statusName: String = "",
        @SerializedName("title")
        val title: String = "",
        @SerializedName("type_id")
        val typeId: Int = 0,
        @SerializedName("type_name")
        val typeName: String = ""
    ) {
        /**
         * One entry of a note's solutions list; times stay as raw strings, with no date parsing.
         */
        data class Solution(
            @SerializedName("job_assign_time")
            val jobAssignTime: String = "",
            @SerializedName("job_done_time")
            val jobDoneTime: String = "",
            @SerializedName("job_solution")
            val jobSolution: String = "",
            @SerializedName("job_solution_img")
            val jobSolutionImg: List<String> = listOf(),
            @SerializedName("job_status")
            val jobStatus: String = ""
        )
    }
}
