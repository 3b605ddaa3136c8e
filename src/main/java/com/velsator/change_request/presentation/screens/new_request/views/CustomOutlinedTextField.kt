/*
 * An outlined text field of the request forms, with its label above and a placeholder inside,
 * filling the form's width.
 */
package com.velsator.change_request.presentation.screens.new_request.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velsator.change_request.core.theme.inter

@Composable
fun CustomOutlinedTextField(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    singleLine: Boolean = false
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = label, fontFamily = inter) },
        placeholder = { Text(text = placeholder, fontFamily = inter) },
        singleLine = singleLine
    )
}
