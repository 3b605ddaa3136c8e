/*
 * Keeps the screen state for dealer dues, delivered and cancelled orders, GRV history and the
 * user's picks among them. Most repository streams are passed straight through as properties so
 * the UI observes them directly, while dealer details and balance are StateFlows owned here. Paged
 * results are merged into per-kind caches, deduplicated by a key: ordmOrnm for dues, orderId for
 * orders and ordmId for GRV. Only the GRV cache is published, through LiveData. The selection
 * methods set the item's own selected flag and keep one entry per key in a matching selection
 * list; only order selection then calls updateItemStock.
 */
package com.velsator.dms.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsator.core.user
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.loge
import com.velsator.dms.model.DealerDetailsResponse
import com.velsator.dms.model.DoNoteTypeListResponse
import com.velsator.dms.model.DoTypeListResponse
import com.velsator.dms.model.DueHistory
import com.velsator.dms.model.GrvHistoryResponse
import com.velsator.dms.model.OrderHistory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All data access goes through the injected DMSRepository, whose flows and LiveData are exposed
 * unchanged by the properties below.
 */
class DmsLiteViewModel(private val dmsRepository: DMSRepository,) : ViewModel() {

    var distributorCode: String? = null

    var isSalesGroupIdNine = false

    private fun checkSalesGroupNineOrNot() {

        // A null slgpIdList gives false, so the flag is true only when the list exists and
        // contains 9.
        isSalesGroupIdNine = user.slgpIdList?.contains(9) ?: false
    }

    var totalBalance: Double = 0.0

    /**
     * These caches only grow: the update methods append unseen items, and nothing in this class
     * removes entries from them.
     */
    private var cachedItemsDues: MutableList<DueHistory.Data> = mutableListOf()
    private var cachedItemsDelivered: MutableList<OrderHistory.Data> = mutableListOf()
    private var cachedItemsCancelled: MutableList<OrderHistory.Data> = mutableListOf()

    /**
     * Each selection list holds at most one entry per key, because every add or remove path first
     * removes any entry with the same key.
     */
    private var selectedOrders: MutableList<OrderHistory.Data> = mutableListOf()
    private var selectedDues: MutableList<DueHistory.Data> = mutableListOf()
    private var selectedGrv: MutableList<GrvHistoryResponse.Data> = mutableListOf()
    private var selectedCancelledOrders: MutableList<OrderHistory.Data> = mutableListOf()


    val grvResponse = dmsRepository.getDealerGRVHistory
    private val _cachedItemsGrv = MutableLiveData<MutableList<GrvHistoryResponse.Data>>()
    val cachedItemsGrv: LiveData<MutableList<GrvHistoryResponse.Data>> get() = _cachedItemsGrv


    val grvResponseCollect = dmsRepository.dealerGRVHistory
    val selectedItems = dmsRepository.updateItemStockState

    val grvSubmitReturnCollect = dmsRepository.dDealerMarketReturn

    val selectedDealerDemandOrderItems = dmsRepository.updateDMItemStockState

    val dealerDemandSubmit = dmsRepository.dealerDemandOrderSubmit

    val dealerOrderSubmit = dmsRepository.dealerOrderSubmit

    val verifyDistributorPhoneNumber = dmsRepository.verifyDistributorPhoneNumber
    val submittedOtpResponse = dmsRepository.submittedDealerOtpResponse

    val doTypeList = dmsRepository.doTypeLists
    var doNoteTypeList = dmsRepository.doNoteTypeLists

    var doNoteType: List<DoNoteTypeListResponse.DataItem> = mutableListOf()
    var selectedDoNoteTypeIdList: List<Int> = mutableListOf()
    var doType: List<DoTypeListResponse.DataItem> = mutableListOf()
    var selectedDoTypeIdList: List<Int> = mutableListOf()
    val selectedDoItems = dmsRepository.updateDoItemStockState


    var distributorIdLists: List<Int> = mutableListOf()

    var selectedDistributorIdList: List<Int> = mutableListOf()

    /**
     * Starts as Idle and moves to Loading, then to Success or Error, inside fetchDealerDetails.
     */
    private val _dealerDetails = MutableStateFlow<RequestState<DealerDetailsResponse>>(RequestState.Idle)
    val dealerDetails: StateFlow<RequestState<DealerDetailsResponse>> = _dealerDetails

