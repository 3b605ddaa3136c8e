/*
 * Draws a white rounded card that shows approval steps as a vertical timeline: a title, then for
 * each step a status circle, a thin connector down to the next circle, and a row with the step's
 * title, approver, optional date and status tag. Everything sits in one ConstraintLayout, so
 * references for every row and circle are made first and each row is anchored to the one above it.
 * If the first step is rejected, all later steps take the rejected styling. A rejection reason box
 * is added under the last row when text is given.
 */
package com.velsator.change_request.presentation.screens.request_product_details.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.velsator.change_request.core.theme.reasonChangeRejectedBackground
import com.velsator.change_request.core.theme.rejectedFirstText
import com.velsator.change_request.core.theme.textColorAlmostBlack
import com.velsator.change_request.core.theme.textColorAlmostGrey
import com.velsator.change_request.domain.enum_.ApprovalStatus
import com.velsator.change_request.domain.model.ApprovalStep
import com.velsator.change_request.presentation.common.widgets.Gap
import com.velsator.change_request.presentation.common.widgets.StatusTag

/**
 * approvalSteps must not be empty when a rejection reason is passed, because the reason box is
 * anchored with rowRefs.last(), which throws on an empty list.
 */
@Composable
fun ApprovalProgressSection(
    title: String = "Approval Progress",
    approvalSteps: List<ApprovalStep>,
    reasonForRejection: String? = null
) {

    ConstraintLayout(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp).fillMaxWidth()
            .clip(RoundedCornerShape(12.dp)).background(Color.White).padding(10.dp)
    ) {

        // Generate refs for items
        val rowRefs = ArrayList<ConstrainedLayoutReference>()
        val circleRefs = ArrayList<ConstrainedLayoutReference>()

        val titleRef = createRef()

        Text(
            text = title,
            modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            color = textColorAlmostBlack,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )

        // All references are created before the drawing loop because the connector for step i
        // links to circleRefs[i + 1], which must already exist; list positions match step indexes.
        repeat(approvalSteps.size) {
            rowRefs.add(createRef())
            circleRefs.add(createRef())
        }


        approvalSteps.forEachIndexed { index, approvalStep ->

            val currentCircleRef = circleRefs[index]
            val currentRowRef = rowRefs[index]

            // Example: statuses [REJECTED, PENDING, PENDING] give false for index 0, so the first
            // step keeps its own styling, and true for indexes 1 and 2.
            val isRejectedFlag =
                approvalSteps[0].status == ApprovalStatus.REJECTED && index > 0  // if the first one is rejected then all the rest will be rejected too

            // --- Circle ---
            Box(modifier = Modifier.padding(top = 10.dp).constrainAs(currentCircleRef) {
                // Because the circle is centred on its row, its vertical position follows wherever
                // the row chain places that row.
                centerVerticallyTo(currentRowRef)
                start.linkTo(parent.start)
            }) { StatusCircle(approvalStep.status, isRejectedFlag) }

            // --- Line below circle ---
            if (index < approvalSteps.size - 1) {
                // Drawn only for steps that have a successor, so circleRefs[index + 1] is always
                // in range. Its height is stretched to fill the space between the two circles.
                Box(
                    modifier = Modifier.width(2.dp).background(Color(0xFFF3F3F3)).constrainAs(
                        createRef()
                    ) {
                        top.linkTo(currentCircleRef.bottom)
                        bottom.linkTo(
                            circleRefs[index + 1].top, (-15).dp
                        )  // overlaps the circle below so the two circles look seamlessly connected
                        start.linkTo(currentCircleRef.start)
                        end.linkTo(currentCircleRef.end)
                        height = Dimension.fillToConstraints
                    })
            }

            // --- Row ---
            Row(
                modifier = Modifier.padding(start = 10.dp, end = 10.dp, top = 15.dp).constrainAs(
                    currentRowRef
                ) {
                    // Rows form a chain: the first hangs under the title and each later row under
                    // the previous one, which sets the vertical order of the whole timeline.
                    top.linkTo(if (index == 0) titleRef.bottom else rowRefs[index - 1].bottom)
                    start.linkTo(currentCircleRef.end)
                    end.linkTo(parent.end)
                },
                verticalAlignment = Alignment.CenterVertically
            ) {

                Gap(7.dp)

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start

                ) {

                    Text(
                        text = approvalStep.title,
                        color = if (isRejectedFlag) rejectedFirstText else textColorAlmostBlack,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium

                    )

                    Gap(2.dp)

                    Text(
                        text = approvalStep.approverName,
                        color = if (isRejectedFlag) rejectedFirstText else textColorAlmostBlack,
                        fontSize = 12.sp
                    )

                    // The gap is added only together with the date, so a step without a date
                    // leaves no trailing space.
                    approvalStep.approvedDate?.let {
                        Gap(2.dp)
                        Text(
                            text = it,
                            color = if (isRejectedFlag) rejectedFirstText else textColorAlmostBlack,
                            fontSize = 12.sp
                        )
                    }
                }

                // The weighted spacer takes the leftover width, pushing the status tag to the
                // row's end edge.
                Spacer(modifier = Modifier.weight(1f))

                // The tag receives the same flag, so its look matches the row's text colour for
                // steps after a rejected first step.
                StatusTag(approvalStep.status, isRejectedFlag)
            }


        }

        // Both null and an empty string skip the box.
        if (!reasonForRejection.isNullOrEmpty()) {
            ReasonInfoBox(
                title = "Reason for Rejection",
                reason = reasonForRejection,
                backgroundColor = reasonChangeRejectedBackground,
                reasonColor = textColorAlmostGrey,
                modifier = Modifier.constrainAs(createRef()) {
                    // The box sits 13 dp below the last step's row.
                    top.linkTo(rowRefs.last().bottom, 13.dp)
                    start.linkTo(parent.start)
                }
            )


        }

    }
}
