/*
 * Groups lookup values; only the slgpIds and dlrIds lists may be null.
 */
package com.velsator.work_note.model

data class DealerItemsParams(
    val countryId: Int,
    val empId: Int,
    val slgpId: Int,
    val slgpIds: List<Int>?,
    val dlrIds: List<Int>?
)
