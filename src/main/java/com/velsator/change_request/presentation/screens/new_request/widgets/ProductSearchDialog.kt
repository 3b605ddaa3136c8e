/*
 * Two stored composable lambdas supply the header of a product selection dialog: a title text and
 * a back-arrow icon. Both draw in white, so whatever hosts them needs a contrasting background.
 */
package com.velsator.change_request.presentation.screens.new_request.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.velsator.change_request.core.theme.inter

/**
 * Kept as a value rather than a function so it can be passed straight into a composable slot
 * parameter.
 */
internal val productSearchDialogTitle = @Composable {
    Text(
        text = "Select Product",
        color = Color.White,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = inter
    )
}

/**
 * "Back" is the label accessibility services read for this icon.
 */
internal val productSearchDialogBackIcon = @Composable {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = "Back",
        tint = Color.White
    )
}
