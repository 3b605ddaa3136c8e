/*
 * Single-method functional interface, so a lambda can supply filter(query).
 */
package com.norlavex.spro.order.interfaces

fun interface FilterableFragment {
  fun filter(query: String)
}
