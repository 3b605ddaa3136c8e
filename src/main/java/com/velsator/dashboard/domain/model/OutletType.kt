/*
 * Links each outlet filter to a chip view id and a color resource, and provides lookups from a
 * chip id or a display label that fall back to All when nothing matches.
 */
package com.velsator.dashboard.domain.model

import com.velsator.dashboard.R

enum class OutletType(val id: Int, val color: Int) {
    All(R.id.chipAll, com.velsator.core.R.color.gray),
    Active(R.id.chipActive, com.velsator.core.R.color.greenLight),
    New(R.id.chipNew, com.velsator.core.R.color.greenLight),
    Dormant(R.id.chipDormant, com.velsator.core.R.color.core_dormant),
    NoOrder(R.id.chipNoOrder, com.velsator.core.R.color.core_yellow),
    NotVisit(R.id.chipNotVisited, com.velsator.core.R.color.core_purple_light),
    Visited(R.id.chipVisited, com.velsator.core.R.color.core_blue_light)
}

/**
 * A null or unknown id gives All.
 */
val Int?.outletType: OutletType
    get() = OutletType.entries.find { it.id == this } ?: OutletType.All

/**
 * This compares against the spaced label from type, so "No Order" finds NoOrder, while "NoOrder"
 * finds nothing and falls back to All.
 */
val String?.outletType: OutletType
    get() = OutletType.entries.find { it.type == this } ?: OutletType.All

// Splits camel-case names into words, e.g. "NoOrder" -> "No Order"
val OutletType.type: String
    get() {
        // A space goes in only where a lowercase letter is followed by an uppercase one, so
        // "NotVisit" becomes "Not Visit" and "All" stays unchanged.
        return name.replace(
            Regex("([a-z])([A-Z])"),
            "$1 $2"
        )
    }

/**
 * The filter of a status chip id; null or an unknown id gives All.
 */
@JvmName("outletTypeOfChip")
fun getOutletType(chipId: Int?): OutletType = chipId.outletType

/**
 * The filter whose label matches an outlet's site status; an unknown status gives All.
 */
@JvmName("outletTypeOfStatus")
fun getOutletType(siteStatus: String?): OutletType = siteStatus.outletType

/**
 * The site status text that outlets of this filter carry.
 */
@JvmName("typeOf")
fun OutletType.getType(): String = type
