/*
 * Immutable value holder of an id, a name and an ouId, compared by value.
 */
package com.velsator.order.presentation.models

data class SubDepo(
    val id: Int,
    val name: String,
    val ouId: Int,
)
