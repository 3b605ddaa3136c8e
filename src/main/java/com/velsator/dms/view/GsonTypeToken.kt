/*
 * Gson type token whose type describes Any, used by GsonTypeCollector for untyped JSON parsing.
 */
package com.velsator.dms.view

import com.google.gson.reflect.TypeToken

class GsonTypeToken: TypeToken<Any>()
