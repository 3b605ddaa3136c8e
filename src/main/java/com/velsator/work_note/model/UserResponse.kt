/*
 * Gson maps a JSON reply into success, message and an optional data block listing sales groups.
 */
package com.velsator.work_note.model

import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message") val message: String = "",
    @SerializedName("data") val data: UserData? = null
) {
    /**
     * The property slgp_names is filled from the JSON key slgp_ids, each entry being a Group of id
     * and slgp_name.
     */
    data class UserData(
        @SerializedName("slgp_ids") val slgp_names: List<Group> = emptyList()
    )

    data class Group(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("slgp_name") val name: String = ""
    )
}
