/*
 * Describes the JSON reply that details one space program for an outlet, so that Gson can turn it
 * into a ProgramDetails tree in one pass. The outer class holds the reply code, status and
 * message, a gift amount, and four nested parts: the outlet's record, the program itself, the
 * items to display and the free items to give. Each property takes its value from the JSON key
 * named in its SerializedName annotation. The key strings must match the payload exactly, while
 * the Kotlin property names can change freely. Nothing here parses or checks values, and dates
 * stay as strings.
 */
package com.norlavex.spro.spaceManagement.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the whole tree from one object. outlet_details and space_program must be JSON
 * objects, and space_item and space_free_item must be arrays of objects, each mapped to the nested
 * class of its property type. None of these classes has a no-arg constructor, so by default Gson
 * allocates them without calling a constructor. As a result, a missing key leaves even a non-null
 * property null at runtime instead of failing during parsing.
 */
data class ProgramDetails(
    @SerializedName("code") val code: Int,
    @SerializedName("status") val status: String,
    @SerializedName("outlet_details") val outlet: OutletDetails,
    @SerializedName("space_program") val spaceProgram: SpaceProgram,
    @SerializedName("space_item") val spaceItems: List<SpaceItem>,
    @SerializedName("space_free_item") val spaceFreeItems: List<SpaceFreeItem>,
    @SerializedName("gift_amnt") val giftAmount: Int,
    @SerializedName("message") val message: String
){
    /**
     * Only applyDate and applyImage are declared nullable, so code that reads the other fields
     * assumes the server always sends them. Several keys repeat ones in SpaceProgram, such as
     * spcm_id, spcm_name, vefiry_user and load_user. The two copies are read independently, and
     * nothing here keeps them equal.
     */
    data class OutletDetails(
        @SerializedName("id") val id: Int,
        @SerializedName("spcm_id") val spcmId: Int,
        @SerializedName("spcm_name") val spcmName: String,
        @SerializedName("spcm_code") val spcmCode: String,
        @SerializedName("start_date") val startDate: String,
        @SerializedName("end_date") val endDate: String,
        @SerializedName("site_name") val siteName: String,
        @SerializedName("site_name_bn") val siteNameBn: String,
        @SerializedName("site_code") val siteCode: String,
        @SerializedName("site_mob1") val siteMob1: String,
        @SerializedName("site_adrs") val siteAdrs: String,
        @SerializedName("site_adrs_bn") val siteAdrsBn: String,
        @SerializedName("site_owner") val siteOwner: String,
        @SerializedName("site_imge") val siteImge: String,
        @SerializedName("geo_lat") val geoLat: Double,
        @SerializedName("geo_lon") val geoLon: Double,
        @SerializedName("role_id") val roleId: Int,
        @SerializedName("category_id") val categoryId: Int,
        @SerializedName("category_name") val categoryName: String,
        @SerializedName("request_amnt") val requestAmnt: Int,
        @SerializedName("apr_itm_qty") val aprItmQty: Int,
        @SerializedName("apr_item_id") val aprItemId: String,
        @SerializedName("apr_item_name") val aprItemName: String,
        @SerializedName("apr_item_code") val aprItemCode: String,
        @SerializedName("attr3") val attr3: Int,
        @SerializedName("vefiry_user") val vefiryUser: Int,
        @SerializedName("approve_user") val approveUser: Int,
        @SerializedName("load_user") val loadUser: Int,
        @SerializedName("apply_date") val applyDate: String?,
        @SerializedName("apply_image") val applyImage: String?,
        @SerializedName("verify_image") val verifyImage: String,
        @SerializedName("program_type") val programType: String,
        @SerializedName("program_type_id") val programTypeId: Int,
        @SerializedName("acc_type") val accType: String,
        @SerializedName("lfcl_name") val lfclName: String,
        @SerializedName("lfcl_id") val lfclId: Int,
        @SerializedName("request_staff_id") val requestStaffId: Int,
        @SerializedName("requested_sr_name") val requestedSrName: String,
        @SerializedName("request_staff_code") val requestStaffCode: String,
        @SerializedName("verify_staff_id") val verifyStaffId: Int,
        @SerializedName("verify_staff_name") val verifyStaffName: String,
        @SerializedName("verify_staff_code") val verifyStaffCode: String,
        @SerializedName("approved_staff_id") val approvedStaffId: Int,
        @SerializedName("approved_staff_name") val approvedStaffName: String,
        @SerializedName("approved_staff_code") val approvedStaffCode: String,
        @SerializedName("load_staff_id") val loadStaffId: Int,
        @SerializedName("load_staff_name") val loadStaffName: String,
        @SerializedName("load_staff_code") val loadStaffCode: String
    )

    /**
     * spaceFeatureId is the only property with a default, and that null default applies only when
     * Kotlin code calls the constructor. A JSON object without spft_id also yields null, because
     * Gson leaves unset fields empty. is_multiple, gift_is_national and amnt_is_national are typed
     * Int, so the payload must send them as numbers, since a JSON true or false makes Gson throw
     * while parsing.
     */
    data class SpaceProgram(
        @SerializedName("id") val id: Int,
        @SerializedName("spcm_name") val name: String,
        @SerializedName("spcm_code") val code: String,
        @SerializedName("spcm_sdat") val startDate: String,
        @SerializedName("spcm_edat") val endDate: String,
        @SerializedName("spcm_exdt") val extendedDate: String,
        @SerializedName("spcm_type") val type: String,
        @SerializedName("spcm_qyfr") val quantityFrequency: String,
        @SerializedName("spcm_slgp") val sellingGroup: Int,
        @SerializedName("spft_id") val spaceFeatureId: Int?=null,
        @SerializedName("spft_amnt") val spaceFeatureAmount: Int,
        @SerializedName("cont_id") val contractId: Int,
        @SerializedName("lfcl_id") val localFacilityId: Int,
        @SerializedName("aemp_iusr") val createdUserId: Int,
        @SerializedName("aemp_eusr") val editedUserId: Int,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("updated_at") val updatedAt: String,
        @SerializedName("vefiry_user") val verifiedUser: Int,
        @SerializedName("approve_user") val approvedUser: Int,
        @SerializedName("load_user") val loadUser: Int,
        @SerializedName("var") val varField: Int,
        @SerializedName("attr1") val attribute1: String,
        @SerializedName("attr2") val attribute2: String,
        @SerializedName("attr3") val attribute3: Int,
        @SerializedName("attr4") val attribute4: Int,
        @SerializedName("is_multiple") val isMultiple: Int,
        @SerializedName("gift_is_national") val giftIsNational: Int,
        @SerializedName("amnt_is_national") val amountIsNational: Int,
        @SerializedName("spcm_imge") val image: String
    )

    /**
     * Each object in the space_item array becomes one of these, with displayQuantity read as a
     * plain Int. An empty array gives an empty list, while a missing space_item key leaves
     * spaceItems null.
     */
    data class SpaceItem(
        @SerializedName("item_id") val itemId: Int,
        @SerializedName("item_name") val itemName: String,
        @SerializedName("item_code") val itemCode: String,
        @SerializedName("display_quantity") val displayQuantity: Int,
        @SerializedName("spcm_id") val spaceProgramId: Int
    )

    /**
     * Has the same shape as SpaceItem, except that gift_quantity takes the place of
     * display_quantity. It fills spaceFreeItems from the space_free_item array.
     */
    data class SpaceFreeItem(
        @SerializedName("item_id") val itemId: Int,
        @SerializedName("item_name") val itemName: String,
        @SerializedName("item_code") val itemCode: String,
        @SerializedName("gift_quantity") val giftQuantity: Int,
        @SerializedName("spcm_id") val spaceProgramId: Int
    )

}
