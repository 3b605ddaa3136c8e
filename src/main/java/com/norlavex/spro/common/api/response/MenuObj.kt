/*
 * Wraps the MainMenu list held in a field named data.
 */
package com.norlavex.spro.common.api.response

import com.norlavex.spro.businessObject.MainMenu

data class MenuObj(val data: List<MainMenu>)
