/*
 * Defines the ticket status labels and the relative API paths used to list and create product
 * complaint tickets and to search products.
 */
package com.velsator.product_problem.utils

class ProductIssueConfig {
    companion object{
        const val ON_PROCESS = "On Process"
        const val CLOSE = "Close"
        const val CANCEL = "Cancel"
        const val OPEN = "Open"
        const val GET_ISSUE_LIST = "api/spro/product-complaint-ticket/get"
        const val PRODUCT_ISSUE = "api/spro/product-complaint-ticket/create"
        const val GET_PRODUCT_LIST = "api/v3/sku-search"
    }
}
