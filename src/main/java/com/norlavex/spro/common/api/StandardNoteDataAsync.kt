/*
 * Fetches standard note types for the country, employee, group and companies held in FetchAllData
 * and caches them in the store under note_data.
 */
package com.norlavex.spro.common.api

import com.norlavex.spro.common.utility.Utils
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.datastore.store

internal suspend fun standardNoteDataAsync() {
    try {
        val data = ApiInterface.create(
        ).fetchStandardNoteTypes(
            countryId = FetchAllData.countryId,
            empId = FetchAllData.employId,
            slgps = FetchAllData.slgpId,
            companyId = FetchAllData.companyIds
        ).execute()
        if (data.isSuccessful) {
            // Stored as Success even when the body is null; an unsuccessful status leaves the
            // cached entry as it was.
            store.saveObject("note_data",RequestState.Success(data.body()?.data))
        }
    } catch (e: Exception) {
        // Network and parse errors are logged here rather than rethrown to the caller.
        Utils.log(e.message + " menuAsync")
    }
}
