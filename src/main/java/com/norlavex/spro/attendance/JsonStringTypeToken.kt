/*
 * Supplies Gson with the reflective type for a nullable String.
 */
package com.norlavex.spro.attendance

import com.google.gson.reflect.TypeToken

internal class JsonStringTypeToken : TypeToken<String?>()
