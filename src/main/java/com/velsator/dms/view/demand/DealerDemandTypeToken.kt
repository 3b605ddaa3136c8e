/*
 * Gives Gson the Boolean type through this subclass's generic supertype.
 */
package com.velsator.dms.view.demand

import com.google.gson.reflect.TypeToken

class DealerDemandTypeToken : TypeToken<Boolean>()
