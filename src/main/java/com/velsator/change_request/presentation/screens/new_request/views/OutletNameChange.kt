/*
 * Builds a scrollable form for a name change request: the outlet to rename, a one-line field for
 * the new name, multi-line remarks, a read-only image picker and a submit button. It follows the
 * same column layout as the other request forms, adding the single-line name entry between the
 * outlet picker and the remarks.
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
fun OutletNameChange(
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
            label = "Outlet",
            onValueChange = { },
            placeholder = "Select an outlet"
        )

        // singleLine = true is passed for the new name, unlike the remarks field below, which
        // passes false.
        CustomOutlinedTextField(
            value = "",
            label = "New Outlet Name",
            onValueChange = { },
            placeholder = "New Outlet Name",
            singleLine = true
        )

        CustomOutlinedTextField(
            value = "",
            label = "Remarks",
            onValueChange = { },
            placeholder = "Enter remarks",
            singleLine = false
        )

        // The read-only image picker sits after the text inputs and above the button, in the same
        // place as in the outlet delete form.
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
