package com.norlavex.spro.order.view.product

import com.google.gson.reflect.TypeToken

/**
 * A simple TypeToken subclass to capture the generic type [Boolean]
 * at runtime.
 */
class BooleanTypeToken : TypeToken<Boolean>()
