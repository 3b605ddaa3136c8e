/*
 * Lists the support ticket types, each with a display label, and finds a type from a label.
 */
package com.velsator.support_ticket.domain.model

enum class SupportTicketTypeEnum(private val operationName: String) {
    SR_ROUTE_SETUP("SR Route Setup"),
    DEALER_SETUP("Dealer Setup/Add"),
    ROUTE_NAME_CHANGE("Route Name Change"),
    THANA_PERMISSION("Thana Permission"),
    SR_REPLACEMENT("SR Replacement"),
    DEALER_NOT_FOUND("Dealer not found in ZM SPRO"),
    BASE_NOT_FOUND("Base not found in ZM SPRO"),
    OUTLET_NOT_FOUND("Outlet not found"),
    OTHERS("Others");

    fun getOperationName(): String = operationName

    companion object {
        fun fromString(name: String): SupportTicketTypeEnum? {
            // This matches the label, not the constant name, so "dealer setup/add" gives
            // DEALER_SETUP but "DEALER_SETUP" gives null, as does any text with no match.
            return entries.find { it.operationName.equals(name, ignoreCase = true) }
        }
    }

}
