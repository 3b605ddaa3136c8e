/*
 * Captures the String type through subclassing, giving Gson a concrete Type to decode against.
 */
package com.norlavex.spro.report

import com.google.gson.reflect.TypeToken

class ReadAsFlowGsonTypeToken : TypeToken<String>() {}
