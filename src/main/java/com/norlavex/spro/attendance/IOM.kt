/*
 * An IOM request saved on the device until it is uploaded.
 */
package com.norlavex.spro.attendance

data class IOM(
    var id: Int = 0,
    var iomId: String = "",
    var fromDate: String = "",
    var toDate: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var dayCount: Double = 0.0,
    var reason: String = "",
    var sync: Int = 0
)
