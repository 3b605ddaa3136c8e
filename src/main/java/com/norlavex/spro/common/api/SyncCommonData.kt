/*
 * Fetches common data for `FetchAllData.employId` and `countryId` and rewrites ten local tables,
 * covering distributions, routes, note types, reasons, MSP products, the promotion gallery, web
 * URLs, cancel reasons and banks. Unlike the location sync, each table is cleared whenever the
 * body is present, even if its list is null or empty, so an empty server answer empties the local
 * table. Routes get an `approvedRoute` flag from the ids in `approvedRouteList`.
 */
package com.norlavex.spro.common.api

import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.db.dao.OrderDao

suspend fun syncCommonData(dao: OrderDao, commonDao: CommonDao) {
    // Both ids are read from the `FetchAllData` companion; after the manager overload, `employId`
    // is the employee chosen by the caller.
    val call = ApiInterface.create().fetchCommonData(FetchAllData.employId, FetchAllData.countryId)
    val response = ApiInterface.executeSafe(call)

        // An unsuccessful response or a null body skips every clear and insert, so all tables keep
        // their previous rows.
        if (response.isSuccessful) {
            val data = response.body()
            data?.let { response ->
                val distributionList = response.distributions
                // The clear happens before the null check, so a null `distributions` list leaves
                // the table empty.
                dao.clearTable("distribution")
                distributionList?.let { list ->
                    if (list.size > 0) {
                        for (m in list) {
                            dao.insertDistribution(m)
                        }
                    }
                }

                val routeList = response.routes
                val approveRouteList = response.approvedRouteList
                // A null `approvedRouteList` gives an empty set, so every route gets 0. For
                // example, approved ids [3, 8] with routes 3, 5 and 8 give flags 1, 0 and 1.
                val approvedRouteSet = approveRouteList?.map { it.id }.orEmpty().toSet()

                dao.clearTable("route")
                routeList?.let { list ->
                    if (list.size > 0) {
                        dao.clearTable("route")
                        for (m in list) {
                            m.apply {
                                // The flag is written onto the response object itself before
                                // insertion, since `apply` mutates `m` in place.
                                isApprovedRoute = if (approvedRouteSet.contains(m.id)) 1 else 0
                            }
                            dao.insertRoute(m)
                        }
                    }
                }

                val noteTypeList = response.noteTypes
                dao.clearTable("note_type")
                noteTypeList?.let { list ->
                    if (list.size > 0) {
                        for (m in list) {
                            dao.insertNoteType(m)
                        }
                    }
                }

                val reasonList = response.reasons
                dao.clearTable("non_productive_reason")
                reasonList?.let { list ->
                    if (list.size > 0) {
                        for (m in list) {
                            dao.insertNonProdReason(m)
                        }
                    }
                }

                val reasonGrvList = response.grvReasons
                dao.clearTable("grv_reason")
                reasonGrvList?.let { list ->
                    if (list.size > 0) {
                        for (m in list) {
                            dao.insertGrvReason(m)
                        }
                    }
                }

                val prodMsp = response.mspItems
                // MSP products follow the same pattern: clear first, then insert each item if any
                // exist.
                dao.clearTable("msp_product")
                prodMsp?.let { list ->
                    if (list.size > 0) {
                        for (m in list) {
                            dao.insertMspProduct(m)
                        }
                    }
                }

                val promoGalleryList = response.promoGallery
                dao.clearTable("promotion_gallery")
                promoGalleryList?.let { promo ->
                    if (promo.size > 0) {
                        for (m in promo) {
                            dao.insertPromoGallery(m)
                        }
                    }
                }

                val webUrlList = response.webUrl
                dao.clearTable("web_url")
                // The lambda parameter name is used as it stands and plays the same role as `list`
                // in the other blocks.
                webUrlList?.let { список ->
                    if (список.size > 0) {
                        for (m in список) {
                            dao.insertWebUrl(m)
                        }
                    }
                }

                val cancelReasonTypeList = response.orderCancelReason
                // The table is cleared through `dao`, but rows are saved through
                // `commonDao.saveOrderCancelReason`.
                dao.clearTable("order_cancel_reason")
                cancelReasonTypeList?.let { list ->
                    if (list.size > 0) {
                        for (m in list) {
                            commonDao.saveOrderCancelReason(m)
                        }
                    }
                }


                val bankInfo = response.bankList
                // Banks are rewritten last. A failure in an earlier block leaves this table and
                // the later ones holding their previous contents.
                dao.clearTable("tbld_bank")
                bankInfo?.let { bankList ->
                    if (bankList.size > 0) {
                        for (bank in bankList) {
                            commonDao.saveBankList(bank)
                        }
                    }
                }

            }
    }
}
