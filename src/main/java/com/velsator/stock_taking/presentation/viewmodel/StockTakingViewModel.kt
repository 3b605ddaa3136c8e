/*
 * Backs the stock-taking screens. It lists nearby outlets as paged data with a distance from the
 * device, loads products and no-product reasons, submits survey answers, stores the chosen
 * language, and saves stock records locally. Network calls go through apiService and are wrapped
 * in LiveData, which emits Loading first and then either the service's own RequestState or an
 * Error built from the thrown exception. Outlet paging starts from the device location, fetched
 * off the main thread, and each outlet is copied with a distance string measured from that point.
 * Local saves run on the IO dispatcher through stockTakingRepository and report back through a
 * SharedFlow created for each call.
 */
package com.velsator.stock_taking.presentation.viewmodel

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
import com.velsator.core.model.toStockTakingEntity
import com.velsator.core.roomDb.repository.StockTakingRepository
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.loge
import com.velsator.stock_taking.data.model.NoProductReasonsResponse
import com.velsator.stock_taking.data.model.StockTakingProductsResponse
import com.velsator.stock_taking.data.model.UploadSurveyResponse
import com.velsator.stock_taking.network.ApiService
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StockTakingViewModel @Inject constructor(@ApplicationContext private val context: Context, private val apiService: ApiService,private val savedStateHandle: SavedStateHandle, private val stockTakingRepository: StockTakingRepository) : ViewModel() {
    var selection:MutableList<UploadSurveyResponse>  = arrayListOf()
    var reasons:List<String> = arrayListOf()
    var outletId=0
    var outletCode=""
   /**
    * Each call builds a new flow and caches its pages in viewModelScope. Collectors of that
    * returned flow share the loaded pages until the ViewModel is cleared.
    */
   fun getOutletsPaged(radius:Int = 500,searchText: String? = null): Flow<PagingData<Outlet>> = flow {

        // debounce typed searches
        if (searchText != null) {
            // Only searches wait 400 ms before the location lookup and query. Browsing with no
            // search text starts at once.
            delay(400)
        }
       // The location lookup is moved to the IO dispatcher so the caller's context is not blocked
       // while it suspends.
       val location = withContext(Dispatchers.IO) {
           getCurrentLocationSuspend(context)
       }
       // With no location the flow completes without emitting, so no outlet pages are produced.
       if (location != null) {
           val latitude = location.first
           val longitude = location.second

           // Either coordinate may be null. It falls back to 0.0 both in the query and in the
           // distance calculation, so the query and the distances use the same point.
           emitAll(
               apiService.getOutlets(
                   latitude = latitude?:0.0,
                   longitude = longitude?:0.0,
                   radius = radius,
                   searchText = searchText
               ).map { pagingData ->
                   pagingData.map { outlet ->
                       outlet.copy(
                           distance = getDistanceFromLatLonInMeters(
                               latitude ?: 0.0,
                               longitude ?: 0.0,
                               outlet.geoLat,
                               outlet.geoLon
                           )
                       )
                   }
               }
           )   }
    }.cachedIn(viewModelScope)

     /**
      * Uses the haversine great-circle formula on a sphere of radius 6,371,000 m. The result is
      * returned as display text rather than a number. For example, points 0.01° of latitude apart
      * give about 1112 m.
      */
     private fun getDistanceFromLatLonInMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): String {
        val R = 6371000 // Earth's radius in meters
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                Math.sin(dLon / 2) * Math.sin(dLon / 2)
        val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
        val distanceInMeters = R * c

        // Distances of 1000 m or more are shown in kilometres: 1112 m becomes "1.1 km", and
        // anything over 999 km has no decimals. Shorter distances keep two decimals, so 850.456
        // becomes "850.46 m".
        val distanceStr = if (distanceInMeters >= 1000) {
            val km = distanceInMeters / 1000
            if (km > 999) {
                String.format("%.0f km", km)
            } else {
                String.format("%.1f km", km)
            }
        } else {
            if (distanceInMeters > 999) {
                String.format("%.0f m", distanceInMeters)
            } else {
                String.format("%.2f m", distanceInMeters)
            }
        }

        return distanceStr
    }

    /**
     * The liveData block runs only while the result is observed. It emits Loading, then passes on
     * the RequestState that apiService returns.
     */
    fun fetchProducts(siteId: Int,distCode:String = "",isDist:Boolean=false): LiveData<RequestState<StockTakingProductsResponse>> =
        liveData {
            try {
                emit(RequestState.Loading)
                val product = apiService.getProducts(siteId,distCode,isDist)
                emit(product)
            } catch (e: Exception) {
                // Any exception becomes an Error carrying its message, or "Unknown error" when the
                // message is null, so observers never see the exception itself.
                emit(RequestState.Error(e.message ?: "Unknown error"))
            }
        }


     /**
      * Every argument is passed by name, unchanged, to apiService.submitSurvey. The result follows
      * the same Loading, then result or Error, pattern as the fetch methods.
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
        subcatName: String,
    ): LiveData<RequestState<UploadSurveyResponse>> = liveData {

         try {
             emit(RequestState.Loading)
             val product = apiService.submitSurvey(
                 outletId=outletId,
                 comments=comments,
                 isPresent=isPresent,
                 itemCode=itemCode,
                 mrp=mrp,
                 photoPath=photoPath,
                 reason=reason,
                 remark=remark,
                 totalSku=totalSku,
                 sameCategorySku=sameCategorySku,
                 ownSku=ownSku,
                 sameCategoryOtherSku=sameCategoryOtherSku,
                 stockCount=stockCount,
                 itemId=itemId,
                 subcatId=subcatId,
                 subcatCode=subcatCode,
                 subcatName=subcatName,

                 )

             emit(product)
         } catch (e: Exception) {
             emit(RequestState.Error(e.message ?: "Unknown error"))
         }


    }

    /**
     * Sends one answer of the stock-taking sheet for this view model's outlet through submitSurvey:
     * Loading first, then the service's result, or an Error when the call throws.
     */
    fun updateStockTaking(survey: UploadSurveyResponse): Flow<RequestState<UploadSurveyResponse>> = flow {
        emit(RequestState.Loading)
        emit(apiService.submitSurvey(
            outletId = outletId, comments = survey.comments, isPresent = survey.isPresent,
            itemCode = survey.itemCode, mrp = survey.mrp, photoPath = survey.photoPath,
            reason = survey.reason, remark = survey.remark, totalSku = survey.totalSkuFacing,
            sameCategorySku = survey.sameCategorySku, ownSku = survey.ownSkuFacing,
            sameCategoryOtherSku = survey.sameCategoryOtherSku, stockCount = survey.stockCount,
            itemId = survey.itemId, subcatId = 0, subcatCode = "", subcatName = "",
        ))
    }.catch { emit(RequestState.Error(it.message ?: "Unknown error")) }

    fun fetchNoProductReasons(): LiveData<RequestState<NoProductReasonsResponse>> =
        liveData {
            try {
                emit(RequestState.Loading)
                val productReasons = apiService.getNoProductReasons()
                emit(productReasons)
            } catch (e: Exception) {
                emit(RequestState.Error(e.message ?: "Unknown error"))
            }
        }

    /**
     * Returns the stored language code rather than a boolean. It falls back to "en" when the key
     * is missing or the read throws, and the failure is logged.
     */
    suspend fun isBanglaEnable(): String {
        return withContext(Dispatchers.IO) {
            try {
                val preferenceLang = store.repo.readString("selected_language")

                 ?: "en"
                preferenceLang
            } catch (e: Exception) {
                loge("DataStore Error reading key 'selected_language': ${e.message}")
                "en"
            }
        }
    }

    /**
     * Writes under the same key that isBanglaEnable reads, so a checked box makes later reads
     * return "bn".
     */
    fun saveCheckBangla(isChecked: Boolean) {
        val value = if (isChecked) "bn" else "en"
        store.save("selected_language",value)
    }

    /**
     * Each call makes its own flow. The model is converted to an entity and saved on the IO
     * dispatcher, and the repository's boolean result is emitted once on the returned flow.
     */
    fun saveStockData(stockTakingModel: com.velsator.core.model.StockTakingModel): SharedFlow<Boolean> {
        val saveResult = MutableSharedFlow<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            val result=stockTakingRepository.saveStock(stockTakingModel.toStockTakingEntity())
            saveResult.emit(result)
        }
        return saveResult.asSharedFlow()
    }

}
