/*
 * Draws a request's category as a semibold heading, with a line below holding the id, a small dot
 * and the date. The heading, gap and Row are emitted without a wrapping layout, so the caller's
 * layout decides how they stack.
 */
package com.velsator.change_request.presentation.common.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velsator.change_request.core.theme.textColorAlmostBlack
import com.velsator.change_request.core.theme.textColorAlmostGrey

@Composable
fun CategoryAndOrderCode(category: String, id: String, date: String) {
    Text(
        modifier = Modifier,
        text = category,
        color = textColorAlmostBlack,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold
    )
    // Gap pads every side, so this leaves 10dp between the heading and the id line.
    Gap(5.dp)
    Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Text(
            modifier = Modifier,
            text = id,
            color = textColorAlmostGrey,
            fontSize = 14.sp,
        )
        // The 3dp gaps on each side of the dot become 6dp apiece.
        Gap(3.dp)
        // The dot is only a separator, so contentDescription is null and accessibility services
        // skip it. The 75% alpha makes it lighter than the id text.
        Icon(
            Icons.Filled.Circle,
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            tint = textColorAlmostGrey.copy(alpha = 0.75f)
        )
        Gap(3.dp)
        Text(
            modifier = Modifier,
            text = date,
            color = textColorAlmostBlack,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
