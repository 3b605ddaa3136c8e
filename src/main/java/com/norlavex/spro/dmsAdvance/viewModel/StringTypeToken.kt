/*
 * This subclass of Gson's TypeToken captures String as a runtime Type for generic-aware
 * deserialization.
 */
package com.norlavex.spro.dmsAdvance.viewModel

import com.google.gson.reflect.TypeToken

class StringTypeToken : TypeToken<String>() {
}
