/*
 * Contract for loading space-program data: outlets of one type for a country and user, one
 * program's details for an outlet, and the full program list. Each call returns its outcome
 * wrapped in RequestState.
 */
package com.norlavex.spro.spaceManagement.network

import com.norlavex.spro.spaceManagement.model.ProgramDetails
import com.norlavex.spro.spaceManagement.model.RequestedOutlet
import com.norlavex.spro.spaceManagement.model.SpProgram
import com.velsator.core.domain.RequestState

interface ApiService {
    suspend fun fetchSpaceProgramByType(
        type: String,
        countryId: Int,
        user: Int,
    ): RequestState<RequestedOutlet>

    suspend fun fetchSpaceProgramDetails(spcmId: Int, outletId: Int): RequestState<ProgramDetails>

    suspend fun fetchAllSpaceProgram(): RequestState<SpProgram>
}
