/*
 * Immutable value holder whose id defaults to 1.
 */
package com.velsator.core.utils

data class Item(val id: Int = 1)
