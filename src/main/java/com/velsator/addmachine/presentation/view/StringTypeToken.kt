/*
 * Subclassing TypeToken captures String as the type that JsonStringCollector passes to Gson.
 */
package com.velsator.addmachine.presentation.view

import com.google.gson.reflect.TypeToken

class StringTypeToken : TypeToken<String>()
