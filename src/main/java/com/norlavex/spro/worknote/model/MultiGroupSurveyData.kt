/*
 * Gson model that maps the "salesGroups" JSON array to salesGroup.
 */
package com.norlavex.spro.worknote.model

import com.google.gson.annotations.SerializedName

data class MultiGroupSurveyData(
    @SerializedName("salesGroups")
    val salesGroup: List<SurveySalesGroupResponse>
)
