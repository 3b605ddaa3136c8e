/*
 * Describes the JSON body of a note listing as Kotlin classes mapped by Gson: a success flag and a
 * message wrap a list of notes. Each note carries assignment, site, status and type fields, image
 * names and a list of solutions. Each SerializedName fixes the JSON key, so renaming a property
 * leaves parsing unchanged.
 */
package com.velsator.work_note.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * builds the object through it, and keys absent from the JSON keep these defaults, such as an
 * empty data list.
 */
data class ManagerNoteDto(

    @SerializedName("data")
    val `data`: List<Data> = emptyList(),

    @SerializedName("message")
    val message: String = "",

    @SerializedName("success")
    val success: Boolean = false
) {
    /**
     * Only assignFromEmp, assignTo and assignToEmp are declared nullable, so code reading a note
     * must null-check those three.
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
        val images: List<String> = emptyList(),

        @SerializedName("note")
        val note: String = "",

        @SerializedName("note_id")
        val noteId: Int = 0,

        @SerializedName("site_id")
        val siteId: String = "",

        @SerializedName("site_name")
        val siteName: String = "",

        @SerializedName("solutions")
        val solutions: List<Solution> = emptyList(),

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
         * Holds one element of a note's solutions array; the assign and done times stay raw
         * strings and are never parsed here.
         */
        data class Solution(
            @SerializedName("job_assign_time")
            val jobAssignTime: String = "",
            @SerializedName("job_done_time")
            val jobDoneTime: String = "",
            @SerializedName("job_solution")
            val jobSolution: String = "",
            @SerializedName("job_solution_img")
            val jobSolutionImg: List<String> = emptyList(),
            @SerializedName("job_status")
            val jobStatus: String = ""
        )
    }
}
