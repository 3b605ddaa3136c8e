/*
 * Subclasses Gson's TypeToken so that its captured type is Any, for untyped JSON parsing.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import com.google.gson.reflect.TypeToken

class JsonStringTypeToken : TypeToken<Any>()
