/*
 * The web page a main-menu entry opens.
 */
package com.norlavex.spro.common.api.response

import com.google.gson.annotations.SerializedName

data class WebUrl(
    @SerializedName("menu_id") var menuId: Int = 0,
    @SerializedName("menu_link") var menuLink: String = ""
)
