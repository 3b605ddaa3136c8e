/*
 * Shows a requested outlet name change as a vertical block: a header row pairs the outlet name
 * with a small rounded type badge, then labelled rows give location and code, followed by the old
 * and new names when they are supplied. Everything comes straight from the parameters, so the
 * block holds no state and redraws only from its inputs.
 */
package com.velsator.change_request.presentation.screens.request_product_details.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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

import com.velsator.change_request.core.theme.newChangedValueText
import com.velsator.change_request.core.theme.superStoreText
import com.velsator.change_request.core.theme.superStoreTextBackground
import com.velsator.change_request.core.theme.textColorAlmostBlack
import com.velsator.change_request.presentation.common.widgets.Gap
import com.velsator.change_request.presentation.common.widgets.KeyValueRow

/**
 * Passing null for either name drops that row completely, while an empty string still shows the
 * label with a blank value.
 */
@Composable
fun RequestOutletNameChange(
    modifier: Modifier = Modifier,
    outletName: String,
    outletType: String,
    outletLocation: String,
    outletCode: String,
    oldName: String? = null,
    newName: String? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Gap(10.dp)
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = outletName,
                color = textColorAlmostBlack,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )

            // The weighted spacer takes the width left over after the name and badge, which pushes
            // the badge to the right edge.
            Spacer(Modifier.weight(1f))
            // The fixed 20dp height minus 4dp of vertical padding on each side leaves 12dp for the
            // 10sp label. Clipping before the background gives the fill its rounded corners.
            Box(
                modifier = Modifier
                    .height(20.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(superStoreTextBackground)
                    .padding(
                        vertical = 4.dp,
                        horizontal = 6.dp,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = outletType,
                    color = superStoreText,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                )
            }
        }

        Gap(5.dp)
        KeyValueRow("Location", outletLocation)
        Gap(5.dp)
        KeyValueRow("Outlet Code", outletCode)

        // Each gap sits inside its condition, so a missing row adds no extra spacing.
        if (oldName != null) {
            Gap(5.dp)
            KeyValueRow("Old Name", oldName)
        }
        if (newName != null) {
            Gap(5.dp)
            // The key and the value both use the highlight colour, which sets the proposed name
            // apart from the old one.
            KeyValueRow("New Name", newName, valueColor = newChangedValueText, keyColor = newChangedValueText)
        }

        // Matches the 10dp top gap.
        Gap(10.dp)
    }
}
