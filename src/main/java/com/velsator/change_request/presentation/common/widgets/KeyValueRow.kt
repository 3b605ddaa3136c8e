/*
 * Shows one label and its value side by side in a row aligned to the start and top, both in 12sp
 * text.
 */
package com.velsator.change_request.presentation.common.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.velsator.change_request.core.theme.textColorAlmostBlack

/**
 * Both colors default to textColorAlmostBlack, so callers pass them only to recolor the key or the
 * value.
 */
@Composable
fun KeyValueRow(
    key: String,
    value: String,
    keyColor: Color = textColorAlmostBlack,
    valueColor: Color = textColorAlmostBlack
) = Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
    // The ": " separator is added here, so callers pass a bare label, and "Status" shows as
    // "Status: ".
    Text(
        text = "$key: ",
        color = keyColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal
    )
    // Medium weight sets the value apart from its normal-weight key at the same size.
    Text(
        text = value,
        color = valueColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium
    )
}
