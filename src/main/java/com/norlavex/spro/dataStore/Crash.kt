/*
 * An error the app logged, kept until it is uploaded.
 */
package com.norlavex.spro.dataStore

data class Crash(
    var id: Int = 0,
    var userLId: Int = 0,
    var error: String = "",
    var sync: Int = 0
)
