/*
 * The image slot of the request forms, read only: a grey rounded tile with an image icon and its
 * label.
 */
package com.velsator.change_request.presentation.screens.new_request.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velsator.change_request.core.theme.grey
import com.velsator.change_request.core.theme.inter
import com.velsator.change_request.core.theme.scaffoldBackground
import com.velsator.change_request.core.theme.textColorAlmostGrey

/**
 * The tile has no click or picker modifier, so it shows where an image goes but does not react to
 * taps.
 */
@Composable
fun ImagePickerReadOnly() {
    // A fixed 100 dp square. clip comes before background so that the grey fill follows the 8 dp
    // rounded corners; in the reverse order the fill would draw as a square.
    Column(
        modifier = Modifier
            .size(100.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(scaffoldBackground),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon has no content description because it is decorative, and the "Image" text below
        // it carries the meaning.
        Icon(Icons.Filled.Image, contentDescription = null, tint = grey)
        Text(text = "Image", color = textColorAlmostGrey, fontSize = 12.sp, fontFamily = inter)
    }
}
