/*
 * Draws a 26dp circular marker for one approval step, picking fill, optional ring, icon, tint and
 * icon size together in one branch and then applying them to a clipped Box with a single Icon. The
 * rejected-first style overrides the status entirely.
 */
package com.velsator.change_request.presentation.screens.request_product_details.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.velsator.change_request.core.theme.coreGreen
import com.velsator.change_request.core.theme.grey
import com.velsator.change_request.core.theme.red
import com.velsator.change_request.core.theme.rejectedFirstCircleBorder
import com.velsator.change_request.core.theme.white
import com.velsator.change_request.domain.enum_.ApprovalStatus

@Composable
fun StatusCircle(
    status: ApprovalStatus,
    rejectedFirst: Boolean = false,
    modifier: Modifier = Modifier
) {
    // Background color, optional border, icon, icon tint, icon size
    val (bg, border, iconVec, iconTint, iconSize) = if (rejectedFirst) {
        // Mixed element types make each array hold Any?, which is why every destructured value is
        // cast below; element order must match the destructuring order or a cast fails at runtime.
        arrayOf(
            white, BorderStroke(2.dp, rejectedFirstCircleBorder),
            Icons.Filled.Circle, rejectedFirstCircleBorder, 10.dp
        )
    } else {
        // As an expression with no else, this when must name every status, so a new ApprovalStatus
        // value needs its own branch here.
        when (status) {
            ApprovalStatus.APPROVED -> arrayOf(
                coreGreen, null,
                Icons.Filled.Check, white, 13.5f.dp
            )
            ApprovalStatus.REJECTED -> arrayOf(
                red, null,
                Icons.Filled.Close, white, 13.5f.dp
            )
            // For example, PENDING gives a white fill, a 2dp grey ring and a 10dp grey dot, while
            // APPROVED and REJECTED use a solid fill with a 13.5dp white mark and no ring.
            ApprovalStatus.PENDING -> arrayOf(
                white, BorderStroke(2.dp, grey),
                Icons.Filled.Circle, grey, 10.dp
            )
        }
    }

    // The border is added only when a ring was chosen, after clip and fill, so it draws over the
    // circle's edge.
    Box(
        modifier = modifier
            .size(26.dp)
            .clip(CircleShape)
            .background(bg as Color)
            .then(if (border != null) Modifier.border(border as BorderStroke, CircleShape) else Modifier),
        contentAlignment = Alignment.Center
    ) {
        // The description is the status name even in the rejected-first style.
        Icon(
            imageVector = iconVec as ImageVector,
            contentDescription = status.name,
            modifier = Modifier.size(iconSize as Dp),
            tint = iconTint as Color
        )
    }
}
