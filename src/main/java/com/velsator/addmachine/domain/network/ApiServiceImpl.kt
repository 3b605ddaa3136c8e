/*
 * Sends form-encoded requests through the injected Ktor client to walk a location hierarchy:
 * business units, then buildings, sections, levels and lines, each narrowed by the ids the caller
 * picked one step earlier. It also returns a paged machine list and sends writes that attach a QR
 * code and coordinates to a machine, remove that code, or move the machine. Every request reads
 * its country, employee and, for the hierarchy lookups, zone values from the shared `user` when
 * the form is built, not when the class is created. Each single-shot call gives back a
 * RequestState that the caller must branch on instead of catching exceptions.
 */
package com.velsator.addmachine.domain.network

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.velsator.addmachine.domain.response_model.BuildingResponse
import com.velsator.addmachine.domain.response_model.BusinessUnitResponse
import com.velsator.addmachine.domain.response_model.LevelResponse
import com.velsator.addmachine.domain.response_model.LineResponse
import com.velsator.addmachine.domain.response_model.MachinesResponse
import com.velsator.addmachine.domain.response_model.SectionResponse
import com.velsator.addmachine.paging.AddMachinePagingSource
import com.velsator.core.di.IoDispatcher
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.network.append
import com.velsator.core.user
import com.velsator.core.utils.getErrorMessage
import com.velsator.core.utils.loge

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.isSuccess
import io.ktor.http.parameters

import jakarta.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * Built by injection with the HTTP client and the dispatcher marked IoDispatcher; the class keeps
 * no state of its own between calls.
 */