    /**
     * The backing flow is public, so callers can write the balance directly; it starts at 0.0.
     */
    val _dealerBalance = MutableStateFlow(0.0)
    var dealerBalance: StateFlow<Double> = _dealerBalance

    val submittedDealerStockMaintainResponse = dmsRepository.submittedDealerStockMaintainResponse

    val photos: List<File> = mutableListOf()
    var photoPaths: List<String> = mutableListOf()
    var isStockMaintain = false

    private val _isStockChecked = MutableLiveData<Boolean>()
    val isStockChecked: LiveData<Boolean> get() = _isStockChecked


    fun fetchDealerDetails() {

        // Launched in viewModelScope, so the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // Set state to loading
            _dealerDetails.value = RequestState.Loading
            try {
                // Use the locally built fake data
                val response = getFakeDealerDetails()
                // Success always wraps the same fakeDealerDetails instance; any exception becomes
                // Error with its message, or "Unknown error" when the message is null.
                _dealerDetails.value = RequestState.Success(response)
            } catch (e: Exception) {
                // Handle errors
                _dealerDetails.value = RequestState.Error(e.message ?: "Unknown error")
            }
        }
    }

    /**
     * A fixed response whose data list is empty, so a Success state from fetchDealerDetails
     * carries no dealer rows.
     */
    private val fakeDealerDetails = DealerDetailsResponse(
        status = "Success",
        message = "Dealer details fetched successfully",
        data = listOf(
        )
    )

    fun getFakeDealerDetails(): DealerDetailsResponse {
        return fakeDealerDetails
    }

    suspend fun getCurrentLanguageCode(): String {

        // Suspends the caller while currentLanguageCodeBlock runs on the IO dispatcher, then
        // returns its result.
        return withContext(Dispatchers.IO) {
            currentLanguageCodeBlock()
        }

    }

    /**
     * A null list is ignored. Each new key is also added to the set, so repeats inside one batch
     * are dropped too: with cached keys {A} and a batch [A, B, B], only one B is appended.
     */
    fun updateDueCacheItems(newItems: List<DueHistory.Data>?) {
        newItems?.let {
            val existingItemIds = cachedItemsDues.map { it.ordmOrnm }.toMutableSet()
            for (item in it) {
                if (item.ordmOrnm !in existingItemIds) {
                    cachedItemsDues.add(item)
                    existingItemIds.add(item.ordmOrnm)
                }
            }
        }
    }

    // Update the cache with new items if they don't already exist
    fun updateDeliveredCacheItems(newItems: List<OrderHistory.Data>?) {

        newItems?.let {
            // Same merge as the dues cache, keyed by orderId.
            val existingItemIds = cachedItemsDelivered.map { it.orderId }.toMutableSet()
            for (item in it) {
                if (item.orderId !in existingItemIds) {
                    cachedItemsDelivered.add(item)
                    existingItemIds.add(item.orderId)
                }
            }
        }
    }

    // Update the cache with new items if they don't already exist
    fun updateCancelledCacheItems(newItems: List<OrderHistory.Data>?) {

        newItems?.let {
            // Same merge again, keyed by orderId, into the cancelled cache.
            val existingItemIds = cachedItemsCancelled.map { it.orderId }.toMutableSet()
            for (item in it) {
                if (item.orderId !in existingItemIds) {
                    cachedItemsCancelled.add(item)
                    existingItemIds.add(item.orderId)
                }
            }
        }
    }

    fun updateGrvCacheItems(newItems: List<GrvHistoryResponse.Data>) {
        // The list held by the LiveData is changed in place, or a new empty list is used when no
        // value has been set yet.
        val currentList =
            _cachedItemsGrv.value ?: mutableListOf() // Get current list or empty if null

        // This set is built once before the loop, so ids repeated within newItems are all
        // appended; only ids already in the cache are skipped.
        val existingItemId = currentList.map { it.ordmId }.toSet()

        // Add new items only if they don't already exist based on a unique identifier (e.g., `ordmId`)
        for (item in newItems) {
            if (!existingItemId.contains(item.ordmId)) {
                currentList.add(item)
            }
        }

        // Update the LiveData with the new list
        _cachedItemsGrv.value = currentList
    }


    /**
     * Any stored entry with the same orderId is removed first, so a reselect replaces the old
     * object with the one passed in. Deselecting id 5 when the list holds [5] leaves it empty.
     */
    fun addOrRemoveSelection(item: OrderHistory.Data, isSelect: Boolean) {
        loge(isSelect,"addOrRemoveSelection")
        // Update the isOptionSelected flag of the item
        item.selected = isSelect
        // Find the item with the given itemId in selectedItems
        val itemToRemove = selectedOrders.find { it.orderId == item.orderId }
        if(itemToRemove !=null){
            loge(isSelect,"find item not null")
            selectedOrders.remove(itemToRemove)
        }
        if (isSelect) {
            // Find the item with the given itemId in selectedItems
            val existingItem = selectedOrders.find { it.orderId == item.orderId }
            if (existingItem != null) {
                // Item already exists, update its selection or data if needed

            } else {
                // Item does not exist, add a new item
                selectedOrders.add(item)
            }
        }

        loge(selectedOrders.size,"addOrRemoveSelection: size on selection: ")
        // Runs after every toggle, whether the item was added or removed.
        updateItemStock()
    }

    /**
     * Same replace-then-add rule as order selection, keyed by ordmOrnm. No follow-up call is made
     * after the list changes.
     */
    fun addOrRemoveDuesSelection(item: DueHistory.Data, isSelected: Boolean){
        loge(isSelected,"addOrRemoveSelection")
        // Update the isOptionSelected flag of the item
        item.selected = isSelected

        // Find the item with the given itemId in selectedItems
        val itemToRemove = selectedDues.find { it.ordmOrnm == item.ordmOrnm }
        if(itemToRemove !=null){
            loge(isSelected,"find item not null")
            selectedDues.remove(itemToRemove)
        }

        if (isSelected) {
            // Find the item with the given itemId in selectedItems
            val existingItem = selectedDues.find { it.ordmOrnm == item.ordmOrnm }
            if (existingItem != null) {
                // Item already exists, update its selection or data if needed


            } else {
                // Item does not exist, add a new item
                selectedDues.add(item)
            }

        }

        loge(selectedDues.size,"addOrRemoveSelection: size on selection")



    }

    fun addOrRemoveCancelledSelection(item: OrderHistory.Data, isSelected: Boolean){
        loge(isSelected,"addOrRemoveSelection")
        item.selected = isSelected
        // Works on a separate list from selectedOrders, so toggling a cancelled order never
        // changes the order selection or calls updateItemStock.
        val itemToRemove = selectedCancelledOrders.find { it.orderId == item.orderId }
        if(itemToRemove !=null){
            loge(isSelected,"find item not null")
            selectedCancelledOrders.remove(itemToRemove)
        }
        if (isSelected) {
            // Find the item with the given itemId in selectedItems
            val existingItem = selectedCancelledOrders.find { it.orderId == item.orderId }
            if (existingItem != null) {
                // Item already exists, update its selection or data if needed



            } else {
                // Item does not exist, add a new item
                selectedCancelledOrders.add(item)
            }

        }
        loge(selectedCancelledOrders.size,"addOrRemoveSelection: size on selection: ")

    }
    /**
     * Always leaves the item in selectedOrders with both flags set to true, replacing any entry
     * with the same orderId. A rejected order therefore counts as a selection, and updateItemStock
     * is not called here.
     */
    fun cancelSelection(item: OrderHistory.Data){
        // Update the isOptionSelected flag of the item
        // Find the item with the given itemId in selectedItems
        val orderOptionToRemove =selectedOrders.find { it.orderId == item.orderId }
        orderOptionToRemove?.let { selectedOrders.remove(it) }
        item.selected = true
        item.rejected = true
        selectedOrders.add(item)
        loge(selectedOrders.size,"addOrRemoveSelection: size on selection: ")


    }

    fun addOrRemoveGrvSelection(item: GrvHistoryResponse.Data, isSelected: Boolean){
        loge(isSelected,"addOrRemoveGrvSelection")
        // Update the isOptionSelected flag of the item
        item.selected = isSelected

        // Find the item with the given itemId in selectedItems
        val itemToRemove = selectedGrv.find { it.ordmId == item.ordmId }
        if(itemToRemove !=null){
            loge(isSelected,"find item not null")
            selectedGrv.remove(itemToRemove)
        }

        if (isSelected) {
            // Find the item with the given itemId in selectedItems
            val existingItem = selectedGrv.find { it.ordmId == item.ordmId }
            if (existingItem != null) {
                // Item already exists, update its selection or data if needed
            } else {
                // Item does not exist, add a new item
                selectedGrv.add(item)
            }
        }

        loge(selectedGrv.size,"addOrRemoveSelection: size on selection: ")



    }

}
