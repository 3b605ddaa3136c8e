/*
 * Draws a 55dp green top bar holding a white back arrow and a white title. Tapping the arrow calls
 * onBackClick, and what going back means is left to the caller.
 */
package com.velsator.change_request.presentation.common.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBackIosNew
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velsator.change_request.core.theme.coreGreen

@Composable
fun CustomAppBar(onBackClick : () -> Unit, title : String) {

    // CenterVertically centres the 19dp arrow and the 18sp title within the fixed 55dp height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp)
            .background(coreGreen),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Remembered so the same source survives recompositions. Paired with indication = null,
        // the clickable draws no ripple or other press feedback.
        val interactionSource = remember { MutableInteractionSource() }

        // The description lets screen readers announce the arrow as a back control.
        Icon(
            imageVector = Icons.Rounded.ArrowBackIosNew,
            contentDescription = "back button",
            modifier = Modifier
                .padding(start = 16.dp, end = 12.dp)
                .size(19.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onBackClick,
                ),
            tint = Color.White
        )

        Text(
            modifier = Modifier,
            text = title,
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
