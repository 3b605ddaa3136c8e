/*
 * Holds the integer id of one site, with no serialized-name override.
 */
package com.norlavex.spro.common.api.response

data class PendingSite(
    val siteId: Int,
    var tripNo: String = ""
)
