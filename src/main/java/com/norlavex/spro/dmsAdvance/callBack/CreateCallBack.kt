/*
 * Reports the result of creating a trip: either the parsed response or a failure message.
 */
package com.norlavex.spro.dmsAdvance.callBack

import com.norlavex.spro.dmsAdvance.model.TripCreateResponse

interface CreateCallBack {
    fun onSuccess(tripCreateResponse: TripCreateResponse)
    fun onFailed(message: String)
}
