/*
 * Gson-mapped gift item with its code, numeric id and name, read from snake_case JSON keys.
 */
package com.norlavex.spro.spaceManagement.model

import com.google.gson.annotations.SerializedName

data class GiftItem(

	@field:SerializedName("item_code")
	val itemCode: String,

	@field:SerializedName("item_id")
	val itemId: Int,

	@field:SerializedName("item_name")
	val itemName: String
)
