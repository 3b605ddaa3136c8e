/*
 * Runs an SOS request for a location and address, and publishes its progress as a read-only state
 * stream: Idle until the first call, Loading while the service call runs, then the service's
 * result or an Error with the exception message.
 */
package com.velsator.sos.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsator.core.domain.RequestState
import com.velsator.sos.common.model.SosRequest
import com.velsator.sos.common.network.ApiService
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SosViewModel @Inject constructor(
    private val apiService: ApiService
) : ViewModel() {

    private val _data =
        MutableStateFlow<RequestState<SosRequest>>(RequestState.Idle)

    val data: StateFlow<RequestState<SosRequest>> = _data.asStateFlow()

    fun requestSos(
        lat: Double,
        lon: Double,
        address: String
    ) {
        viewModelScope.launch {
            _data.value = RequestState.Loading

            try {
                // The service already returns a RequestState, so its result is published as it is.
                _data.value = apiService.requestSos(lat, lon, address)
            } catch (e: Exception) {
                _data.value =
                    RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }
}
