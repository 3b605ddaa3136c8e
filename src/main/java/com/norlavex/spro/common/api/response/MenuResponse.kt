/*
 * The reply of the employee menu call: the main-menu entries the user may open.
 */
package com.norlavex.spro.common.api.response

import com.google.gson.annotations.SerializedName

data class MenuResponse(@SerializedName("menu") val menuResponse: MenuObj?)
