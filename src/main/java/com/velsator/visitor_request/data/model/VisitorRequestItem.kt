/*
 * Holds one visitor request as Gson reads it from JSON, with each field bound to its JSON key by
 * @SerializedName. Yes/no flags arrive as integers, and the helper methods turn them into
 * booleans, which the domain mapper reads instead of the raw numbers.
 */
package com.velsator.visitor_request.data.model

import com.google.gson.annotations.SerializedName

data class VisitorRequestItem(
    @SerializedName("id") val id: Int,
    @SerializedName("mobile") val mobileNumber: String,
    @SerializedName("name") val name: String,
    @SerializedName("organization") val company: String,
    @SerializedName("date") val date: String,
    @SerializedName("time") val time: String,
    @SerializedName("person_no") val numberOfVisitors: Int,
    @SerializedName("special_requirement") val hasSpecialRequirements: Int,
    @SerializedName("lunch") val lunch: Int? = null,
    @SerializedName("dinner") val dinner: Int? = null,
    @SerializedName("snacks") val snacks: Int? = null,
    @SerializedName("visiting_code") val visitingCode: String,
    @SerializedName("status") val status: Int,
    @SerializedName("staff_id") val staffId: String,
    @SerializedName("staff_name") val staffName: String,
    @SerializedName("host_staff_id") val hoststaffId: String? = null,
    @SerializedName("host_staff_name") val hoststaffName: String? = null,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("comment") val comment: String? = null
) {
    // Helper functions to convert integer values to boolean
    fun getHasSpecialRequirementsBoolean(): Boolean = hasSpecialRequirements == 1
    /**
     * Only the value 1 counts as true, so a missing (null) meal field, 0 or any other number all
     * give false.
     */
    fun getLunchBoolean(): Boolean = lunch == 1
    fun getDinnerBoolean(): Boolean = dinner == 1
    fun getSnacksBoolean(): Boolean = snacks == 1
}
