/*
 * Gson-mapped reply to assigning an outlet, carrying a message, request and response times, and a
 * numeric status.
 */
package com.norlavex.spro.spaceManagement.model

import com.google.gson.annotations.SerializedName

data class AssignOutletRes(

	@field:SerializedName("message")
	val message: String,

	@field:SerializedName("request_time")
	val requestTime: String,

	@field:SerializedName("response_time")
	val responseTime: String,

	@field:SerializedName("status")
	val status: Int
)
