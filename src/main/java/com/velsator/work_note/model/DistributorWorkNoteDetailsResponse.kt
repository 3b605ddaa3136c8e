/*
 * Describes the JSON reply for one distributor work note so that Gson can map it onto Kotlin
 * objects. The outer response carries a success flag and a message, and it nests a NoteResult that
 * holds lists of StockItem and ImageFile, so a single parse fills the whole tree.
 */
package com.velsator.work_note.model

import com.google.gson.annotations.SerializedName

data class DistributorWorkNoteDetailsResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("note_id") val noteId: String,
    @SerializedName("result") val result: NoteResult
) {

    /**
     * Gson does not check properties typed without ?, because it fills them by reflection, so a
     * missing key can still leave them null at runtime.
     */
    data class NoteResult(
        @SerializedName("note_id") val noteId: Int,
        @SerializedName("aemp_id") val aempId: Int,
        @SerializedName("dvit_id") val dvitId: Int,
        @SerializedName("dlrm_id") val dlrmId: Int,
        @SerializedName("dtyp_id") val dtypId: Int,
        @SerializedName("type") val dType: String,
        @SerializedName("dlrm_code") val dlrmCode: String,
        @SerializedName("dlrm_name") val dlrmName: String,
        @SerializedName("dvit_date") val dvitDate: String,
        @SerializedName("mktm_credit") val mktmCredit: String?,
        @SerializedName("mnth_sales") val mnthSales: String,
        @SerializedName("dlrm_cnam") val companyName: String,
        @SerializedName("own_vchk") val ownVchk: Int,
        @SerializedName("own_vcont") val ownVcont: Int,
        @SerializedName("hird_vchk") val hirdVchk: Int,
        @SerializedName("hird_vcont") val hirdVcont: Int,
        @SerializedName("retailer_scheme") val retailerScheme: Int,
        @SerializedName("bill_chek") val billChek: Int,
        @SerializedName("solo_dist") val soloDist: Int,
        @SerializedName("any_prbl") val anyPrbl: String,
        @SerializedName("any_sugg") val anySugg: String?,
        @SerializedName("geo_lat") val geoLat: String,
        @SerializedName("geo_lon") val geoLon: String,
        @SerializedName("damageStocks") val damageStocks: List<StockItem>,
        @SerializedName("shortExpiryStocks") val shortExpiryStocks: List<StockItem>,
        @SerializedName("slowMovingStocks") val slowMovingStocks: List<StockItem>,
        @SerializedName("presentStocks") val presentStocks: List<StockItem>,
        @SerializedName("imageListFile") val imageListFile: List<ImageFile>
    )

    /**
     * One row type serves all four stock lists. stokDate, amimQnty, dstkRemk and imageUrl are
     * nullable, and amimId is a String, unlike the other ids.
     */
    data class StockItem(
        @SerializedName("dstk_id") val dstkId: Int,
        @SerializedName("dvit_id") val dvitId: Int,
        @SerializedName("styp_id") val stypId: Int,
        @SerializedName("amim_code") val amimCode: String,
        @SerializedName("amim_name") val amimName: String,
        @SerializedName("amim_id") val amimId: String,
        @SerializedName("expr_date") val exprDate: String,
        @SerializedName("stok_date") val stokDate: String?,
        @SerializedName("amim_qnty") val amimQnty: Int?,
        @SerializedName("dstk_remk") val dstkRemk: String?,
        @SerializedName("image_url") val imageUrl: String?
    )

    data class ImageFile(
        @SerializedName("dvit_id") val dvitId: Int,
        @SerializedName("dvim_id") val dvimId: Int,
        @SerializedName("dimg_path") val dimgPath: String
    )
}
