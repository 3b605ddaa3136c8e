/*
 * Gson-mapped reply for loading items: a message, request and response times, plus separate
 * numeric status and success fields.
 */
package com.norlavex.spro.spaceManagement.model

import com.google.gson.annotations.SerializedName

data class LoadItemResponse(

	@field:SerializedName("message")
	val message: String,

	@field:SerializedName("request_time")
	val requestTime: String,

	@field:SerializedName("response_time")
	val responseTime: String,

	@field:SerializedName("status")
	val status: Int,

	@field:SerializedName("success")
	val success: Int
)
