/*
 * Gives Gson the String type through TypeToken's captured type argument.
 */
package com.velsator.dms.view.outletAnalytics

import com.google.gson.reflect.TypeToken

class TypedJsonToken : TypeToken<String>()
