/*
 * A photo stored on the device and waiting for upload: its path, file name and the folder it goes
 * to on the server.
 */
package com.norlavex.spro.dataStore

data class Image(
    var id: Int = 0,
    var noteId: String = "",
    var path: String = "",
    var imageName: String = "",
    var folderName: String = ""
)
