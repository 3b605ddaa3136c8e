/*
 * Describes a route by its name, shop count and last visit text. Every field is nullable and has a
 * default.
 */
package com.velsator.welcome_screen.data.models

data class Route(
    val name: String? = "",
    val totalShop: Int? = 0,
    val lastTimeVisited: String? = ""
)
