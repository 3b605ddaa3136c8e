/*
 * Splits the invoice lines being paid by cheque across the cheques entered in the activity's
 * multiple-collection adapter, then submits one collection request per cheque. The first pass
 * takes the cheques in order and fills each one from the lines until its amount runs out. Each
 * source line is marked with the cheque that touched it and the amount the cheques took so far,
 * so the next cheque picks up where the last one stopped. The second pass turns each cheque's share into
 * JSON detail rows, totals them and enqueues a Retrofit call, whose reply
 * OnlineCollectionUploadCallback handles. Only the last cheque carries the
 * extra amount and type held in exStType and exStAmount.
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
 * Must run in a coroutine because it suspends on delay. items must be non-empty and every cheque
 * must receive at least one line, because items[0] and newChequeCollectionList[0] are read without
 * checks.
 */
internal suspend inline fun ManualInvoiceCollectionActivity.chequeCollectionAsync(
    chequeCollectionList: List<SiteWiseCollectionDetailsData>,
    items: List<SiteWiseCollectionDetailsData>,
    exStType: Ref.IntRef,
    exStAmount: Ref.DoubleRef
) {
    if (chequeCollectionList.isEmpty()) return

    timber.log.Timber.e("chequeCollectionAsync: chequeCollectionList: ${toJson(chequeCollectionList)}")
    val chequeList = multipleCollectionModeAdapter.chequeList
    timber.log.Timber.e("chequeCollectionAsync: chequeList: ${toJson(chequeList!!)}")
    // Split the collection lines across the cheques, one sub-list per cheque
    val chequeCollectionMultiDimenList = arrayListOf<List<SiteWiseCollectionDetailsData>>()
    chequeList.forEachIndexed { i, multipleCollectionModel ->
        val tempChequeCollList = arrayListOf<SiteWiseCollectionDetailsData>()
        // This is the part of this cheque not yet spread over lines, and it shrinks as each line
        // copy is added.
        var tempChequeAmount = multipleCollectionModel.amount
        for ((j, chequeCollection) in chequeCollectionList.withIndex()) {
            // A non-null multipleCollectionModel means an earlier cheque already took part of this
            // line, since the loop changes the shared original objects as well as the copies.
            if (chequeCollection.multipleCollectionModel != null) {
                timber.log.Timber.e("abcdfgt: Not Null")
                timber.log.Timber.e("abcdfgt: Not Null: j: $j, tempChequeAmount: ${chequeCollection.tempChequeAmount}")
                timber.log.Timber.e("abcdfgt: Not Null: j: $j, collAmount: ${chequeCollection.collAmount}")
                // The line is skipped when the amount already taken equals collAmount minus the
                // cash, online and GRV adjustment amounts, because nothing is left for a cheque.
                if (chequeCollection.tempChequeAmount == (chequeCollection.collAmount - chequeCollection.cashAmount - chequeCollection.onlineAmount - chequeCollection.grvAdjustAmount)) {
                    timber.log.Timber.e("abcdfgt: yes")
                } else {
                    timber.log.Timber.e("abcdfgt: Not Null: j: $j, chequeAmount: ${chequeCollection.chequeAmount}")
                    // Example: collAmount 70, an earlier cheque took 40, and there is no cash,
                    // online or GRV, so collLeft is 30. A next cheque of 50 covers it: the copy
                    // gets 70 − 40 = 30, and the cheque has 20 left.
                    val collLeft =
                        chequeCollection.collAmount - chequeCollection.tempChequeAmount - chequeCollection.cashAmount - chequeCollection.onlineAmount - chequeCollection.grvAdjustAmount
                    timber.log.Timber.e("abcdfgt: Not Null: j: $j, collLeft: $collLeft")
                    timber.log.Timber.e("abcdfgt: Not Null: j: $j, chequeAmount: $tempChequeAmount")
                    tempChequeAmount = if (tempChequeAmount >= collLeft) {
                        // The copy goes into this cheque's list. The original is marked with the
                        // cheque and the amount taken, so the next cheque sees the line as partly
                        // paid.
                        val collAmt = chequeCollection.copy()
                        collAmt.multipleCollectionModel = multipleCollectionModel
                        chequeCollection.multipleCollectionModel = multipleCollectionModel
                        collAmt.chequeAmount =
                            chequeCollection.chequeAmount - chequeCollection.tempChequeAmount
                        tempChequeCollList.add(collAmt)

                        chequeCollection.tempChequeAmount += collAmt.chequeAmount

                        tempChequeAmount - collAmt.chequeAmount

                    } else {
                        val collAmt = chequeCollection.copy()
                        collAmt.multipleCollectionModel = multipleCollectionModel
                        chequeCollection.multipleCollectionModel = multipleCollectionModel
                        collAmt.chequeAmount = tempChequeAmount
                        tempChequeCollList.add(collAmt)

                        chequeCollection.tempChequeAmount += collAmt.chequeAmount

                        tempChequeAmount - collAmt.chequeAmount
                    }

                    // The remaining amount is rounded with roundDecimals before the check, so the
                    // loop stops once the cheque is used up; otherwise it goes on to later lines.
                    if (roundDecimals(tempChequeAmount) == 0.0) {
                        break
                    }
                }
            } else {
                timber.log.Timber.e("abcdfgt: Null")
                // Untouched line example: a cheque of 100 takes a line of 60 whole and keeps 40.
                // The next line of 70 then gets a copy for 40, and the cheque is used up.
                tempChequeAmount = if (tempChequeAmount >= chequeCollection.chequeAmount) {
                    val collAmt = chequeCollection.copy()
                    collAmt.multipleCollectionModel = multipleCollectionModel
                    chequeCollection.multipleCollectionModel = multipleCollectionModel
                    tempChequeCollList.add(collAmt)

                    chequeCollection.tempChequeAmount = collAmt.chequeAmount

                    timber.log.Timber.e("abcdfgt: Null: if: j: $j, tempChequeAmount: ${chequeCollection.tempChequeAmount}")

                    tempChequeAmount - collAmt.chequeAmount
                } else {
                    val collAmt = chequeCollection.copy()
                    collAmt.multipleCollectionModel = multipleCollectionModel
                    chequeCollection.multipleCollectionModel = multipleCollectionModel
                    collAmt.chequeAmount = tempChequeAmount
                    tempChequeCollList.add(collAmt)

                    chequeCollection.tempChequeAmount = collAmt.chequeAmount

                    timber.log.Timber.e("abcdfgt: Null: else: j: $j, tempChequeAmount: ${chequeCollection.tempChequeAmount}")

                    tempChequeAmount - collAmt.chequeAmount
                }
                if (roundDecimals(tempChequeAmount) == 0.0) {
                    break
                }
            }
        }
        timber.log.Timber.e("list_final: ${toJson(tempChequeCollList)}")
        chequeCollectionMultiDimenList.add(tempChequeCollList)
    }
    timber.log.Timber.e("chequeCollectionAsync: chequeCollectionMultiDimenList: ${toJson(chequeCollectionMultiDimenList)}")

    // One submission per cheque; the last one carries the extra settlement amount
    chequeCollectionMultiDimenList.forEachIndexed { multiDimenChequeIndex, newChequeCollectionList ->
        timber.log.Timber.e("chequeCollectionAsync: newChequeCollectionList: ${toJson(newChequeCollectionList)}")

        val collDetList = JSONArray()
        var totalAmt = 0.0

        // A row is sent only when something was collected, when the type is 2 or 19, or when
        // nothing was collected and the requested amount equals the approved amount.
        newChequeCollectionList.forEachIndexed { forIndex, dt ->
            if (dt.collAmount > 0.0 || dt.type == 2 || dt.type == 19 || (dt.reqAmount == dt.approvedAmount && dt.collAmount == 0.0)) {
                val collectionDet: MutableMap<String, Any?> = HashMap()

                // Types 2 and 19 report their full due amount; other types report the share this
                // cheque took.
                val finalAmt =
                    if (dt.type == 2 || dt.type == 19) dt.dueAmount else dt.chequeAmount
                val upiAmt = if (exStType.element == 42) exStAmount.element else 0.0

                collectionDet["Due_Amt"] = roundDecimals(dt.dueAmount).toString()

                // For other types whose approved amount equals the due amount, Coll_Amt is always
                // the string "0.00001". Otherwise the last row of the last cheque, found with
                // indexOf, also takes the type-42 extra amount.
                val tempAmount =
                    if (dt.type != 2 && dt.type != 19 && dt.approvedAmount == dt.dueAmount) {
                        "0.00001"
                    } else {
                        if (multiDimenChequeIndex == chequeCollectionMultiDimenList.lastIndex && newChequeCollectionList.indexOf(
                                dt
                            ) == newChequeCollectionList.lastIndex
                        ) {
                            roundDecimals(finalAmt + upiAmt).toString()
                        } else
                            roundDecimals(finalAmt).toString()
                    }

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

                val collDetail = JSONObject(collectionDet as Map<Any, Any?>?)
                collDetList.put(collDetail)
            }
        }

        // Only the last cheque changes its header total. Types 40 and 43 add the extra amount.
        // Type 42 subtracts it, which cancels the same amount added to the last row's Coll_Amt
        // above.
        if (multiDimenChequeIndex == chequeCollectionMultiDimenList.lastIndex && (exStType.element == 40 || exStType.element == 43)) {
            totalAmt += exStAmount.element
        } else if (multiDimenChequeIndex == chequeCollectionMultiDimenList.lastIndex && exStType.element == 42) totalAmt -= exStAmount.element

        // This list is built from every cheque line, not just this cheque's lines. For example, a
        // type 2 line whose order code ends in "1234" gives "R1234"; other types give "O" plus the
        // last four characters.
        val selectedDocIbsList = chequeCollectionList.map {
            "${if (it.type == 2) "R" else "O"}${it.orderCode.takeLast(4)}"
        }.joinToString(",")

        // partyType 1 uses the site-wise endpoint and any other value uses the group endpoint.
        // Header fields come from items[0] and from the cheque on this sub-list's first row. An
        // empty cheque date becomes currDate, while a null date stays null.
        val res = ApiInterface.create().submitCollectionUae(
            if (partyType == 1) "api/v2/OrderModuleDataUAE/SubmitSiteWiseInvoiceCollection" else "api/v2/OrderModuleDataUAE/SubmitGroupSiteWiseInvoiceCollection",
            User.getInstance().countryId,
            items[0].salesGroupId,
            items[0].siteId,
            items[0].siteCode,
            newChequeCollectionList[0].multipleCollectionModel?.collectionType.orEmpty(),
            newChequeCollectionList[0].multipleCollectionModel?.chequeImage.orEmpty(),
            newChequeCollectionList[0].multipleCollectionModel?.chequeNo.orEmpty(),
            roundDecimals(totalAmt).toString(),
            User.getInstance().empId.toString(),
            User.getInstance().userName,
            items[0].deliveryManCode,
            newChequeCollectionList[0].multipleCollectionModel?.bankName.orEmpty(),
            newChequeCollectionList[0].multipleCollectionModel?.chequeDate?.let { it.ifEmpty { currDate } }.orEmpty(),
            items[0].companyCode,
            items[0].warehouseId,
            if (multiDimenChequeIndex == chequeCollectionMultiDimenList.lastIndex) {
                // Earlier cheques send "0.0" and "0", so the extra amount and type are counted
                // once. The value after these is last3Characters of the employee id followed by
                // the index plus 30, so the first cheque ends in 30 and the second in 31.
                exStAmount.element.toString()
            } else "0.0",
            if (multiDimenChequeIndex == chequeCollectionMultiDimenList.lastIndex) {
                exStType.element.toString()
            } else "0",
            "${last3Characters(user.empId.toString())}${multiDimenChequeIndex + 30}",
            selectedDocIbsList,
            collDetList.toString()
        )

        // enqueue returns at once, and the callback receives this cheque's rows along with the
        // shared Ref holders. delay(10) suspends for 10 ms before the next cheque's call is
        // enqueued.
        res.enqueue(OnlineCollectionUploadCallback(this, exStAmount, exStType, items, newChequeCollectionList))
        delay(10)
    }
}
