/*
 * Lists the five kinds of change a request can ask for, each paired with a readable name for
 * display.
 */
package com.velsator.change_request.domain.enum_

enum class RequestCategory(val displayName: String) {
    PRODUCT_PRICE_CHANGE("Product Price Change"),
    OUTLET_NAME_CHANGE("Outlet Name Change"),
    PRODUCT_CATEGORY_CHANGE("Product Category Change"),
    OUTLET_ADD_TO_MY_ROUTE("Outlet Add to My Route"),
    DUPLICATE_OUTLET_DELETE("Duplicate Outlet Delete")
}
