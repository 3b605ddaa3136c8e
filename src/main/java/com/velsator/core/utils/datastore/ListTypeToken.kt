/*
 * Subclasses Gson's TypeToken so a type argument T can be passed where Gson expects one.
 */
package com.velsator.core.utils.datastore

import com.google.gson.reflect.TypeToken

class ListTypeToken<T> : TypeToken<T>()
