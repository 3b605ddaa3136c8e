/*
 * Decoration of the duplicate outlet delete reason field: a grey hint while the reason is empty,
 * under the text field itself.
 */
package com.velsator.change_request.presentation.screens.new_request.views

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp
import com.velsator.change_request.core.theme.grey
import com.velsator.change_request.core.theme.inter

internal fun DuplicateOutletDeleteDecoration(
    reasonForChange: MutableState<String>
): @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    Box {
        if (reasonForChange.value.isEmpty()) {
            Text(text = "Reason for change", color = grey, fontSize = 14.sp, fontFamily = inter)
        }
        innerTextField()
    }
}
