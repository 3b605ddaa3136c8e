/*
 * Subclasses Gson's `TypeToken` so the `String` type is captured at runtime.
 */
package com.norlavex.spro.common.api

import com.google.gson.reflect.TypeToken

internal class StringTypeToken : TypeToken<String>() {

}
