/*
 * Renders a labelled text panel: a medium-weight title, a 5.dp gap, then a rounded, colour-filled
 * box holding the reason text. The caller picks both colours. The caller's modifier is applied
 * only to the outer column, so it sets where the whole block sits, while the panel always fills
 * the column's width.
 */
package com.velsator.change_request.presentation.screens.request_product_details.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velsator.change_request.core.theme.textColorAlmostBlack
import com.velsator.change_request.presentation.common.widgets.Gap

@Composable
fun ReasonInfoBox(
    title: String,
    titleFontSize: TextUnit = 14.sp,
    reason: String,
    backgroundColor: Color,
    reasonColor: Color,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = title,
            color = textColorAlmostBlack,
            fontSize = titleFontSize,
            fontWeight = FontWeight.Medium
        )

        Gap(5.dp)

        // Clip comes before background so the fill follows the 8.dp rounded corners. Padding comes
        // last so it insets the text inside the coloured area instead of adding space outside it.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(horizontal = 10.dp, vertical = 8.dp)
        ) {
            Text(
                text = reason,
                color = reasonColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
            )
        }
    }

}
