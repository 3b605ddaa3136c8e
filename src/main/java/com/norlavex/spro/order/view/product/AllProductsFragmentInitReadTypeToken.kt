/*
 * Supplies a Gson type token describing a plain Boolean, for reading that value back.
 */
package com.norlavex.spro.order.view.product

import com.google.gson.reflect.TypeToken

class AllProductsFragmentInitReadTypeToken : TypeToken<Boolean>() {}
