/*
 * Builds a Gson TypeToken for reified T through an anonymous subclass, so generic arguments
 * survive.
 */
package com.velsator.stock_taking.presentation.view

import com.google.gson.reflect.TypeToken

inline fun <reified T : Any?> typeToken() = object : TypeToken<T>() {}
