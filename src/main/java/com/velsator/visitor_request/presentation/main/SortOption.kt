/*
 * Lists the available sort orders, each pairing a field and a direction with the label shown to
 * users.
 */
package com.velsator.visitor_request.presentation.main

enum class SortOption(val displayName: String) {
    DATE_ASC("Date (Oldest First)"),
    DATE_DESC("Date (Newest First)"),
    NAME_ASC("Name (A-Z)"),
    NAME_DESC("Name (Z-A)"),
    COMPANY_ASC("Company (A-Z)"),
    COMPANY_DESC("Company (Z-A)"),
    VISITOR_DATE_ASC("Visitor Date (Oldest First)"),
    VISITOR_DATE_DESC("Visitor Date (Newest First)")
}
