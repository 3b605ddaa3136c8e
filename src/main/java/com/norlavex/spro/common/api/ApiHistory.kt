/*
 * Holds one API history record, with a default for every mutable field.
 */
package com.norlavex.spro.common.api

data class ApiHistory(
    var id: Int = 0,
    var type: Int = 0,
    var empId: Int = 0,
    var api: String = "",
    var msg: String = "",
    var createdAt: String = ""
)
