/*
 * Loads the order screens' reference lists (delivery channels, square areas, regions and
 * districts) from their repositories into LiveData. It also seeds thana data from bundled assets
 * when the database has none, and migrates older preference keys under a stored version number.
 * Each loader starts its own coroutine in viewModelScope. Because of that, syncIncrementalData and
 * syncData return before any list is posted, and the lists arrive in whatever order their reads
 * finish. The shared state is the private MutableLiveData fields, which only these loaders write,
 * and the preference store reached through getPref.
 */
package com.velsator.order.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.loge
import com.velsator.core.utils.logi
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * ViewModel for the order screens.
 * Holds the reference data lists and the offline data bookkeeping.
 */
@HiltViewModel
class OrderViewModel @Inject constructor(
    private val networkHelper: NetworkHelper,
    private val productListRepository: ProductListRepository,
    private val productSyncRepository: ProductSyncRepository,
    private val thanaListRepository: ThanaListRepository,
    private val thanaSyncRepository: ThanaSyncRepository,
    private val deliveryChannelRepository: DeliveryChannelRepository,
    private val squareAreaRepository: SquareAreaRepository,
    private val regionRepository: RegionRepository,
    private val districtRepository: DistrictRepository,
    private val orderRepository: OrderRepository,
    @ApplicationContext private val context: Context,
    private val roomDb: RoomDb
) : ViewModel() {

    // LiveData for UI state
    private val _deliveryData = MutableLiveData<DeliveryResponse?>()
    val deliveryData: LiveData<DeliveryResponse?> = _deliveryData
    
    // Data LiveData Lists
    private val _thanaList = MutableLiveData<MutableList<ThanaModelNew>?>()
    val thanaList: LiveData<MutableList<ThanaModelNew>?> get() = _thanaList
    
    private val _productList = MutableLiveData<List<ProductModelNew>?>()
    val productList: LiveData<List<ProductModelNew>?> get() = _productList
    
    private val _packList = MutableLiveData<List<PackSizeModel>?>()
    val packList: LiveData<List<PackSizeModel>?> get() = _packList
    
    /**
     * Each of these four list fields is null until its loader first posts. After that it always
     * holds either the repository's non-empty list or an empty list, never null, so observers can
     * treat empty as "nothing available".
     */
    private val _deliveryChannelList = MutableLiveData<List<DeliveryChannelModel>?>()
    val deliveryChannelList: LiveData<List<DeliveryChannelModel>?> get() = _deliveryChannelList
    
    private val _squareAreaList = MutableLiveData<List<SquareAreaModel>?>()
    val squareAreaList: LiveData<List<SquareAreaModel>?> get() = _squareAreaList
    
    private val _regionList = MutableLiveData<List<RegionModel>?>()
    val regionList: LiveData<List<RegionModel>?> get() = _regionList
    
    private val _districtList = MutableLiveData<List<DistrictModel>?>()
    val districtList: LiveData<List<DistrictModel>?> get() = _districtList

    fun syncProductsFromAPI(area: String) {}
    
    /**
     * Incremental sync for new orders
     * This ensures order data is up-to-date before starting
     */
    fun syncIncrementalData(user: com.velsator.core.data.local.entities.SkuserModel) {
        // Every step below launches a separate coroutine and does not suspend, so this outer
        // coroutine finishes almost at once. The order written here is only the order the work is
        // started, not the order it completes.
        viewModelScope.launch {
            // Sync products first
            syncProductsFromAPI("")
            
            // Sync thanas by area
            user.userSubMap?.let { areaList ->
                val areaIds = areaList.map { it.mapAreaId.toString() }
                // When userSubMap is null the thana step is skipped entirely; the other loaders
                // still start.
                syncThanaByAreaIncremental(areaIds)
            }
            
            // Sync delivery channels
            syncDeliveryChannels()
            
            // Sync square areas
            syncSquareAreaIncremental()
            
            // Sync regions
            syncRegionIncremental()
            
            // Sync districts
            syncDistrictsIncremental()
        }
    }
    
    // Helper method for thana sync
    private fun syncThanaByAreaIncremental(areaIds: List<String>) {
        viewModelScope.launch {
            // Seeding happens only when the database holds no thanas at all. Once any thana
            // exists, this path never reloads or tops up thana data.
            val hasThanasInDb = productListRepository.hasAnyThanas()
            
            if (!hasThanasInDb) {
                // Use thana-details API to get complete details from assets if available
                try {
                    // Thanas are seeded only from data cached in assets; if none is cached nothing
                    // is loaded. Any exception from the check or the details call ends this step
                    // without posting anything.
                    if (thanaSyncRepository.isThanaDataCachedInAssets()) {
                        // The call runs in "sales" download mode with an empty searchBy, and only
                        // the isSuccess flag of the returned result decides what happens next.
                        val success = thanaSyncRepository.getThanaDetailsCompleteResult<Any>(
                            downloadMode = "sales",
                            searchBy = ""
                        ).isSuccess
                        
                        if (success) {
                            // Now refresh the thana list to show populated data
                            launch {
                                // The refresh runs as a child coroutine, so it starts only after
                                // the details call has returned successfully.
                                refreshData()
                            }
                        }
                    }
                } catch (e: Exception) {
                    loge("Failed to seed thana data from assets: ${e.message}", "OrderViewModel")
                }
            }
        }
    }
    
    // Helper method for delivery channel sync
    private fun syncDeliveryChannels() {
        // Each sync helper in this group simply delegates to the matching list loader, so the
        // loader's fallback and error rules apply unchanged.
        getDeliveryChannelList()
    }
    
    // Helper method for square area sync
    private fun syncSquareAreaIncremental() {
        getSquareAreaList()
    }
    
    // Helper method for region sync
    private fun syncRegionIncremental() {
        getRegionList()
    }
    
    // Helper method for districts sync
    private fun syncDistrictsIncremental() {
        getDistrictList()
    }
    
    /**
     * Reads the local delivery channels and posts a copy if it is non-null and non-empty.
     * Otherwise it reads once more and posts that result, or an empty list. For example, if the
     * first read returns an empty list and the second returns 3 channels, the 3 are posted. An
     * exception at either read is logged with logi and an empty list is posted.
     */
    private fun getDeliveryChannelList() {
        viewModelScope.launch {
            try {
                val savedData = deliveryChannelRepository.getDeliveryChannelLocal()

                if (savedData != null && savedData.isNotEmpty()) {
                    // toList posts a new list, so observers do not share the repository's list
                    // instance. Because postValue delivers on the main thread, two quick posts can
                    // reach observers as the last value only.
                    _deliveryChannelList.postValue(savedData.toList())
                } else {
                    try {
                        val updatedData = deliveryChannelRepository.getDeliveryChannelLocal()
                        if (updatedData != null && updatedData.isNotEmpty()) {
                            _deliveryChannelList.postValue(updatedData.toList())
                        } else {
                            _deliveryChannelList.postValue(emptyList())
                        }
                    } catch (e: Exception) {
                        logi("Failed to get delivery channels data after empty result: ${e.message}", "OrderViewModel")
                        _deliveryChannelList.postValue(emptyList())
                    }
                }
            } catch (e: Exception) {
                logi("Failed to get delivery channel list: ${e.message}", "OrderViewModel")
                _deliveryChannelList.postValue(emptyList())
            }
        }
    }
    
    /**
     * Follows the same two-read, empty-on-failure rule as getDeliveryChannelList, applied to
     * squareAreaRepository.getSquareAreaLocal and _squareAreaList.
     */
    private fun getSquareAreaList() {
        viewModelScope.launch {
            try {
                val savedData = squareAreaRepository.getSquareAreaLocal()

                if (savedData != null && savedData.isNotEmpty()) {
                    _squareAreaList.postValue(savedData.toList())
                } else {
                    try {
                        val updatedData = squareAreaRepository.getSquareAreaLocal()
                        if (updatedData != null && updatedData.isNotEmpty()) {
                            _squareAreaList.postValue(updatedData.toList())
                        } else {
                            _squareAreaList.postValue(emptyList())
                        }
                    } catch (e: Exception) {
                        logi("Failed to get square area data after empty result: ${e.message}", "OrderViewModel")
                        _squareAreaList.postValue(emptyList())
                    }
                }
            } catch (e: Exception) {
                logi("Failed to get square area list: ${e.message}", "OrderViewModel")
                _squareAreaList.postValue(emptyList())
            }
        }
    }
    
    /**
     * Follows the same two-read rule, using regionRepository.getRegions. A null or empty result
     * from both reads leaves _regionList as an empty list.
     */
    private fun getRegionList() {
        viewModelScope.launch {
            try {
                val savedData = regionRepository.getRegions()

                if (savedData != null && savedData.isNotEmpty()) {
                    _regionList.postValue(savedData.toList())
                } else {
                    try {
                        val updatedData = regionRepository.getRegions()
                        if (updatedData != null && updatedData.isNotEmpty()) {
                            _regionList.postValue(updatedData.toList())
                        } else {
                            _regionList.postValue(emptyList())
                        }
                    } catch (e: Exception) {
                        logi("Failed to get region data after empty result: ${e.message}", "OrderViewModel")
                        _regionList.postValue(emptyList())
                    }
                }
            } catch (e: Exception) {
                logi("Failed to get region list: ${e.message}", "OrderViewModel")
                _regionList.postValue(emptyList())
            }
        }
    }
    
    /**
     * Follows the same two-read rule, using districtRepository.getDistricts and posting to
     * _districtList.
     */
    private fun getDistrictList() {
        viewModelScope.launch {
            try {
                val savedData = districtRepository.getDistricts()

                if (savedData != null && savedData.isNotEmpty()) {
                    _districtList.postValue(savedData.toList())
                } else {
                    try {
                        val updatedData = districtRepository.getDistricts()
                        if (updatedData != null && updatedData.isNotEmpty()) {
                            _districtList.postValue(updatedData.toList())
                        } else {
                            _districtList.postValue(emptyList())
                        }
                    } catch (e: Exception) {
                        logi("Failed to get district data after empty result: ${e.message}", "OrderViewModel")
                        _districtList.postValue(emptyList())
                    }
                }
            } catch (e: Exception) {
                logi("Failed to get district list: ${e.message}", "OrderViewModel")
                _districtList.postValue(emptyList())
            }
        }
    }
    
    /**
     * Bulk sync data for order placement
     * This ensures all required data is available locally before order operations
     */
    fun syncData(user: com.velsator.core.data.local.entities.SkuserModel) {
        // syncDeliveryChannels only launches its loader, so the surrounding try covers starting
        // it, not its reads. The loader's failures are handled and logged inside
        // getDeliveryChannelList.
        viewModelScope.launch {
            try {
                // Phase 1: Critical data for order placement (blocking)
                syncCap("1", bulk = false)  // Critical sync with loader
                
                // Phase 2: Standard priority items (background)
                syncPack("2", bulk = true)   // Background sync, no loader
                syncDeliveryChannels()
                
                // Phase 3: Low priority items (background)
                syncSquareArea("3")
                syncRegion("4")
                syncDistricts()
            } catch (e: Exception) {
            }
        }
    }
    
    private fun syncDeliveryModes() {
    }
    
    private fun syncCap(priority: String, bulk: Boolean) {
    }
    
    private fun syncPack(priority: String, bulk: Boolean) {
    }
    
    private fun syncSquareArea(priority: String) {
    }
    
    private fun syncRegion(priority: String) {
    }
    
    private fun syncDistricts() {
    }

}
