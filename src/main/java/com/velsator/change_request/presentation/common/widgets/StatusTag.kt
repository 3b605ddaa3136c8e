/*
 * Draws a small rounded label for an approval status, using the ApprovalStatus value's own text
 * and colors unless the caller flags it as pending.
 */
package com.velsator.change_request.presentation.common.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velsator.change_request.core.theme.rejectedFirstBackground
import com.velsator.change_request.core.theme.rejectedFirstText
import com.velsator.change_request.domain.enum_.ApprovalStatus

@Composable
fun StatusTag(
    status: ApprovalStatus,
    isPending: Boolean = false,
    modifier: Modifier = Modifier
) {
    // isPending takes priority over status, so a pending tag always shows "Pending" with the
    // rejectedFirst theme colors, whatever status is passed; the destructured triple feeds both
    // the Box fill and the Text color.
    val (text, background, textColor) = if (isPending) {
        Triple("Pending", rejectedFirstBackground, rejectedFirstText)
    } else {
        Triple(status.displayText, status.backgroundColor, status.textColor)
    }
    // Clip comes before background so the fill follows the 6dp rounded corners; the fixed 20dp
    // height minus 4dp top and bottom padding leaves 12dp for the 10sp text.
    Box(
        modifier = modifier
            .height(20.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(background)
            .padding(horizontal = 6.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal
        )
    }
}
