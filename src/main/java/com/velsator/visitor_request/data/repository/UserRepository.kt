/*
 * Declares the user search contract, with results wrapped in RequestState.
 */
package com.velsator.visitor_request.data.repository

import com.velsator.core.domain.RequestState
import com.velsator.visitor_request.domain.model.SimpleUser

interface UserRepository {
    suspend fun searchUsers(query: String): RequestState<List<SimpleUser>>
}
