/*
 * Wraps each order request to the ApiService in a LiveData that first emits Loading, then the
 * RequestState the service returns. If the call throws, it emits an Error with the exception
 * message, or "Unknown error" when the message is null. The liveData block starts when the
 * LiveData gets an active observer, so nothing is sent until the caller observes it.
 * submitDelivery also relies on an order stored beforehand through setFindItem.
 */
package com.velsator.dms.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.dms.common.network.ApiService
import com.velsator.dms.model.OrderCancel
import com.velsator.dms.model.OrderHistory

class DmsLiteViewModel(
    private val apiService: ApiService
) : ViewModel() {

    /**
     * Order picked by the screen; null until setFindItem is called, and kept for the life of the
     * ViewModel.
     */
    private var findItem: OrderHistory.Data? = null

    fun cancelGrvOrders(lineData: String): LiveData<RequestState<UploadResponse>> {

        return liveData {
            try {
                emit(RequestState.Loading)
                val response = apiService.cancelGrvOrders(lineData)
                emit(response)
            } catch (e: Exception) {
                emit(RequestState.Error(e.message ?: "Unknown error"))
            }
        }
    }


    fun reverseOrders(lineData: String): LiveData<RequestState<UploadResponse>> {
        return liveData {
            try {
                emit(RequestState.Loading)
                val response = apiService.reverseOrders(lineData)
                emit(response)
            } catch (e: Exception) {
                emit(RequestState.Error(e.message ?: "Unknown error"))
            }
        }
    }

    fun submitDelivery(
        lineData: String,
        orderDate: String,
        imagePath: String
    ): LiveData<RequestState<UploadResponse>> {
        return liveData {
            try {
                emit(RequestState.Loading)
                // When getFindItem returns null, emits an Error after Loading and returns without
                // calling the service.
                if (getFindItem() == null) {
                    emit(RequestState.Error("Data has been lost. Please try again refreshing the data. "))
                    return@liveData
                }
                val response = apiService.submitDelivery(
                    getFindItem()?.dealerId ?: 0,
                    getFindItem()?.dealerId ?: 0,
                    lineData,
                    orderDate,
                    imagePath
                )
                emit(response)
            } catch (e: Exception) {
                emit(RequestState.Error(e.message ?: "Unknown error"))
            }
        }
    }

    fun cancelOrder(
        orderNo: String,
        reasonId: Int
    ): LiveData<RequestState<OrderCancel>> {
        return liveData {
            try {
                emit(RequestState.Loading)
                val response = apiService.cancelOrder(orderNo,reasonId)
                emit(response)
            } catch (e: Exception) {
                emit(RequestState.Error(e.message ?: "Unknown error"))
            }
        }
    }


    /**
     * Replaces the stored order, and passing null clears it.
     */
    fun setFindItem(findItem: OrderHistory.Data?) {
        this.findItem = findItem
    }
}
