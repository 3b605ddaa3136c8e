/*
 * One sales group of the survey list (MultiGroupSurveyData.salesGroup): code and name from the
 * server; isChecked, sub_note and the picked image are filled in on the device.
 */
package com.norlavex.spro.worknote.model

import java.io.File

data class SurveySalesGroupResponse(
    val code: String = "",
    val name: String = "",
    var isChecked: Int = 0,
    var sub_note: String? = null,
    var image_path: String? = null,
    var image_name: String? = null,
    @Transient var image_file: File? = null
)
