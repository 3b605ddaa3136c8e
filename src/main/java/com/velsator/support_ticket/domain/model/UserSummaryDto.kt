/*
 * Describes a JSON response that Gson fills: a code, status and message envelope wrapping a list
 * of per-user summary rows. Every property is nullable with a null default, so a key absent from
 * the JSON leaves its field null instead of failing the parse.
 */
package com.velsator.support_ticket.domain.model

import com.google.gson.annotations.SerializedName

data class UserSummaryDto(

	@field:SerializedName("code")
	val code: Int? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("users_summery")
	val usersSummery: List<UsersSummery>? = null
){
	data class UsersSummery(

		@field:SerializedName("aemp_usnm")
		val aempUsnm: String? = null,

		@field:SerializedName("aemp_name")
		val aempName: String? = null,

		@field:SerializedName("aemp_id")
		val aempId: Int? = null,

		@field:SerializedName("aemp_mobile")
		val aempMobile: String? = null,

		@field:SerializedName("aemp_limg")
		val aempLimg: String? = null,

		@field:SerializedName("aemp_icmg")
		val aempIcmg: String? = null,

		@field:SerializedName("role_id")
		val roleId: Int? = null,

		@field:SerializedName("attn_time")
		val attnTime: String? = null,

		@field:SerializedName("ordm_time")
		val ordmTime: String? = null,

		@field:SerializedName("ordm_amnt")
		val ordmAmnt: String? = null,

		@field:SerializedName("total_sr")
		val totalSr: Int? = null,

		@field:SerializedName("total_site")
		val totalSite: Double? = null,

		@field:SerializedName("productive_visit")
		val productiveVisit: Double? = null,

		@field:SerializedName("total_unique_visit")
		val totalUniqueVisit: Double? = null,

		@field:SerializedName("geo_lat")
		var geoLat: Double? = null,

		@field:SerializedName("geo_lon")
		var geoLon: Double? = null
	)

}
