/*
 * The sales groups the user belongs to, for the leader boards.
 */
package com.norlavex.spro.common.api.response

import com.google.gson.annotations.SerializedName
import com.norlavex.spro.businessObject.SalesGroup

data class UserMultiGroupData(@SerializedName("sales_group") val salesGroup: List<SalesGroup>)
