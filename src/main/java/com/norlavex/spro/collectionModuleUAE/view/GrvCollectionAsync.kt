/*
 * Turns the GRV and GRV-adjusted rows of an invoice collection into one upload request. Each
 * qualifying row becomes a JSON object holding company, order, salesperson, site and amount
 * fields. Every row also adds a short prefixed order code to a comma-joined list. Header values
 * such as company, warehouse, site and delivery man come from the first element of items, so items
 * must not be empty. The request is sent asynchronously, and SubmitCollectionCallback handles
 * the reply.
 */
package com.norlavex.spro.collectionModuleUAE.view

import com.norlavex.spro.collectionModuleUAE.model.MultipleCollectionModel
import com.norlavex.spro.collectionModuleUAE.model.SiteWiseCollectionDetailsData
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.extension.last3Characters
import com.norlavex.spro.common.extension.roundDecimals
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.User

import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the GRV and GRV-adjusted collection payload for the selected invoices
 * and submits it to the site-wise or group site-wise collection endpoint.
 */
internal suspend fun ManualInvoiceCollectionActivity.grvCollectionAsync(
    grvAndGrvAdjustedCollectionList: List<SiteWiseCollectionDetailsData>,
    items: List<SiteWiseCollectionDetailsData>
) {
    // With an empty list nothing is built or sent, and the callback never runs.
    if (grvAndGrvAdjustedCollectionList.isNotEmpty()) {
        val getorderDetailsForCollectionList = JSONArray()
        for (i in grvAndGrvAdjustedCollectionList.indices) {
            val data = grvAndGrvAdjustedCollectionList[i]

            // A row is sent when its collected amount is positive, when it is type 2 or 19, or
            // when its requested and approved amounts match and nothing has been collected.
            if (data.collAmount > 0 || data.type == 2 || data.type == 19 || (data.reqAmount == data.approvedAmount && data.collAmount == 0.0)) {
                val getorderDetailsForColl = HashMap<String, Any?>()

                // Types 2 and 19 collect the full due amount. Other rows collect their GRV
                // adjustment amount.
                val collAmount = if (data.type == 2 || data.type == 19) data.dueAmount else data.grvAdjustAmount
                getorderDetailsForColl["ACMP_CODE"] = data.companyCode
                getorderDetailsForColl["ORDM_ORNM"] = data.orderCode
                getorderDetailsForColl["AEMP_ID"] = data.srId.toString()
                getorderDetailsForColl["AEMP_USNM"] = data.srCode
                getorderDetailsForColl["aemp_name"] = data.srName
                getorderDetailsForColl["WH_ID"] = data.warehouseId
                getorderDetailsForColl["SITE_ID"] = data.siteId.toString()
                getorderDetailsForColl["SITE_CODE"] = data.siteCode
                getorderDetailsForColl["site_name"] = data.siteName
                getorderDetailsForColl["DM_CODE"] = data.deliveryManCode
                getorderDetailsForColl["IBS_INVOICE"] = data.ibsInvoice
                getorderDetailsForColl["Due_Amt"] = roundDecimals(data.dueAmount).toString()
                if ((data.type == 2 || data.type == 19)) {
                    getorderDetailsForColl["Coll_Amt"] = roundDecimals(collAmount).toString()

                } else if (data.approvedAmount == data.dueAmount) {
                    // For rows that are not type 2 or 19 and whose approved amount equals the due
                    // amount, this fixed string replaces the computed amount.
                    getorderDetailsForColl["Coll_Amt"] = "0.00001"

                } else {
                    getorderDetailsForColl["Coll_Amt"] = roundDecimals(collAmount).toString()

                }
                getorderDetailsForColl["Type"] = "" + data.type
                getorderDetailsForColl["CredStatus"] = data.creditStatus.toString()
                getorderDetailsForCollectionList.put(JSONObject(getorderDetailsForColl))
            }
        }

        val multipleCashCollectiondata = MultipleCollectionModel()
        multipleCashCollectiondata.bankName = "N"
        multipleCashCollectiondata.chequeNo = "N"
        multipleCashCollectiondata.paymentType = 1
        multipleCashCollectiondata.chequeDate = SSCalendar.getCurrentDate()
        multipleCashCollectiondata.bankId = 0
        multipleCashCollectiondata.collectionType = "GRV"
        val orderCodesList = ArrayList<String>()

        // This loop walks every row, including rows the filter above skipped, so the code list can
        // have more entries than the JSON array.
        for (i in grvAndGrvAdjustedCollectionList.indices) {
            var GRVOROrediPrefix = "O"
            // Only type 2 gets "R"; type 19 and all other types keep "O". For example, a type 2
            // row with order code "AB123456" yields "R3456", and a second row with type 1 and code
            // "CD007890" makes the joined list "R3456,O7890".
            if (grvAndGrvAdjustedCollectionList[i].type == 2) {
                GRVOROrediPrefix = "R"
            }
            orderCodesList.add(
                StringBuilder()
                    .append(GRVOROrediPrefix).append(grvAndGrvAdjustedCollectionList[i].orderCode.takeLast(4))
                    .toString()
            )
        }
        val orderCodes: String = orderCodesList.joinToString(",")
        // A partyType of 1 selects the site-wise endpoint; any other value selects the group
        // site-wise endpoint.
        val key = if (partyType == 1) "api/v2/OrderModuleDataUAE/SubmitSiteWiseInvoiceCollection" else "api/v2/OrderModuleDataUAE/SubmitGroupSiteWiseInvoiceCollection"

        // The cheque date was just set from SSCalendar, so currDate is used only when that call
        // returns an empty string. The detail array goes out as a single JSON string in the last
        // argument.
        ApiInterface.create().submitCollectionUae(key, User.getInstance().countryId, items[0].salesGroupId, items[0].siteId, items[0].siteCode,
            multipleCashCollectiondata.collectionType, multipleCashCollectiondata.chequeImage, multipleCashCollectiondata.chequeNo, "0",
            User.getInstance().empId.toString(), User.getInstance().userName, items[0].deliveryManCode,
            multipleCashCollectiondata.bankName,
            multipleCashCollectiondata.chequeDate.orEmpty().ifEmpty { currDate },
            items[0].companyCode, items[0].warehouseId,
            "0.0", "0", last3Characters(user.empId.toString()) + "10", orderCodes, getorderDetailsForCollectionList.toString())
            .enqueue(SubmitCollectionCallback(this, items))
    }
}
