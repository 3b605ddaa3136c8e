/*
 * Maps a Gson-parsed reply whose data object wraps a category list; the nested classes mirror that
 * JSON nesting.
 */
package com.velsator.work_note.model

import com.google.gson.annotations.SerializedName

data class DealerItemCategoryResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: Data
) {
    data class Data(
        @SerializedName("categories") val categories: List<Category>
    )

    /**
     * Gson fills itcgName and itcgCode from the itcg_name and itcg_code keys.
     */
    data class Category(
        @SerializedName("id") val id: Int,
        @SerializedName("itcg_name") val itcgName: String,
        @SerializedName("itcg_code") val itcgCode: String
    )
}
