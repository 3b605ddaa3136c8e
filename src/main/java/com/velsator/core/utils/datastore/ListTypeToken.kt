/*
 * Builds a Gson TypeToken for reified T through an anonymous subclass, so a type argument such as
 * List<Item> reaches Gson whole.
 */
package com.velsator.core.utils.datastore

import com.google.gson.reflect.TypeToken

inline fun <reified T> ListTypeToken() = object : TypeToken<T>() {}
