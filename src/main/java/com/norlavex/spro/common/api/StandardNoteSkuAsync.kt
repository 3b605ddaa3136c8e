/*
 * Requests SKU-level standard note types filtered by the ids held in FetchAllData, from country,
 * employee and companies through divisions, zones, role and edesg, and caches them in the store
 * under note_sku_data.
 */
package com.norlavex.spro.common.api

import com.norlavex.spro.common.utility.Utils
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.datastore.store

internal suspend fun standardNoteSkuAsync() {
    try {
        // FetchAllData must already hold these ids, since they are read once when the call is
        // built.
        val data = ApiInterface.create(
        ).fetchStandardNoteTypeSKU(
            countryId = FetchAllData.countryId,
            empId = FetchAllData.employId,
            slgps = FetchAllData.slgpId,
            companyId = FetchAllData.companyIds,
            divisions = FetchAllData.dlrmIds,
             slrg = FetchAllData.slgpIds,
            zones = FetchAllData.zoneId,
            roleId = FetchAllData.roleId,
            edesg = FetchAllData.edsgId,
        ).execute()
        if (data.isSuccessful) {
            // A null body is still stored as Success(null); a failed status stores nothing.
            store.saveObject("note_sku_data",RequestState.Success(data.body()?.data))
        }
    } catch (e: Exception) {
        // Exceptions thrown by execute or by the store are only logged.
        Utils.log(e.message + " menuAsync")
    }
}
