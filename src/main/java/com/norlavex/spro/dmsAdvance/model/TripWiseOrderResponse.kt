/*
 * Describes the JSON body of a trip-wise collection reply for Gson: a list of per-collection
 * records plus one nested trip object, each field bound to its wire key by @SerializedName.
 */
package com.norlavex.spro.dmsAdvance.model

import com.google.gson.annotations.SerializedName

data class TripWiseOrderResponse(
    @SerializedName("all_collection_data")
    val allCollectionData: List<AllCollectionData>,

    @SerializedName("trip_collection_data")
    val tripCollectionData: TripWiseOrderResponse2
) {
    /**
     * One collection entry; keys must match exactly, so site_name stays lowercase while the rest
     * are uppercase. Gson fills fields by reflection, so a key missing from the JSON leaves a
     * non-null property null.
     */
    data class AllCollectionData(
        @SerializedName("AEMP_ID")
        val aEMPID: Int,

        @SerializedName("BANK_NAME")
        val bANKNAME: String,

        @SerializedName("CHECK_DATE")
        val cHECKDATE: String,

        @SerializedName("CHECK_NUMBER")
        val cHECKNUMBER: String,

        @SerializedName("COLL_DATE")
        val cOLLDATE: String,

        @SerializedName("COLLECTION_AMNT")
        val cOLLECTIONAMNT: Double,

        @SerializedName("COLLECTION_TYPE")
        val cOLLECTIONTYPE: String,

        @SerializedName("COLL_NUMBER")
        val cOLLNUMBER: String,

        @SerializedName("CRECIT_AMNT")
        val cRECITAMNT: Double,

        @SerializedName("SITE_CODE")
        val sITECODE: String,

        @SerializedName("site_name")
        val siteName: String,

        @SerializedName("SITE_ID")
        val sITEID: String,

        @SerializedName("TRANSACTION_ID")
        val tRANSACTIONID: String,

        @SerializedName("WH_ID")
        val wHID: String
    )
}
