/*
 * Maps nullable role ids to RoleConstants. A null or unmatched id gives ROLE_UNKNOWN.
 */
@file:JvmName("RoleConstantsKt")

package com.velsator.core.utils

fun Int?.getRole(): RoleConstants {
    return RoleConstants.entries.find { it.id == this } ?: RoleConstants.ROLE_UNKNOWN
}

/**
 * A null receiver compares unequal here, so it returns false.
 */
fun Int?.isSR() = this == RoleConstants.ROLE_SR.id
fun Int?.isTSM() = this == RoleConstants.ROLE_TSM.id
