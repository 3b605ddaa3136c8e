/*
 * Defines the three approval states, each carrying its display label plus the Compose text and
 * background colors taken from the theme. A caller holding a status can therefore render it
 * without a separate lookup.
 */
package com.velsator.change_request.domain.enum_

import androidx.compose.ui.graphics.Color
import com.velsator.change_request.core.theme.approveBackground
import com.velsator.change_request.core.theme.approveText
import com.velsator.change_request.core.theme.pendingBackground
import com.velsator.change_request.core.theme.pendingText
import com.velsator.change_request.core.theme.rejectedBackground
import com.velsator.change_request.core.theme.rejectedText

/**
 * Every entry must supply a label and both colors, so adding a new state means defining its theme
 * colors first.
 */
enum class ApprovalStatus(
    val displayText: String,
    val textColor: Color,
    val backgroundColor: Color
) {
    PENDING(
        displayText = "Pending",
        textColor = pendingText,
        backgroundColor = pendingBackground
    ),
    APPROVED(
        displayText = "Approved",
        textColor = approveText,
        backgroundColor = approveBackground
    ),
    REJECTED(
        displayText = "Rejected",
        textColor = rejectedText,
        backgroundColor = rejectedBackground
    )
}
