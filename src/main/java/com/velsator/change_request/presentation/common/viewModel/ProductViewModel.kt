/*
 * Holds the picked change-request item as Compose state, so reading composables recompose when
 * selectedProduct is assigned; it starts null.
 */
package com.velsator.change_request.presentation.common.viewModel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.velsator.change_request.domain.model.ChangeRequestItem

class ProductViewModel : ViewModel() {
    var selectedProduct: ChangeRequestItem? by mutableStateOf(null)
}
