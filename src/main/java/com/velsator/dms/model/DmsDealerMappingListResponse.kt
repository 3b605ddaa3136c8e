/*
 * The dealer mapping reply: the distributors mapped to the signed-in user. A missing list reads as
 * null, which callers turn into an empty list.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName

data class DmsDealerMappingListResponse(
    @SerializedName("data")
    val data: List<Distributor>? = null
)
