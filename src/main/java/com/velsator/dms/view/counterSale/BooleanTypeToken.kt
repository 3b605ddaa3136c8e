/*
 * Subclassing TypeToken captures Boolean as a reflected Type for Gson deserialization.
 */
package com.velsator.dms.view.counterSale

import com.google.gson.reflect.TypeToken

class BooleanTypeToken : TypeToken<Boolean>()
