/*
 * Plain dealer record whose defaults allow building it with no arguments.
 */
package com.velsator.work_note.model

data class Dealer(
    val id: Int = 0,
    val name: String = "",
    val code: String = "",
    val type: String = ""
)
