/*
 * Declares a private check that a string equals exactly "Order".
 */
package com.velsator.search.view.outlet

private fun String.isFromOrder(): Boolean = this == "Order"
