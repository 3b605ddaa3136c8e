/*
 * Holds the mutable search filter settings: area ids default to the string "0", outlet type to
 * "All", and other fields to zero or false.
 */
package com.velsator.search.common

data class DataFilter (
    var distance: Int = 0,
    var isStarred: Boolean = false,
    var isDealer: Boolean = false,
    var isShowRoom: Boolean = false,
    var outletType: String = "All",
    var roleId: Int = 0,
    var searchOutletQuery: String = "",
    var searchUserQuery: String = "",


    var districtId: String = "0",
    var thanaId: String = "0",
    var wardId: String = "0",

)
