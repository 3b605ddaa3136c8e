/*
 * Subclassing TypeToken captures the Boolean type argument, so Gson can read it at runtime.
 */
package com.norlavex.spro.order.view.product

import com.google.gson.reflect.TypeToken

class BooleanTypeToken: TypeToken<Boolean>()
