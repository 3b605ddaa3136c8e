/*
 * The device's push-message token as stored for upload.
 */
package com.norlavex.spro.dataStore

data class FBToken(
    var id: Int = 0,
    var token: String = ""
)
