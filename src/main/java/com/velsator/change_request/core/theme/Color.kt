/*
 * Colours of the change-request screens: text, backgrounds, and one text and background pair for
 * each approval status.
 */
package com.velsator.change_request.core.theme

import androidx.compose.ui.graphics.Color

val scaffoldBackground = Color(0xFFF4F4F4)
val coreGreen = Color(0xFF43A047)
val textColorAlmostBlack = Color(0xFF1F1F1F)
val textColorAlmostGrey = Color(0xFF6E6E6E)
val black = Color(0xFF000000)
val white = Color(0xFFFFFFFF)
val grey = Color(0xFF9E9E9E)
val red = Color(0xFFE53935)

val approveText = Color(0xFF2E7D32)
val approveBackground = Color(0xFFE8F5E9)
val pendingText = Color(0xFFE65100)
val pendingBackground = Color(0xFFFFF3E0)
val rejectedText = Color(0xFFC62828)
val rejectedBackground = Color(0xFFFFEBEE)

// Steps after a rejected first step: greyed out.
val rejectedFirstText = Color(0xFF9E9E9E)
val rejectedFirstBackground = Color(0xFFEEEEEE)
val rejectedFirstCircleBorder = Color(0xFFBDBDBD)

val newChangedValueText = Color(0xFF1565C0)
val reasonChangeBackground = Color(0xFFEEF3F8)
val reasonChangeRejectedBackground = Color(0xFFFFF0F0)
val superStoreText = Color(0xFF6A1B9A)
val superStoreTextBackground = Color(0xFFF3E5F5)
