/*
 * A language the user can pick: its locale code and the name shown for it.
 */
package com.velsator.core.model

data class Language(
    val code: String,
    val name: String
)
