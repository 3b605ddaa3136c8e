/*
 * The outlets the user has already verified.
 */
package com.norlavex.spro.outletVerify.models

import com.google.gson.annotations.SerializedName

data class VerifiedOutletResponse(@SerializedName("verified_list") val verifiedList: List<Verified>) {
    data class Verified(@SerializedName("site_code") val siteCode: String)
}
