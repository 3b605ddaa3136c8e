/*
 * Draws one white, rounded card row that reports a request's approval status: a small clock badge
 * coloured from the status, a fixed label, and a status tag pushed to the far end. Every colour
 * comes from the ApprovalStatus passed in, so the row holds no state of its own.
 */
package com.velsator.change_request.presentation.screens.request_product_details.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AccessTime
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
import com.velsator.change_request.domain.enum_.ApprovalStatus
import com.velsator.change_request.presentation.common.widgets.Gap
import com.velsator.change_request.presentation.common.widgets.StatusTag

@Composable
fun RequestStatus(
    requestState: ApprovalStatus
){
    // Padding is applied twice: the first 10dp sits outside the clip and white background as an
    // outer margin, and the second sits inside them as the card's inner inset, so moving either
    // one past clip or background changes the visible card.
    Row(
        modifier = Modifier
            .padding(10.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .padding(10.dp)
        ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Box(
            modifier = Modifier
                .height(20.dp)
                .width(20.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(requestState.backgroundColor)
                .padding(2.71f.dp),
            contentAlignment = Alignment.TopStart
        ){

            // The icon has no size of its own, so it is bounded by the 20dp box less 2.71dp
            // padding on each side (about 14.6dp); with a null description, screen readers skip it
            // and read the label and tag.
            Icon(
                imageVector = Icons.Rounded.AccessTime,
                contentDescription = null,
                tint = requestState.textColor
            )
        }

        Gap(8.dp)

        Text(
            text = "Request Status",
            color = textColorAlmostBlack,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )

        // The weighted spacer takes all leftover width, which pushes StatusTag to the right edge.
        Spacer(Modifier.weight(1f))

        StatusTag(
            status = requestState
        )


    }

}
