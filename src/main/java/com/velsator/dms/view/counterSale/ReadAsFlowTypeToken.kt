/*
 * Subclassing Gson's TypeToken fixes its type argument as Any?, letting Gson read that type
 * reflectively at runtime.
 */
package com.velsator.dms.view.counterSale

import com.google.gson.reflect.TypeToken

public class ReadAsFlowTypeToken : TypeToken<Any?>()
