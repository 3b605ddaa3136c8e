/*
 * Supplies merchandise screens with a paged list of nearby outlets and their distances, product
 * and no-product-reason lookups, survey upload, a stored language choice and local saving of
 * merchandise records. Outlet paging first gets the device location on the IO dispatcher, then
 * queries the API around that point and stamps each outlet with its great-circle distance as
 * display text. The network lookups are LiveData builders that emit Loading and then the API's own
 * RequestState, and any thrown exception becomes an Error. The language is kept in the shared
 * datastore under one key, and saving goes through the repository on the IO dispatcher.
 */
package com.velsator.merchandise.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.velsator.core.domain.RequestState
import com.velsator.core.model.Outlet
import com.velsator.core.roomDb.repository.MerchandiseRepository
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.loge
import com.velsator.merchandise.data.model.MerchandiseModel
import com.velsator.merchandise.data.model.MerchandiseProductsResponse
import com.velsator.merchandise.data.model.NoProductReasonsResponse
import com.velsator.merchandise.data.model.UploadSurveyResponse
import com.velsator.merchandise.data.model.toMerchandiseEntity
import com.velsator.merchandise.network.ApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MerchandiseViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val apiService: ApiService,
    private val savedStateHandle: SavedStateHandle,
    private val merchandiseRepository: MerchandiseRepository
) : ViewModel() {

    var outletId: Int = 0
    var selection: MutableList<UploadSurveyResponse> = ArrayList()
    var selectedReason: Pair<Int, String> = Pair(0, "")
    var outletCode: String = ""

    /**
     * Nothing runs until the flow is collected. Each call builds a new flow cached in
     * viewModelScope, so its paging data outlives collector restarts for as long as the ViewModel
     * lives. radius goes to the API unchanged and defaults to 500.
     */
    fun getOutletsPaged(radius: Int = 500, searchText: String? = null): Flow<PagingData<Outlet>> {
        return flow {

            if (searchText != null) {
                // A search waits 400 ms before the location lookup and query, so a collector
                // cancelled by the next keystroke never reaches the API.
                delay(400)
            }

            val latLng = withContext(Dispatchers.IO) {
                getCurrentLocationSuspend(context)
            }

            val lat = latLng?.first ?: 0.0
            val lng = latLng?.second ?: 0.0

            // Without a location the flow completes without emitting any page.
            if (latLng != null) {
                emitAll(
                    apiService.getOutlets(lat, lng, radius, searchText).map { pagingData ->
                        pagingData.map { outlet ->
                            outlet.copy(
                                distance = getDistanceFromLatLonInMeters(
                                    lat,
                                    lng,
                                    outlet.geoLat,
                                    outlet.geoLon
                                )
                            )
                        }
                    })
            }
        }.cachedIn(viewModelScope)
    }

    /**
     * Uses the haversine formula on a sphere of radius 6371000 m and returns formatted text rather
     * than a number. Example: points 0.01° of latitude apart give dLat ≈ 0.0001745 rad, a ≈
     * 7.6e-9, c ≈ 0.0001745 and distance ≈ 1112 m, shown as "1.1 km".
     */
    private fun getDistanceFromLatLonInMeters(
        lat1: Double,
        lon1: Double,
        lat2: Double,
        lon2: Double
    ): String {
        val R = 6371000 // radius of Earth in meters
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a =
            sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(
                dLon / 2
            )
        // c is the central angle in radians, and atan2 keeps it accurate when a is near 0 or 1.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        val distance = R * c

        // From 1000 m up the value is shown in kilometres with one decimal, with no decimal above
        // 999 km. Below 1000 m it is shown in metres with two decimals, so 250.456 m becomes
        // "250.46 m", except that values between 999 m and 1000 m print with no decimal.
        return when {
            distance >= 1000 -> {
                val km = distance / 1000
                if (km > 999) String.format("%.0f km", km) else String.format("%.1f km", km)
            }

            else -> {
                if (distance > 999) String.format("%.0f m", distance) else String.format(
                    "%.2f m",
                    distance
                )
            }
        }
    }

    /**
     * The block starts when the LiveData gains an active observer. Loading comes first, then
     * whatever RequestState the API call returns for siteId.
     */
    fun fetchProducts(siteId: Int): LiveData<RequestState<MerchandiseProductsResponse>> =
        liveData {
            try {
                emit(RequestState.Loading)
                val result = apiService.getProducts(siteId)
                emit(result)
            } catch (e: Exception) {
                // A thrown exception with no message is reported as "Unknown error".
                emit(RequestState.Error(e.message ?: "Unknown error"))
            }
        }

    /**
     * All arguments are forwarded to the API unchanged and in this order. The LiveData shows
     * Loading, then the upload's RequestState, or an Error if the call throws.
     */
    fun submitSurvey(
        outletId: Int,
        comments: String,
        isPresent: Int,
        itemCode: String,
        mrp: Double,
        photoPath: ArrayList<String>,
        reason: String,
        remark: String,
        totalSku: String,
        sameCategorySku: String,
        ownSku: String,
        sameCategoryOtherSku: String,
        stockCount: Int,
        itemId: Int,
        subcatId: Int,
        subcatCode: String,
        subcatName: String
    ): LiveData<RequestState<UploadSurveyResponse?>> =
        liveData {
            try {
                emit(RequestState.Loading)
                val result = apiService.submitSurvey(
                    outletId,
                    comments,
                    isPresent,
                    itemCode,
                    mrp,
                    photoPath,
                    reason,
                    remark,
                    totalSku,
                    sameCategorySku,
                    ownSku,
                    sameCategoryOtherSku,
                    stockCount,
                    itemId,
                    subcatId,
                    subcatCode,
                    subcatName
                )
                emit(result)
            } catch (e: Exception) {
                emit(RequestState.Error(e.message ?: "Unknown error"))
            }
        }

    /**
     * Follows the same Loading, result, Error sequence as fetchProducts, and takes no parameters.
     */
    fun fetchNoProductReasons(): LiveData<RequestState<NoProductReasonsResponse>> = liveData {
        try {
            emit(RequestState.Loading)
            val result = apiService.getNoProductReasons()
            emit(result)
        } catch (e: Exception) {
            emit(RequestState.Error(e.message ?: "Unknown error"))
        }
    }

    /**
     * Reads the saved language code on the IO dispatcher and returns "en" when the key is absent
     * or the read throws. A failed read is logged together with the key.
     */
    suspend fun isBanglaEnable(): String {
        return withContext(Dispatchers.IO) {
            val key = "selected_language"
            try {
                val value = store.repo.readString(key)
                value ?: "en"
            } catch (e: Exception) {
                loge("DataStore Error reading key '$key': ${e.message}")
                "en"
            }
        }
    }

    /**
     * Stores "bn" when checked and "en" otherwise, under the same "selected_language" key that
     * isBanglaEnable reads.
     */
    fun saveCheckBangla(isChecked: Boolean) {
        val lang = if (isChecked) "bn" else "en"
        store.save("selected_language", lang)
    }

    /**
     * The repository's Boolean result is emitted once from a coroutine in viewModelScope on the IO
     * dispatcher. The returned SharedFlow replays that value, so a collector that starts after
     * the save finishes still receives it.
     */
    fun saveMerchandiseData(merchandiseModel: MerchandiseModel): SharedFlow<Boolean> {
        val resultFlow = MutableSharedFlow<Boolean>(replay = 1)
        viewModelScope.launch(Dispatchers.IO) {
            val result = merchandiseRepository.saveMerchandise(merchandiseModel.toMerchandiseEntity())
            resultFlow.emit(result)
        }
        return resultFlow.asSharedFlow()
    }

}
