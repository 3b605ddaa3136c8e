/*
 * Searches users around a latitude and longitude, filtered by free text. It always passes 0 as
 * the role id, so callers cannot change that through this use case.
 */
package com.ralrorex.di.useCases

import com.ralrorex.di.repositories.CoWorkRepository
import com.ralrorex.models.AroundUserResponse
import com.velsator.core.domain.RequestState
import javax.inject.Inject

class GetUserUseCase
@Inject
constructor(private val userRepository: CoWorkRepository) {
    suspend operator fun invoke(lat: Double, lon: Double, query: String): RequestState<AroundUserResponse> = userRepository.getUsers(lat = lat, lon = lon, roleId = 0, searchQuery = query)
}
