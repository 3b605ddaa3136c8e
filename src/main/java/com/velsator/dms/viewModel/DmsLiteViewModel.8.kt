/*
 * Wraps each ApiService call in a LiveData stream that reports progress to the observer. Every
 * method returns a fresh liveData block that first emits Loading, then emits the RequestState the
 * service returns, or an Error if the call throws. The block runs only once the returned LiveData
 * gets an active observer, so calling a method alone sends no request. The ViewModel holds no
 * state of its own beyond the injected service.
 */
package com.velsator.dms.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.utils.toJson
import com.velsator.dms.common.network.ApiService

class DmsLiteViewModel(
    private val apiService: ApiService
): ViewModel() {

    /**
     * selectedDues is serialized to JSON inside the block, so the payload reflects its contents
     * when the LiveData is first observed, not when submitCollection is called.
     */
    fun submitCollection(): LiveData<RequestState<UploadResponse>> = liveData {
        try {
            emit(RequestState.Loading)
            // The service already returns a RequestState, so this emits it as-is; success or a
            // server-reported failure is decided by ApiService, not here.
            emit(apiService.submitCollection(selectedDues.toJson()))
        } catch (e: Exception) {
            // A null exception message becomes "Unknown error", so the Error state always carries
            // a non-null string.
            emit(RequestState.Error(e.message ?: "Unknown error"))
        }
    }

    /**
     * lineData is passed through untouched as a string; any JSON encoding must already be done by
     * the caller.
     */
    fun pushOrderToTripAndDelivery(
        tripCode: String,
        dmId: String,
        vehicleName: String,
        lineData: String
    ): LiveData<RequestState<UploadResponse>> {
        return liveData {
            try {
                emit(RequestState.Loading)
                val result = apiService.pushOrderToTripAndDelivery(
                    tripCode,
                    dmId,
                    vehicleName,
                    lineData
                )
                emit(result)
            } catch (e: Exception) {
                emit(RequestState.Error(e.message ?: "Unknown error"))
            }
        }
    }
    fun submitCounterSaleOrder(
        tripId: Int,
        tripCode: String,
        dmId: String,
        vehicleName: String,
        siteId: Int,
        siteName: String,
        siteCode: String,
        siteMob: String,
        routeId: Int,
        srGroupId: Int,
        srCompanyId: Int,
        srPriceListId: Int,
        dealerId: Int,
        dealerCode: String,
        geoLat: Double,
        geoLon: Double,
        lineData: String
    ): LiveData<RequestState<UploadResponse>> {
        return liveData {
            try {
                emit(RequestState.Loading)
                // Arguments are passed by name, so reordering parameters here or in ApiService
                // cannot silently swap same-typed values such as siteId and routeId.
                val result = apiService.submitCounterSaleOrder(
                    tripId = tripId,
                    tripCode = tripCode,
                    dmId = dmId,
                    vehicleName = vehicleName,
                    siteId = siteId,
                    siteName = siteName,
                    siteCode = siteCode,
                    siteMob = siteMob,
                    routeId = routeId,
                    srGroupId = srGroupId,
                    srCompanyId = srCompanyId,
                    srPriceListId = srPriceListId,
                    dealerId = dealerId,
                    dealerCode = dealerCode,
                    geoLat = geoLat,
                    geoLon = geoLon,
                    lineData = lineData
                )
                emit(result)
            } catch (e: Exception) {
                emit(RequestState.Error(e.message ?: "Unknown error"))
            }
        }
    }

    fun cancelOrders(
        lineData: String
    ): LiveData<RequestState<UploadResponse>> {
        return liveData {
            try {
                emit(RequestState.Loading)
                // Like the other methods, a thrown exception is caught below and becomes an Error
                // emission, so the observer never sees the exception itself.
                val result = apiService.cancelOrders(
                    lineData = lineData
                )
                emit(result)
            } catch (e: Exception) {
                emit(RequestState.Error(e.message ?: "Unknown error"))
            }
        }
    }
}
