/*
 * Renders a scrollable form for a product price change. It has the same category, sub category and
 * item pickers as the category change form, followed by a one-line new price field, multi-line
 * remarks and a submit button. Layout matches the other request forms: the caller's modifier comes
 * first, and the column fills the space, scrolls vertically and spaces its five inputs and the
 * button 16 dp apart.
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
fun ProductPriceChange(
    modifier: Modifier = Modifier,
    onSubmit: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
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

        // The new price goes through the same text field used for other entries, with singleLine =
        // true.
        CustomOutlinedTextField(
            value = "",
            label = "New Price",
            onValueChange = { },
            placeholder = "New Price",
            singleLine = true
        )

        CustomOutlinedTextField(
            value = "",
            label = "Remarks",
            onValueChange = { },
            placeholder = "Product Price Change Remarks",
            singleLine = false
        )

        Button(
            onClick = onSubmit
        ) {
            // The button text styling is written out literally in each form: inter font, 14 sp,
            // Medium weight.
            Text(
                text = "Submit Request",
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = inter
            )
        }
    }
}
