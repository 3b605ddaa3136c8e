/*
 * Cash payment of an invoice collection: one collection request holding every invoice line paid in
 * cash, with the cash row of the multiple-collection adapter as its header. The short or excess
 * amount and its type travel with it only when there is no cheque or online row to carry them.
 */
package com.norlavex.spro.collectionModuleUAE.view

import com.norlavex.spro.collectionModuleUAE.model.SiteWiseCollectionDetailsData
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.extension.last3Characters
import com.norlavex.spro.common.extension.roundDecimals
import com.norlavex.spro.common.utility.User
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

/**
 * cashCollectionList holds the invoice lines paid in cash. items[0] supplies the header fields, so
 * items must not be empty. The refs carry the short or excess type and amount.
 */
internal suspend fun ManualInvoiceCollectionActivity.cashCollectionAsync(
    cashCollectionList: List<SiteWiseCollectionDetailsData>,
    items: List<SiteWiseCollectionDetailsData>,
    exStType: Ref.IntRef,
    exStAmount: Ref.DoubleRef
) {
    // With no cash lines, no request is sent.
    if (cashCollectionList.isEmpty()) return
    // Cash carries the short or excess amount only when there are no cheque rows and no online
    // rows.
    val carriesExtra = multipleCollectionModeAdapter.chequeList.isEmpty() && multipleCollectionModeAdapter.onlineList.isEmpty()
    val cash = multipleCollectionModeAdapter.cashObject
    val upiAmt = if (carriesExtra && exStType.element == 42) exStAmount.element else 0.0
    val collDetList = JSONArray()
    var totalAmt = 0.0
    cashCollectionList.forEachIndexed { index, dt ->
        if (dt.collAmount > 0.0 || dt.type == 2 || dt.type == 19 || (dt.reqAmount == dt.approvedAmount && dt.collAmount == 0.0)) {
            // Types 2 and 19 send their whole due amount. Other types send only their cash part.
            val finalAmt = if (dt.type == 2 || dt.type == 19) dt.dueAmount else dt.cashAmount
            // Other types whose approved amount equals the due amount send the fixed "0.00001".
            // Otherwise the amount is rounded, and the last line gets upiAmt added.
            val tempAmount = if (dt.type != 2 && dt.type != 19 && dt.approvedAmount == dt.dueAmount) "0.00001"
            else roundDecimals(finalAmt + if (index == cashCollectionList.lastIndex) upiAmt else 0.0).toString()
            // The total is summed from the Coll_Amt strings exactly as sent.
            totalAmt += tempAmount.toDouble()
            val collectionDet: Map<Any, Any?> = mapOf(
                "ACMP_CODE" to dt.companyCode,
                "ORDM_ORNM" to dt.orderCode,
                "AEMP_ID" to dt.srId.toString(),
                "AEMP_USNM" to dt.srCode,
                "aemp_name" to dt.srName,
                "WH_ID" to dt.warehouseId,
                "SITE_ID" to dt.siteId.toString(),
                "SITE_CODE" to dt.siteCode,
                "site_name" to dt.siteName,
                "DM_CODE" to dt.deliveryManCode,
                "IBS_INVOICE" to dt.ibsInvoice,
                "Due_Amt" to roundDecimals(dt.dueAmount).toString(),
                "Coll_Amt" to tempAmount,
                "Type" to dt.type.toString(),
                "CredStatus" to dt.creditStatus.toString()
            )
            collDetList.put(JSONObject(collectionDet))
        }
    }
    // Type 40 or 43 adds the amount to the header total, and type 42 subtracts it. For example,
    // with lines of 100 and 50 and type 42 with 5, the last line sends 55, the sum is 155, and the
    // header sends 150.
    if (carriesExtra && (exStType.element == 40 || exStType.element == 43)) totalAmt += exStAmount.element
    else if (carriesExtra && exStType.element == 42) totalAmt -= exStAmount.element

    val selectedDocIbsList = cashCollectionList.joinToString(",") {
        "${if (it.type == 2) "R" else "O"}${it.orderCode.takeLast(4)}"
    }
    // A partyType of 1 picks the site-wise endpoint; any other value picks the group endpoint. The
    // reference ends in the last 3 characters of the employee ID followed by "20". The callback
    // gets the cash lines.
    ApiInterface.create().submitCollectionUae(
        if (partyType == 1) "api/v2/OrderModuleDataUAE/SubmitSiteWiseInvoiceCollection" else "api/v2/OrderModuleDataUAE/SubmitGroupSiteWiseInvoiceCollection",
        User.getInstance().countryId,
        items[0].salesGroupId,
        items[0].siteId,
        items[0].siteCode,
        cash?.collectionType ?: "Cash",
        cash?.chequeImage.orEmpty(),
        cash?.chequeNo.orEmpty(),
        roundDecimals(totalAmt).toString(),
        User.getInstance().empId.toString(),
        User.getInstance().userName,
        items[0].deliveryManCode,
        cash?.bankName.orEmpty(),
        currDate,
        items[0].companyCode,
        items[0].warehouseId,
        if (carriesExtra) exStAmount.element.toString() else "0.0",
        if (carriesExtra) exStType.element.toString() else "0",
        "${last3Characters(user.empId.toString())}20",
        selectedDocIbsList,
        collDetList.toString()
    ).enqueue(OnlineCollectionUploadCallback(this, exStAmount, exStType, items, cashCollectionList))
}
