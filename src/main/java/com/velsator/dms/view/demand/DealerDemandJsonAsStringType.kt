/*
 * Gives Gson the runtime type Any?, so JSON is read into untyped values.
 */
package com.velsator.dms.view.demand

import com.google.gson.reflect.TypeToken

class DealerDemandJsonAsStringType : TypeToken<Any?>() {
}
