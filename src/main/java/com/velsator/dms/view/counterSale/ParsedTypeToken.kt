/*
 * Captures the Gson target type Any?, so JSON decodes into untyped values.
 */
package com.velsator.dms.view.counterSale

import com.google.gson.reflect.TypeToken

class ParsedTypeToken : TypeToken<Any?>()
