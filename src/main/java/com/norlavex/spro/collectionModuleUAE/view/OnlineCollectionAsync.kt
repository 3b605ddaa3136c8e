/*
 * Online payments of an invoice collection, split the way cheques are: the invoice lines paid
 * online are spread over the online rows of the multiple-collection adapter in order, and one
 * collection request goes out per online row. The short or excess amount and its type travel
 * with the last online row only when no cheque carries them.
 */
package com.norlavex.spro.collectionModuleUAE.view

import com.norlavex.spro.collectionModuleUAE.model.SiteWiseCollectionDetailsData
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.extension.last3Characters
import com.norlavex.spro.common.extension.roundDecimals
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.utility.User

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

import org.json.JSONArray
import org.json.JSONObject

/**
 * Online rows are matched to invoice lines in order, then one request is sent for each row's
 * share.
 */
internal suspend inline fun ManualInvoiceCollectionActivity.onlineCollectionAsync(
    onlineCollectionList: List<SiteWiseCollectionDetailsData>,
    items: List<SiteWiseCollectionDetailsData>,
    exStType: Ref.IntRef,
    exStAmount: Ref.DoubleRef
) {
    // With no online lines, no request is sent.
    if (onlineCollectionList.isEmpty()) return
    // Online payments carry the short or excess amount only when there are no cheque rows; cash
    // rows do not matter here.
    val carriesExtra = multipleCollectionModeAdapter.chequeList.isEmpty()

    val onlineList = multipleCollectionModeAdapter.onlineList
    // Holds one list of invoice-line copies per online row, in the same order as onlineList.
    val onlineCollectionMultiDimenList = arrayListOf<List<SiteWiseCollectionDetailsData>>()
    onlineList.forEachIndexed { i, multipleCollectionModel ->
        val tempOnlineCollList = arrayListOf<SiteWiseCollectionDetailsData>()
        // The part of this online row's amount not yet assigned to a line.
        var tempOnlineAmount = multipleCollectionModel.amount
        for ((j, onlineCollection) in onlineCollectionList.withIndex()) {
            // A line that already has a payment row attached resumes from its running
            // temponlineAmount.
            if (onlineCollection.multipleCollectionModel != null) {
                // If temponlineAmount already equals collAmount minus the cash, cheque and GRV
                // parts, the line's online share is used up and the line is skipped.
                if (onlineCollection.temponlineAmount == (onlineCollection.collAmount - onlineCollection.cashAmount - onlineCollection.chequeAmount - onlineCollection.grvAdjustAmount)) {
                } else {
                    // The part of the line's collection still open for online payment.
                    val collLeft =
                        onlineCollection.collAmount - onlineCollection.temponlineAmount - onlineCollection.cashAmount - onlineCollection.chequeAmount - onlineCollection.grvAdjustAmount
                    // If the row covers what is open, the copy takes onlineAmount minus what
                    // earlier rows took. Otherwise the copy takes all that is left of the row.
                    tempOnlineAmount = if (tempOnlineAmount >= collLeft) {
                        val collAmt = onlineCollection.copy()
                        collAmt.multipleCollectionModel = multipleCollectionModel
                        onlineCollection.multipleCollectionModel = multipleCollectionModel
                        collAmt.onlineAmount =
                            onlineCollection.onlineAmount - onlineCollection.temponlineAmount
                        tempOnlineCollList.add(collAmt)

                        // The original line keeps a running total, so the next online row resumes
                        // where this one stopped.
                        onlineCollection.temponlineAmount += collAmt.onlineAmount

                        tempOnlineAmount - collAmt.onlineAmount

                    } else {
                        val collAmt = onlineCollection.copy()
                        collAmt.multipleCollectionModel = multipleCollectionModel
                        onlineCollection.multipleCollectionModel = multipleCollectionModel
                        collAmt.onlineAmount = tempOnlineAmount
                        tempOnlineCollList.add(collAmt)

                        onlineCollection.temponlineAmount += collAmt.onlineAmount

                        tempOnlineAmount - collAmt.onlineAmount
                    }

                    // Stops scanning lines once the row is used up. Rounding lets a tiny
                    // floating-point remainder count as zero.
                    if (roundDecimals(tempOnlineAmount) == 0.0) {
                        break
                    }
                }
            } else {
                // For a line not yet assigned, the row takes the whole onlineAmount if it can, or
                // else whatever the row has left. For example, with rows of 60 and 40, lines A and
                // B of 50 each, collAmount 50 and no cash, cheque or GRV: row 1 takes A 50 and B
                // 10, and row 2 takes B 40.
                tempOnlineAmount = if (tempOnlineAmount >= onlineCollection.onlineAmount) {
                    val collAmt = onlineCollection.copy()
                    collAmt.multipleCollectionModel = multipleCollectionModel
                    onlineCollection.multipleCollectionModel = multipleCollectionModel
                    tempOnlineCollList.add(collAmt)

                    // This is set rather than added because it is the line's first assignment.
                    onlineCollection.temponlineAmount = collAmt.onlineAmount

                    tempOnlineAmount - collAmt.onlineAmount
                } else {
                    val collAmt = onlineCollection.copy()
                    collAmt.multipleCollectionModel = multipleCollectionModel
                    onlineCollection.multipleCollectionModel = multipleCollectionModel
                    collAmt.onlineAmount = tempOnlineAmount
                    tempOnlineCollList.add(collAmt)

                    onlineCollection.temponlineAmount = collAmt.onlineAmount

                    tempOnlineAmount - collAmt.onlineAmount
                }
                if (roundDecimals(tempOnlineAmount) == 0.0) {
                    break
                }
            }
        }
        onlineCollectionMultiDimenList.add(tempOnlineCollList)
    }

    // Sends one request for each online row's list of lines.
    onlineCollectionMultiDimenList.forEachIndexed { multiDimenOnlineIndex, newOnlineCollectionList ->

        val collDetList = JSONArray()
        var totalAmt = 0.0

        newOnlineCollectionList.forEachIndexed { forIndex, dt ->
            if (dt.collAmount > 0.0 || dt.type == 2 || dt.type == 19 || (dt.reqAmount == dt.approvedAmount && dt.collAmount == 0.0)) {
                val collectionDet: MutableMap<String, Any?> = HashMap()

                val finalAmt =
                    if (dt.type == 2 || dt.type == 19) dt.dueAmount else dt.onlineAmount
                val upiAmt = if (exStType.element == 42) exStAmount.element else 0.0

                collectionDet["Due_Amt"] = roundDecimals(dt.dueAmount).toString()

                // Types 2 and 19 send their due amount. Other types send "0.00001" when approved
                // equals due, or else their online amount. upiAmt is added only to the last line
                // of the last row, and only when carriesExtra is true.
                val tempAmount =
                    if (dt.type != 2 && dt.type != 19 && dt.approvedAmount == dt.dueAmount) {
                        "0.00001"
                    } else {
                        if ((carriesExtra && multiDimenOnlineIndex == onlineCollectionMultiDimenList.lastIndex) && newOnlineCollectionList.indexOf(
                                dt
                            ) == newOnlineCollectionList.lastIndex
                        ) {
                            roundDecimals(finalAmt + upiAmt).toString()
                        } else
                            roundDecimals(finalAmt).toString()
                    }

                // Each row's total is summed from the Coll_Amt strings exactly as sent.
                totalAmt += tempAmount.toDouble()
                collectionDet["ACMP_CODE"] = dt.companyCode
                collectionDet["ORDM_ORNM"] = dt.orderCode
                collectionDet["AEMP_ID"] = dt.srId.toString()
                collectionDet["AEMP_USNM"] = dt.srCode
                collectionDet["aemp_name"] = dt.srName
                collectionDet["WH_ID"] = dt.warehouseId
                collectionDet["SITE_ID"] = dt.siteId.toString()
                collectionDet["SITE_CODE"] = dt.siteCode
                collectionDet["site_name"] = dt.siteName
                collectionDet["DM_CODE"] = dt.deliveryManCode
                collectionDet["IBS_INVOICE"] = dt.ibsInvoice
                collectionDet["Due_Amt"] = roundDecimals(dt.dueAmount).toString()
                collectionDet["Coll_Amt"] = tempAmount
                collectionDet["Type"] = dt.type.toString()
                collectionDet["CredStatus"] = dt.creditStatus.toString()

                // JSONObject's constructor takes a Map, so the mutable map is cast before
                // wrapping.
                val collDetail = JSONObject(collectionDet as Map<Any, Any?>?)
                collDetList.put(collDetail)
            }
        }

        if ((carriesExtra && multiDimenOnlineIndex == onlineCollectionMultiDimenList.lastIndex) && (exStType.element == 40 || exStType.element == 43)) {
            totalAmt += exStAmount.element
        } else if ((carriesExtra && multiDimenOnlineIndex == onlineCollectionMultiDimenList.lastIndex) && exStType.element == 42) totalAmt -= exStAmount.element

        // Built from all of onlineCollectionList, so every request lists every online invoice, not
        // just the ones in its own row.
        val selectedDocIbsList = onlineCollectionList.map {
            "${if (it.type == 2) "R" else "O"}${it.orderCode.takeLast(4)}"
        }.joinToString(",")

        // The collection type, image, number, bank and date come from the first line's payment
        // row. An empty cheque date falls back to currDate.
        val res = ApiInterface.create().submitCollectionUae(
            if (partyType == 1) "api/v2/OrderModuleDataUAE/SubmitSiteWiseInvoiceCollection" else "api/v2/OrderModuleDataUAE/SubmitGroupSiteWiseInvoiceCollection",
            User.getInstance().countryId,
            items[0].salesGroupId,
            items[0].siteId,
            items[0].siteCode,
            newOnlineCollectionList[0].multipleCollectionModel?.collectionType.orEmpty(),
            newOnlineCollectionList[0].multipleCollectionModel?.chequeImage.orEmpty(),
            newOnlineCollectionList[0].multipleCollectionModel?.chequeNo.orEmpty(),
            roundDecimals(totalAmt).toString(),
            User.getInstance().empId.toString(),
            User.getInstance().userName,
            items[0].deliveryManCode,
            newOnlineCollectionList[0].multipleCollectionModel?.bankName.orEmpty(),
            newOnlineCollectionList[0].multipleCollectionModel?.chequeDate?.let { it.ifEmpty { currDate } }.orEmpty(),
            items[0].companyCode,
            items[0].warehouseId,
            if ((carriesExtra && multiDimenOnlineIndex == onlineCollectionMultiDimenList.lastIndex)) {
                exStAmount.element.toString()
            } else "0.0",
            if ((carriesExtra && multiDimenOnlineIndex == onlineCollectionMultiDimenList.lastIndex)) {
                exStType.element.toString()
            } else "0",
            "${last3Characters(user.empId.toString())}${multiDimenOnlineIndex + 40}",
            selectedDocIbsList,
            collDetList.toString()
        )

        // The callback gets only this row's lines.
        res.enqueue(OnlineCollectionUploadCallback(this, exStAmount, exStType, items, newOnlineCollectionList))
        // enqueue returns at once. The 10 ms suspension only spaces out the start of successive
        // requests.
        delay(10)
    }
}
