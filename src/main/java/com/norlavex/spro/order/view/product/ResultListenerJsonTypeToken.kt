/*
 * Captures the Boolean? type so that Gson can parse JSON against it.
 */
package com.norlavex.spro.order.view.product

import com.google.gson.reflect.TypeToken

internal class ResultListenerJsonTypeToken : TypeToken<Boolean?>()
