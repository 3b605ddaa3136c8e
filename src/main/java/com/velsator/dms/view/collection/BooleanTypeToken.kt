/*
 * Subclassing TypeToken lets Gson capture Boolean as a reflective type.
 */
package com.velsator.dms.view.collection

import com.google.gson.reflect.TypeToken

class BooleanTypeToken : TypeToken<Boolean>()
