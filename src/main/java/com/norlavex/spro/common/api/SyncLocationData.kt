/*
 * Fetches location reference data for `FetchAllData.countryId` and replaces five local tables:
 * location, company, section, type and department. Each table is cleared and refilled only when
 * its list in the response is non-empty, so an empty list keeps the rows already stored. An
 * unsuccessful response or a null body leaves all five tables unchanged.
 */
package com.norlavex.spro.common.api

import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.db.dao.OrderDao

suspend fun syncLocationData(dao: OrderDao, commonDao: CommonDao) {
    // `countryId` comes from the `FetchAllData` companion, so `FetchAllData.start` must have set
    // it first.
    ApiInterface.executeSafe(ApiInterface.create().fetchLocationData(FetchAllData.countryId))
        .let {
            if (it.isSuccessful) {
                val data = it.body()
                data?.let { response ->

                    if (response.locationData.data.isNotEmpty()) {
                        // Clearing before the loop makes the table hold exactly the server's rows
                        // instead of appending to old ones; for example, 0 sections from the
                        // server leaves the stored sections in place.
                        dao.clearTable("location")
                        for (m in response.locationData.data) {
                            // Rows are inserted one call at a time, through `commonDao` rather
                            // than the `dao` that cleared the table.
                            commonDao.saveLocation(m)
                        }
                    }

                    if (response.companyData.data.isNotEmpty()) {
                        dao.clearTable("location_company")
                        for (m in response.companyData.data) {
                            commonDao.saveLocationCompany(m)
                        }
                    }

                    if (response.sectionData.data.isNotEmpty()) {
                        dao.clearTable("location_section")
                        for (m in response.sectionData.data) {
                            commonDao.saveLocationSection(m)
                        }
                    }

                    if (response.typeData.data.isNotEmpty()) {
                        dao.clearTable("location_type")
                        for (m in response.typeData.data) {
                            commonDao.saveLocationType(m)
                        }
                    }

                    if (response.departmentData.data.isNotEmpty()) {
                        dao.clearTable("location_dpt")
                        for (m in response.departmentData.data) {
                            commonDao.saveLocationDpt(m)
                        }
                    }
                }
            }
        }
}
