/*
 * Shows a white rounded card with a fixed title followed by an image carousel of the given URLs.
 * The fragment manager is only passed through to ImageCarousel, where a null value makes the
 * images ignore taps.
 */
package com.velsator.change_request.presentation.screens.request_product_details.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.fragment.app.FragmentManager
import com.velsator.change_request.core.theme.textColorAlmostBlack
import com.velsator.change_request.presentation.common.widgets.Gap

@Composable
fun DuplicateScreenShootSectionCard(
    manager: FragmentManager?,
    imageUrls: List<String>
) {
    // Padding comes both before and after clip and background: the first 10dp leaves an outer
    // margin around the white card, and the second 10dp spaces the title and carousel from its
    // rounded edges.
    Column(
        modifier = Modifier
            .padding(10.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(androidx.compose.ui.graphics.Color.White)
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Duplicate Outlet Screenshot",
            color = textColorAlmostBlack,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Gap(10.dp)
        // The carousel has a fixed height of 440dp, so the card's height is set mostly by it.
        ImageCarousel(manager,imageUrls = imageUrls)
        Gap(10.dp)
    }
}
