/*
 * Contract for sending an SOS with a location, with the reply wrapped in RequestState.
 */
package com.velsator.sos.common.network

import com.velsator.core.domain.RequestState
import com.velsator.sos.common.model.SosRequest

interface ApiService {
    suspend fun requestSos(lat: Double, lon: Double, address: String?): RequestState<SosRequest>
}
