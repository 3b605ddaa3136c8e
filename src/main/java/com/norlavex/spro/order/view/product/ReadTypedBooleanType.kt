/*
 * Gson type token that describes Boolean and is used when decoding stored JSON values.
 */
package com.norlavex.spro.order.view.product

import com.google.gson.reflect.TypeToken

class ReadTypedBooleanType : TypeToken<Boolean>()
