/*
 * Holds the current list filter: a category, plus a tag defaulting to "all".
 */
package com.velsator.order.presentation.models

data class FilterState(val category: String = "", val tag: String = "all")
