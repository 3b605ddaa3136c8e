/*
 * Describes one order menu entry by id, name, code and whether it is mandatory.
 */
package com.velsator.order.presentation.models

data class OrderMenu(
    val id: Int,
    val name: String,
    val code: String,
    val isMandatory: Boolean
)
