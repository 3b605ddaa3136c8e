/*
 * Draws one product card: a fixed 100dp image tile on the left and a column of label and value
 * lines filling the remaining width. Every shown value except the two optional parameters is a
 * fixed literal. Each non-null parameter appends one extra line at the bottom, drawn in the
 * newChangedValueText colour.
 */
package com.velsator.change_request.presentation.common.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velsator.change_request.R
import com.velsator.change_request.core.theme.inter
import com.velsator.change_request.core.theme.newChangedValueText

/**
 * Passing null for newCategoryName or newPrice leaves out that line and its gap. Passing both
 * shows New Price above New Category Name.
 */
@Composable
fun ProductItem(
    modifier: Modifier = Modifier,
    newCategoryName: String? = null,
    newPrice: String? = null
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The padding comes after the background and clip, so the whole 100dp tile stays tinted.
        // The padding only narrows the content area to 88dp, which centres the image 6dp left of
        // the tile's middle.
        Box(
            modifier = Modifier
                .size(100.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFFEFF5F8))
                .padding(end = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painterResource(R.drawable.frooto),
                contentDescription = null,
            )
        }
        Gap(12.dp)
        // With weight(1f), the column is measured after the tile and the 12dp gap. It takes
        // whatever row width is left over.
        Column(
            modifier = Modifier.weight(1f),
        ) { // Take remaining width
            Text(
                "product.name",
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = inter
            )
            Gap(3.dp)
            KeyValueRow("Code", "12456")
            Gap(3.dp)
            KeyValueRow("Category Code", "IFJ8GA")
            Gap(3.dp)
            KeyValueRow("Category Name", "Hotfil")
            Gap(3.dp)
            // SpaceBetween puts the Factor pair at the left edge and the MRP pair at the right
            // edge of the column.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                KeyValueRow("Factor", "24")
                KeyValueRow("MRP", "22.00")
            }
            // The gap sits inside the let, so no extra spacing is left behind when newPrice is
            // null.
            newPrice?.let {
                Gap(3.dp)
                KeyValueRow(
                    "New Price",
                    newPrice,
                    keyColor = newChangedValueText,
                    valueColor = newChangedValueText
                )
            }

            // This mirrors the newPrice block and always comes after it.
            newCategoryName?.let {
                Gap(3.dp)
                KeyValueRow(
                    "New Category Name",
                    newCategoryName,

                    keyColor = newChangedValueText,
                    valueColor = newChangedValueText
                )
            }
        }
    }
}