internal class ApiServiceImpl @Inject constructor(
    private val ktorClient: HttpClient,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : ApiService {

    override suspend fun fetchBusinessUnit(): RequestState<BusinessUnitResponse> =
        withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("emp_id", user.empId)
                        append("zone_id", user.zoneId)
                    },
                    url = "api/v1/sm/location_buisiness_units"
                )
                if (response.status.isSuccess()) {
                    // body() decodes into the type taken from the declared return type, here
                    // BusinessUnitResponse. If decoding fails it throws, and the catch below turns
                    // that into an Error.
                    RequestState.Success(response.body())
                } else {
                    // For a status outside 2xx the body is not read, and only the reason phrase is
                    // passed on, for example "Not Found" for 404.
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                // Any thrown Exception, whether a network or a decoding failure, becomes an Error
                // carrying the message from getErrorMessage, so this method does not rethrow
                // exceptions of that type.
                RequestState.Error(e.getErrorMessage())
            }
        }

    override suspend fun fetchBuilding(id: Int): RequestState<BuildingResponse> =
        withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("emp_id", user.empId)
                        append("zone_id", user.zoneId)
                        // The chosen location id goes under smlc_id. The same key carries
                        // locationId in the section, level and line requests below.
                        append("smlc_id", id)
                    },
                    url = "api/v1/sm/buildings"
                )
                if (response.status.isSuccess()) {
                    RequestState.Success(response.body())
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }

    override suspend fun fetchSection(locationId: Int, businessUnitId: Int): RequestState<SectionResponse> =
        withContext(dispatcher) {
            try {
                // Both ids are logged under fixed tags before the request goes out. Because this
                // sits inside the try, a failure here also ends up as an Error.
                locationId.loge("IDLocation")
                businessUnitId.loge("IDBusinessUnit")
                val response = ktorClient.submitForm(
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("emp_id", user.empId)
                        append("zone_id", user.zoneId)
                        append("smlc_id", locationId)
                        append("smbu_id", businessUnitId)
                    },
                    url = "api/v1/sm/sections"
                )
                if (response.status.isSuccess()) {
                    RequestState.Success(response.body())
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }

    override suspend fun fetchLevel(locationId: Int, buildingId: Int, sectionId: Int): RequestState<LevelResponse> =
        withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("emp_id", user.empId)
                        append("zone_id", user.zoneId)
                        // The keys are appended in a different order than in fetchLine, but each
                        // value still travels under its own named key.
                        append("smbl_id", buildingId)
                        append("smlc_id", locationId)
                        append("smsn_id", sectionId)
                    },
                    url = "api/v1/sm/levels"
                )
                if (response.status.isSuccess()) {
                    RequestState.Success(response.body())
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }

    override suspend fun fetchLine(locationId: Int, buildingId: Int, sectionId: Int, levelId: Int): RequestState<LineResponse> =
        withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("emp_id", user.empId)
                        append("zone_id", user.zoneId)
                        append("smlc_id", locationId)
                        append("smbl_id", buildingId)
                        append("smsn_id", sectionId)
                        // This request carries the longest filter chain. All four ids from earlier
                        // selections must come from the same path down the hierarchy for the
                        // lookup to be narrowed as intended.
                        append("smlv_id", levelId)
                    },
                    url = "api/v1/sm/lines"
                )
                if (response.status.isSuccess()) {
                    RequestState.Success(response.body())
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }

    /**
     * No request is made here. The method only describes a paged stream, and loading starts when
     * the returned flow is collected.
     */
    override suspend fun fetchMachine(
        machineListType: Int,
        businessUnitId: Int,
        locationId: Int,
        buildingId: Int,
        sectionId: Int,
        levelId: Int,
        lineId: Int,
        searchKey: String
    ): Flow<PagingData<MachinesResponse.Machine>> {
        // Each page holds 10 items. The factory lambda captures the filters and searchKey, so
        // every PagingSource that Paging rebuilds after an invalidation reuses these same values.
        // A new filter needs a new call and a new flow.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
            ),
            pagingSourceFactory = {
                AddMachinePagingSource(
                    ktorClient,
                    machineListType,
                    businessUnitId,
                    locationId,
                    buildingId,
                    sectionId,
                    levelId,
                    lineId,
                    searchKey
                )
            }
        ).flow
    }


    /**
     * Unlike the fetch methods, this write has no withContext, so it runs on the caller's
     * coroutine context.
     */
    override suspend fun postMachineToAdd(
        machineId: Int,
        qrCodeData: String,
        lat: Double,
        lon: Double,
    ): RequestState<UploadResponse> =
        try {
            val response = ktorClient.submitForm(
                formParameters = parameters {
                    // zone_id is not sent on the write paths. Only the country and employee values
                    // identify the sender.
                    append("country_id", user.countryId)
                    append("emp_id", user.empId)
                    append("smmc_id", machineId)
                    // The QR payload is sent exactly as the caller passes it.
                    append("qrcode", qrCodeData)
                    // The coordinates are Doubles, for example lat 23.78 and lon 90.41, handed to
                    // the same imported append helper as the other values.
                    append("geo_lat", lat)
                    append("geo_lon", lon)
                },
                url = "api/v1/sm/store_machine_qrcode"
            )
            if (response.status.isSuccess()) {
                RequestState.Success(response.body())
            } else {
                RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            RequestState.Error(e.getErrorMessage())
        }

    /**
     * Only the machine id and the sender values are posted. The UploadResponse body is decoded
     * only on a 2xx status, as in the other methods.
     */
    override suspend fun postRemoveMachine(machineId: Int): RequestState<UploadResponse> =
        try {
            val response = ktorClient.submitForm(
                formParameters = parameters {
                    append("country_id", user.countryId)
                    append("emp_id", user.empId)
                    append("smmc_id", machineId)
                },
                url = "api/v1/sm/remove_machine_qrcode"
            )
            if (response.status.isSuccess()) {
                RequestState.Success(response.body())
            } else {
                RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            RequestState.Error(e.getErrorMessage())
        }

    /**
     * This sends new coordinates for an existing machine without a QR payload. Its success and
     * error handling matches postMachineToAdd.
     */
    override suspend fun updateMachineLocation(
        machineId: Int,
        lat: Double,
        lon: Double,
    ): RequestState<UploadResponse> =
        try {
            val response = ktorClient.submitForm(
                formParameters = parameters {
                    append("country_id", user.countryId)
                    append("emp_id", user.empId)
                    append("smmc_id", machineId)
                    append("geo_lat", lat)
                    append("geo_lon", lon)
                },
                url = "api/v1/sm/machine_location_update"
            )
            // On success the decoded UploadResponse is returned as it is. The method does not
            // inspect its contents, so any failure the server reports inside a 2xx body still
            // reaches the caller as Success.
            if (response.status.isSuccess()) {
                RequestState.Success(response.body())
            } else {
                RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            RequestState.Error(e.getErrorMessage())
        }

}
