/*
 * Models the JSON payload of a work note report for Gson. An envelope with a success flag and a
 * message wraps a list of notes. Each note nests its question details, the users it was assigned
 * to and the solutions recorded against it. Gson matches each property to its JSON key by the
 * SerializedName string, not the Kotlin name, so renaming a property leaves parsing intact but
 * editing an annotation string changes which key is read.
 */
package com.velsator.work_note.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a constructor call that omits values gets an empty list, an
 * empty message and false success, and Kotlin also emits a no-argument constructor for this class.
 */
data class WorkNoteReport(
    @SerializedName("data")
    val data: List<Data> = listOf(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("success")
    val success: Boolean = false
) {
    /**
     * Several Kotlin names differ from their keys, such as starMark for rating, status for
     * assign_status and noteTypeCode for note_code. isEditable and isSolved have no defaults and
     * are Ints rather than Booleans, so code that builds a Data directly must pass both numbers.
     */
    data class Data(
        @SerializedName("details")
        val details: List<Detail> = listOf(),
        @SerializedName("geo_addr")
        val geoAddr: String = "",
        @SerializedName("geo_lat")
        val geoLat: Double = 0.0,
        @SerializedName("geo_lon")
        val geoLon: Double = 0.0,
        @SerializedName("nimg_imag")
        val nimgImag: List<String> = listOf(),
        @SerializedName("note_body")
        val noteBody: String = "",
        @SerializedName("note_date")
        val noteDate: String = "",
        @SerializedName("note_time")
        val noteTime: String = "",
        @SerializedName("note_id")
        val noteId: Int = 0,
        @SerializedName("note_code")
        val noteTypeCode: String = "",
        @SerializedName("note_type")
        val noteTypeName: String = "",
        @SerializedName("site_code")
        val siteCode: String = "",
        @SerializedName("site_name")
        val siteName: String = "",
        @SerializedName("owner_name")
        val ownerName: String = "",
        @SerializedName("owner_mobile")
        val ownerMobile: String = "",
        @SerializedName("rating")
        val starMark: Float = 0f,
        @SerializedName("assign_from")
        val assignForm: String? = "",
        @SerializedName("assign_from_emp")
        val assignFormEmp: String? = "",
        @SerializedName("assign_to")
        val assignTo: List<AssignedUser> = listOf(),
        @SerializedName("solutions")
        val solutions: List<Solution> = listOf(),
        @SerializedName("assign_status")
        val status: String = "",
        @SerializedName("machine_name")
        val machineName: String = "",
        @SerializedName("location_name")
        val location: String = "",
        @SerializedName("business_unit")
        val businessUnit: String = "",
        @SerializedName("section_name")
        val section: String = "",
        @SerializedName("is_editable")
        var isEditable: Int,
        @SerializedName("is_solved")
        var isSolved: Int,
        @SerializedName("note_titl")
        var noteTitle: String = "",
    ) {
        // One row of a note's details, pairing each id with its display name and adding a list of
        // meeting point strings.
        data class Detail(
            @SerializedName("note_id")
            val noteId: Int = 0,
            @SerializedName("ntpe_id")
            val ntpeId: Int = 0,
            @SerializedName("ntpe_name")
            val ntpeName: String = "",
            @SerializedName("ntqs_id")
            val ntqsId: Int = 0,
            @SerializedName("meeting_points")
            val meetingPoints: List<String> = listOf(),
            @SerializedName("ntqs_name")
            val ntqsName: String = "",
            @SerializedName("topc_id")
            val topcId: Int = 0,
            @SerializedName("topc_name")
            val topcName: String = ""
        )

        // assignToAempId has no default, so building this in code needs it, while assignToEmp
        // falls back to N/A only when a constructor call leaves it out.
        data class AssignedUser(
            @SerializedName("job_assign_time")
            val jobAssignTime: String = "",
            @SerializedName("job_done_time")
            val jobDoneTime: String = "",
            @SerializedName("job_solution")
            val jobSolution: String = "",
            @SerializedName("assign_to")
            val assignTo: String = "",

            @SerializedName("assign_user")
            val assignToAempId: Int,

            @SerializedName("assign_to_emp")
            val assignToEmp: String? = "N/A",

            @SerializedName("assign_status")
            val assignStatus: String = "",
            @SerializedName("assign_emp_image")
            val image: String? = "",
            @SerializedName("assign_emp_mobile")
            val mobile: String? = "",
            @SerializedName("assign_emp_name")
            val name: String? = ""
        )

        // Reads the same job_* and assign_status keys as AssignedUser, but exposes the status as
        // jobStatus and adds a list of solution image strings.
        data class Solution(
            @SerializedName("job_assign_time")
            val jobAssignTime: String = "",
            @SerializedName("job_done_time")
            val jobDoneTime: String = "",
            @SerializedName("job_solution")
            val jobSolution: String = "",
            @SerializedName("job_solution_img")
            val jobSolutionImg: List<String> = listOf(),
            @SerializedName("assign_status")
            val jobStatus: String = "",
        )
    }
}
