/*
 * The employee report reply: its reports, of which the screen shows the first.
 */
package com.norlavex.spro.report.model

import com.google.gson.annotations.SerializedName

data class ResponseReport(@SerializedName("reports") val reports: List<Report> = emptyList())
