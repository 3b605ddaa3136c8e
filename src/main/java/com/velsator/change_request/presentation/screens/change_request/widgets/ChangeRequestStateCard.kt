/*
 * Renders one change request as a clickable white card with rounded corners, with a colored state
 * badge pinned to its top-right corner. Below the badge it shows the category and order header,
 * the change from the old value to the new one, and who asked for it. The badge's label and colors
 * all come from the request's state, so this card has no per-state logic of its own. The caller
 * supplies the click action and whether the card is picked.
 */
package com.velsator.change_request.presentation.screens.change_request.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velsator.change_request.core.theme.textColorAlmostBlack
import com.velsator.change_request.core.theme.textColorAlmostGrey
import com.velsator.change_request.domain.model.ChangeRequestItem
import com.velsator.change_request.presentation.common.widgets.CategoryAndOrderCode
import com.velsator.change_request.presentation.common.widgets.Gap

@Composable
fun ChangeRequestStateCard(
    request: ChangeRequestItem,
    onClick : () -> Unit,
    isPicked : Boolean = false
) {

    // The bottom padding is 10dp only when isPicked and 0dp otherwise, so a picked card gets extra
    // space below it. The padding comes before clip, so that space stays outside the rounded
    // shape. The clip comes before background and clickable, so both the white fill and the touch
    // ripple follow the 12dp corners.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(top = 10.dp, bottom = if (isPicked) 10.dp else 0.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .clickable { onClick() }
    ) {
        // State badge in the top-right corner
        Box(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        topEnd = 12.dp,
                        bottomStart = 12.dp,
                    )
                )
                .background(request.requestState.backgroundColor)
                .padding(horizontal = 12.dp, vertical = 6.dp)
                .align(Alignment.TopEnd)
        ) {
            // The box around this label rounds only its topEnd and bottomStart corners, both at
            // 12dp like the card, so the badge fits the card's corner and looks like a tab.
            Text(
                text = request.requestState.displayText,
                color = request.requestState.textColor,
                fontSize = 11.sp
            )
        }
        Column(
            Modifier
                .fillMaxWidth()
                .padding(10.dp)
        ) {
            // The request id is shown as the order code, and requestDate is shown as the order
            // date.
            CategoryAndOrderCode(
                category = request.changeContent.displayName,
                id = request.id,
                date = request.submitDate,
            )
            Gap(5.dp)
            Row(
                verticalAlignment = Alignment.Top,

                ) {
                Text(
                    text = "Update From ${request.dataFrom}",
                    color = textColorAlmostBlack,
                    fontSize = 14.sp,
                )
                Gap(3.dp)
                // A null content description marks the arrow as decorative, so screen readers read
                // only the old-value and new-value texts around it.
                Icon(Icons.AutoMirrored.Rounded.ArrowForward, null, Modifier.size(15.dp), textColorAlmostGrey)
                Gap(3.dp)
                Text(
                    text = request.dataTo,
                    color = textColorAlmostBlack,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                )
            }
            Gap(5.dp)
            Row(
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Requested By:",
                    color = textColorAlmostBlack,
                    fontSize = 14.sp,
                )

                Gap(3.dp)
                // SemiBold sets the requester's name apart from the regular-weight label before
                // it.
                Text(
                    text = request.requestFrom,
                    color = textColorAlmostBlack,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
}
