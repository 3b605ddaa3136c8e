/*
 * Presents a scrollable form for a product category change: pickers for category, sub category and
 * item in that top-to-bottom order, then a multi-line remarks field and a submit button. The
 * column takes the caller's modifier, fills the available space and spaces its children 16 dp
 * apart. It holds no state other than the scroll position and shows no image picker.
 */
package com.velsator.change_request.presentation.screens.new_request.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velsator.change_request.core.theme.inter

@Composable
fun ProductCategoryChange(
    modifier: Modifier = Modifier,
    onSubmit: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The three pickers take the same parameters and differ only in label and placeholder.
        CustomOutlinedComboBox(
            value = "",
            label = "Category",
            onValueChange = { },
            placeholder = "Select a category"
        )

        CustomOutlinedComboBox(
            value = "",
            label = "Sub Category",
            onValueChange = { },
            placeholder = "Select a sub category"
        )

        CustomOutlinedComboBox(
            value = "",
            label = "Item",
            onValueChange = { },
            placeholder = "Select a product"
        )

        // The remarks placeholder names the request type, unlike the plain "Enter remarks" used by
        // the outlet forms.
        CustomOutlinedTextField(
            value = "",
            label = "Remarks",
            onValueChange = { },
            placeholder = "Product Category Change Remarks",
            singleLine = false
        )

        Button(
            onClick = onSubmit,
        ) {
            Text(
                text = "Submit Request",
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = inter
            )
        }
    }
}
