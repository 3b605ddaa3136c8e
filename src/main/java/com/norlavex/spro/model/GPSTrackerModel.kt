/*
 * Keeps the user's GPS track: each fix is stored as an unsynced location_history row, which
 * UploadDataWorker later sends.
 */
package com.norlavex.spro.model

import android.content.Context
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.dataStore.LocationHistory

class GPSTrackerModel(context: Context) {
    private val commonDao = CommonDao(context)

    fun saveGPS(empId: Int, date: String, lat: Double, lon: Double, dateTime: String, countryId: Int, address: String?) {
        commonDao.saveLocation(
            LocationHistory(empId = empId, countryId = countryId, lat = lat, lon = lon, address = address ?: "", time = dateTime, sync = 0)
        )
    }
}
