/*
 * Inserts blank space. Padding applies on every side, so Gap(3.dp) takes 6dp each way.
 */
package com.velsator.change_request.presentation.common.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun Gap(size: Dp) {
    Spacer(Modifier.padding(size))
}
