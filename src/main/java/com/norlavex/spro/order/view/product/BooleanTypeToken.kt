/*
 * Gives Gson the Boolean type through the generic argument of a TypeToken subclass.
 */
package com.norlavex.spro.order.view.product

import com.google.gson.reflect.TypeToken

class BooleanTypeToken : TypeToken<Boolean>()
