/*
 * Holds six paired numeric ids and display names, from business unit down to line, all mutable and
 * all defaulted.
 */
package com.velsator.addmachine.presentation.model

/**
 * Equality and hashCode cover all twelve var properties, so changing one after use as a map or set
 * key breaks lookups.
 */
data class SavedQuery(
    var businessUnit: Int = 0,
    var businessUnitName: String = "",

    var location: Int = 0,
    var locationName: String = "",

    var building: Int = 0,
    var buildingName: String = "",

    var section: Int = 0,
    var sectionName: String = "",

    var level: Int = 0,
    var levelName: String = "",

    var line: Int = 0,
    var lineName: String = ""
)
