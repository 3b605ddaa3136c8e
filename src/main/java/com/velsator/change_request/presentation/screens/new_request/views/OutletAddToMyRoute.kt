/*
 * Shows a scrollable form with an outlet picker, a multi-line remarks field and a submit button.
 * It uses the same column layout as the outlet delete form but has no image picker. Nothing is
 * remembered except the scroll position, and the composable exposes a modifier and onSubmit to its caller.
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
fun OutletAddToMyRoute(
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

        CustomOutlinedTextField(
            value = "",
            label = "Remarks",
            onValueChange = { },
            placeholder = "Enter remarks",
            singleLine = false
        )

        Button(
            onClick = onSubmit
        ) {
            // The label uses the shared inter font family at 14 sp and Medium weight, matching the
            // submit buttons of the other request forms.
            Text(
                text = "Submit Request",
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = inter
            )
        }
    }
}
