/*
 * Converts a list of Image to a JSON string and back again using Gson.
 */
package com.velsator.core.roomDb

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velsator.core.utils.Image

class ImageListConverter {

    private val gson = Gson()

    fun imageListToString(imageList: List<Image>): String {
        return gson.toJson(imageList)
    }

    fun stringToImageList(imageListString: String): List<Image> {
        // The anonymous TypeToken subclass keeps the generic List<Image> type that erasure would
        // drop, so Gson builds Image objects.
        val listType = object : TypeToken<List<Image>>() {}.type
        return gson.fromJson(imageListString, listType)
    }
}
