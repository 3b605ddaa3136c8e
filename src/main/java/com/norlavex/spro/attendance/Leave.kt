/*
 * A leave (or a force leave given by a manager) saved on the device until it is uploaded.
 */
package com.norlavex.spro.attendance

data class Leave(
    var id: Int = 0,
    var leaveId: String = "",
    var empId: Int = 0,
    var createdBy: Int = 0,
    var fromDate: String = "",
    var toDate: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var dayCount: Double = 0.0,
    var halfDay: Int = 0,
    var reason: String = "",
    var address: String = "",
    var sync: Int = 0
)
