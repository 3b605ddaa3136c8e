/*
 * One choice of the report filter dialogs: the shown name, the id sent to the report, and whether
 * it is ticked.
 */
package com.norlavex.spro.dmsAdvance.view.report.model

data class SpinnerItem(
    val name: String,
    val id: String,
    var isChecked: Boolean = false
)
