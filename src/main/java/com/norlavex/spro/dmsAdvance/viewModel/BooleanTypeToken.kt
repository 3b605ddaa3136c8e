/*
 * This subclass of Gson's TypeToken captures Boolean as a runtime Type that Gson can use to parse
 * values.
 */
package com.norlavex.spro.dmsAdvance.viewModel

import com.google.gson.reflect.TypeToken

class BooleanTypeToken : TypeToken<Boolean>() {
}
