/*
 * Captures a Gson TypeToken for String, giving ReadAsFlowListCollector the Type it decodes into.
 */
package com.velsator.dms.view.settings

import com.google.gson.reflect.TypeToken

class ReadAsFlowListType: TypeToken<String>()
