/*
 * Captures the Any? type so that Gson gets a Type for untyped parsing.
 */
package com.norlavex.spro.order.view.route

import com.google.gson.reflect.TypeToken

class GsonTypeToken : TypeToken<Any?>()
