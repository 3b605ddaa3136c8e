/*
 * Searches users through the shared ApiService and maps each returned record to a SimpleUser. Only
 * the query varies: location is fixed at 0.0, search type at 0, the site, role and employee
 * filters at "0", and order is empty. API states other than Success pass through unchanged, and
 * any thrown exception becomes an Error.
 */
package com.velsator.visitor_request.data.repository

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.getRole
import com.velsator.visitor_request.domain.model.SimpleUser
import com.velsator.work_note.common.network.ApiService
import com.velsator.work_note.model.AroundUserResponseDto
import javax.inject.Inject

class UserRepositoryImpl @Inject constructor(
    private val apiService: ApiService
) : UserRepository {
    override suspend fun searchUsers(query: String): RequestState<List<SimpleUser>> {
        return try {
            when (val response = apiService.getUsers(
                lat = 0.0,
                lon = 0.0,
                roleId = 0,
                districtCode = "0",
                thanaCode = "0",
                wardCode = "0",
                searchQuery = query,
                userType = ""
            )) {
                is RequestState.Success -> {
                    // The payload is cast to a nullable AroundUserResponseDto, so a null payload
                    // or null list yields an empty list rather than an error. A payload of another
                    // type throws and ends up in the catch below. The role name is resolved from
                    // roleId via getRole().
                    val users = (response.data as AroundUserResponseDto?)?.data?.map { dto ->
                        SimpleUser(
                            empId = dto.aempId,
                            staffId = dto.aempCode,
                            name = dto.aempName,
                            mobile = dto.aempMobile,
                            designation = dto.roleId.getRole().nm,
                            roleId = dto.roleId,
                            image = dto.aempLimg,
                            totalVisitSite = dto.totalVisitSite,
                            lastTime = dto.lastTime,
                            totalSite = dto.totalSite,
                            totalMemo = dto.totalMemo,
                            totalOrder = dto.totalOrder,
                            totalSr = dto.totalSr,
                            aempLimg2 = dto.aempLimg2,
                            aempIcmg = dto.aempIcmg,
                            aempIcmg2 = dto.aempIcmg2,
                            distanceInKm = dto.distanceInKm,
                            geoLat = dto.geoLat,
                            geoLon = dto.geoLon,
                            status = dto.status,
                        )
                    } ?: emptyList()
                    RequestState.Success(users)
                }

                is RequestState.Error -> response
                is RequestState.Loading -> response
                is RequestState.Idle -> response
            }
        } catch (e: Exception) {
            // Catches every Exception, including a failed cast, and falls back to a fixed text
            // when the message is null.
            RequestState.Error(e.message ?: "Failed to search users")
        }
    }
}
