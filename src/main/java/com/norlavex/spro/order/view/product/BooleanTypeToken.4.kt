/*
 * Subclasses Gson's TypeToken so the Boolean type is kept at runtime.
 */
package com.norlavex.spro.order.view.product

import com.google.gson.reflect.TypeToken

class BooleanTypeToken : TypeToken<Boolean>() {
}
