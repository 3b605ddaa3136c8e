/*
 * A person as the app shows or prints them: staff id, name, contacts, route and zone, and the
 * designation, image and status kept for the users a note can be assigned to.
 */
package com.norlavex.spro.locationEntry

data class SimpleUser(
    var userId: Int = 0,
    var staffId: String = "",
    var name: String = "",
    var mobile: String? = null,
    var image: String? = null,
    var status: String? = null,
    var createdAt: String? = null,
    var routeName: String? = null,
    var zoneCode: String? = null,
    var designation: String? = null,
    /** The same person's id: a user found by search comes with userId, which the note's assignment reads as empId. */
    var empId: Int = userId,
    var countryName: String? = null,
    var groupName: String? = null
)
