/*
 * Gson type token object whose captured type argument is Boolean.
 */
package com.velsator.dms.viewModel

import com.google.gson.reflect.TypeToken

internal object StockMaintainBooleanType : TypeToken<Boolean>()
