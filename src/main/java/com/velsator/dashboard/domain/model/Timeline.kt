/*
 * Describes one timestamped, geolocated event on an activity timeline, with its kind given by
 * type.
 */
package com.velsator.dashboard.domain.model

data class Timeline(
    val time: Long,
    val outletName: String,
    val image: String,
    val description: String,
    val type: Type,
    val geoLat: Double,
    val geoLon: Double,
    val location: String,
    var totalNoteCount: Int
) {
    enum class Type(val nm: String, val id: String) {
        /**
         * toTimelineType matches on id, not on the nm label text.
         */
        Start("DAY START", "attn"), Note("NOTE", "note"), Visit("Non Productive", "visit"), Order("ORDER", "order"), End("DAY END", "end")
    }
}
