/*
 * Lays out one outlet's details as a full-width column: the store name as a heading, then labelled
 * rows for outlet, route, outlet code and location, with 5.dp gaps between them. Every value is a
 * plain string, shown exactly as passed in. The composable holds no state and takes no modifier,
 * so it always fills the available width.
 */
package com.velsator.change_request.presentation.screens.request_product_details.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velsator.change_request.core.theme.textColorAlmostBlack
import com.velsator.change_request.presentation.common.widgets.Gap
import com.velsator.change_request.presentation.common.widgets.KeyValueRow

@Composable
fun RequestDeleteDuplicateOutletData(
    storeName: String,
    outlet: String,
    route: String,
    outletCode: String,
    location: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The 10.dp gaps at the top and bottom are twice the spacing between rows, so they set
        // this block apart from whatever sits around it.
        Gap(10.dp)
        Text(
            text = storeName,
            color = textColorAlmostBlack,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        Gap(5.dp)
        KeyValueRow(
            key = "Outlet",
            value = outlet
        )
        Gap(5.dp)
        KeyValueRow(
            key = "Route",
            value = route
        )
        Gap(5.dp)
        KeyValueRow(
            key = "Outlet Code",
            value = outletCode
        )
        Gap(5.dp)
        KeyValueRow(
            key = "Location",
            value = location
        )
        Gap(10.dp)
    }
}
