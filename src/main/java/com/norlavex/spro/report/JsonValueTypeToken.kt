/*
 * Supplies a Gson type token for Any, so parsing yields untyped JSON values.
 */
package com.norlavex.spro.report

import com.google.gson.reflect.TypeToken

class JsonValueTypeToken : TypeToken<Any>()
