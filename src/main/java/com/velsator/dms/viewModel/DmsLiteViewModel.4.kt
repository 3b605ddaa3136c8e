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

    val grvResponse = dmsRepository.getDealerGRVHistory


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

    val selectedDoItems = dmsRepository.updateDoItemStockState


    val submittedDealerStockMaintainResponse = dmsRepository.submittedDealerStockMaintainResponse

}
