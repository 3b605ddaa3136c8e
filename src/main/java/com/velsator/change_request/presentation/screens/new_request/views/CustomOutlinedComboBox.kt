/*
 * A read-only outlined field of the request forms that shows the chosen value, with a drop-down
 * arrow at its end.
 */
package com.velsator.change_request.presentation.screens.new_request.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velsator.change_request.core.theme.inter

/**
 * The field is read only, so typing cannot change the value and it only changes when the caller
 * passes a new one. There is no click handling here, so any list that picks the value must be
 * opened by the caller.
 */
@Composable
fun CustomOutlinedComboBox(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    placeholder: String
) {
    // singleLine keeps a long chosen value on one line.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        readOnly = true,
        label = { Text(text = label, fontFamily = inter) },
        placeholder = { Text(text = placeholder, fontFamily = inter) },
        trailingIcon = { Icon(Icons.Filled.ArrowDropDown, contentDescription = null) },
        singleLine = true
    )
}
