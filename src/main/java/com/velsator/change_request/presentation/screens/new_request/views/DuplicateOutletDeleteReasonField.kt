/*
 * Shows an editable text field for the reason behind deleting a duplicate outlet. It reads from
 * and writes to a MutableState owned by the caller, so the caller sees every edit and the text
 * survives recomposition. The decoration box is built from that same state, so it always reflects
 * the current text.
 */
package com.velsator.change_request.presentation.screens.new_request.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velsator.change_request.core.theme.inter

@Composable
internal fun ColumnScope.DuplicateOutletDeleteReasonField(
    reasonForChange: MutableState<String>,
) {
    // maxLines = 5 limits the field's visible height, not how much text can be entered; longer
    // input scrolls inside the field.
    BasicTextField(
        value = reasonForChange.value,
        onValueChange = { reasonForChange.value = it },
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 10.dp)
            .fillMaxWidth(),
        textStyle = LocalTextStyle.current.copy(
            color = Color.Black,
            fontSize = 14.sp,
            fontFamily = inter,
        ),
        maxLines = 5,
        decorationBox = DuplicateOutletDeleteDecoration(reasonForChange = reasonForChange)
    )
}
