/*
 * Immutable value holder of a sales group's id and name, compared by value.
 */
package com.velsator.order.presentation.models

data class SalesGroup(
    val id: Int,
    val name: String,
)
