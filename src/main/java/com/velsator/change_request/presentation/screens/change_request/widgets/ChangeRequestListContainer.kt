/*
 * Shows change requests as a scrolling column of ChangeRequestStateCard rows; a tap stores that
 * request as selectedProduct on the shared ProductViewModel, then navigates to the product details
 * route.
 */
package com.velsator.change_request.presentation.screens.change_request.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.velsator.change_request.core.navigation.AppRoute
import com.velsator.change_request.domain.model.ChangeRequestItem
import com.velsator.change_request.presentation.common.viewModel.ProductViewModel

@Composable
fun ChangeRequestListContainer(
    requests: List<ChangeRequestItem>,
    navController: NavHostController,
    viewModel: ProductViewModel
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Rows are keyed by item.id, so ids must be unique, because LazyColumn rejects duplicate
        // keys; an empty list renders no rows. isLast holds only for the final index, e.g. index 2
        // of 3 requests.
        itemsIndexed(requests, key = { _, item -> item.id }) { index, request ->
            ChangeRequestStateCard(
                request = request,
                onClick = {
                    viewModel.selectedProduct = request
                    navController.navigate(AppRoute.ProductDetailsView)
                },
                isPicked = requests.size - 1 == index
            )
        }
    }
}
