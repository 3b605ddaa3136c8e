/*
 * Lays out a scrollable form with an outlet picker, a multi-line remarks field, a read-only image
 * picker and a submit button, stacked top to bottom with 16 dp gaps. The function takes a
 * modifier and a submit action and holds no state of its own. Every field is given a literal value,
 * the field callbacks are empty lambdas, and the button calls onSubmit.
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
fun DuplicateOutletDelete(
    modifier: Modifier = Modifier,
    onSubmit: () -> Unit = {},
) {
    // The caller's modifier is applied first. fillMaxSize then sizes the viewport, and
    // verticalScroll lets taller content scroll inside it, while rememberScrollState keeps the
    // scroll position across recompositions.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        CustomOutlinedComboBox(
            value = "",
            label = "Outlet",
            onValueChange = { },
            placeholder = "Select an outlet"
        )

        CustomOutlinedTextField(
            value = "",
            label = "Remarks",
            onValueChange = { },
            placeholder = "Enter remarks",
            singleLine = false
        )

        ImagePickerReadOnly()

        Button(
            onClick = onSubmit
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
