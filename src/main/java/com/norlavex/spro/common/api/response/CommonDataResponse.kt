/*
 * Holds the shared reference lists delivered in one response. Gson reads each list from the JSON
 * key named in its annotation, so a property can be renamed freely, but the key string must match
 * the server's key exactly.
 */
package com.norlavex.spro.common.api.response

import com.google.gson.annotations.SerializedName
import com.norlavex.spro.businessObject.Bank
import com.norlavex.spro.businessObject.NoteType
import com.norlavex.spro.businessObject.OrderCancelReason
import com.norlavex.spro.order.model.ApprovedRoute
import com.norlavex.spro.order.model.MspItem
import com.norlavex.spro.orderUAE.model.Reason
import com.norlavex.spro.promotionGallery.`object`.PromoGallery
import com.norlavex.spro.worknote.model.SubNoteType
import com.velsator.core.shared.model.Distribution
import com.velsator.core.shared.model.Route

/**
 * Gson sets these fields by reflection rather than through this constructor, so a key missing from
 * the JSON can leave a list declared non-null as null at runtime. The Reason type is read from two
 * different keys.
 */
data class CommonDataResponse(
    @SerializedName("sr_route_data") val routes: List<Route>,
    @SerializedName("note_type") val noteTypes: List<NoteType>,
    @SerializedName("sub_note_type") val subNoteTypes: List<SubNoteType.SubNote>,
    @SerializedName("distribution_info") val distributions: List<Distribution>,
    @SerializedName("non_productive_reason") val reasons: List<Reason>,
    @SerializedName("grv_reason") val grvReasons: List<Reason>,
    @SerializedName("msp_item_data") val mspItems: List<MspItem>,
    @SerializedName("promotion_gallery") val promoGallery: List<PromoGallery>,
    @SerializedName("web_url") val webUrl: List<WebUrl>,
    @SerializedName("order_cancel_reason") val orderCancelReason: List<OrderCancelReason>,
    @SerializedName("bank_list") val bankList: List<Bank>,
    @SerializedName("approved_route_list") val approvedRouteList: List<ApprovedRoute>
)
