/*
 * Subclassing TypeToken captures the Boolean type, which JsonBooleanCollector hands to Gson.
 */
package com.velsator.dms.view.doCreation

import com.google.gson.reflect.TypeToken

class JsonBooleanTypeToken : TypeToken<Boolean>()
