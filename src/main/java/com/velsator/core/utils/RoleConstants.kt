/*
 * Fixed role codes, each pairing a numeric id with a short label. ROLE_UNKNOWN uses id 0 as the
 * fallback.
 */
package com.velsator.core.utils

enum class RoleConstants(val id: Int, val nm: String) {

    ROLE_SR(id = 1, nm = "SR"),
    ROLE_TSM(id = 2, nm = "TSM"),
    ROLE_DSM(id = 3, nm = "DSM"),
    ROLE_ASM(id = 4, nm = "ASM"),
    ROLE_HOS(id = 5, nm = "HOS"),
    ROLE_BUH(id = 6, nm = "BUH"),
    ROLE_MD(id = 7, nm = "MD"),
    ROLE_CEO(id = 8, nm = "CEO"),
    ROLE_MIS(id = 9, nm = "MIS"),
    ROLE_DM(id = 10, nm = "DM"),
    ROLE_UNKNOWN(id = 0, nm = "Unknown Role")
}
