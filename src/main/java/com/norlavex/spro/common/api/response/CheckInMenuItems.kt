/*
 * A check-in menu entry as stored on the device, read back by OrderDao.
 */
package com.norlavex.spro.common.api.response

data class CheckInMenuItems(
    var id: Int = 0,
    var name: String = "",
    var code: String = "",
    var isMandatory: Boolean = false
)
