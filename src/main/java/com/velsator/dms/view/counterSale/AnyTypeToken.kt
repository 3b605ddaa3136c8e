/*
 * A named Gson TypeToken subclass whose captured type argument is Any, so it resolves to
 * java.lang.Object.
 */
package com.velsator.dms.view.counterSale

import com.google.gson.reflect.TypeToken

class AnyTypeToken : TypeToken<Any>()
