/*
 * An empty subclass of Gson's TypeToken whose captured type argument is Any.
 */
package com.velsator.dms.view.collection

import com.google.gson.reflect.TypeToken

class ReadAsFlowTypeToken : TypeToken<Any>()
