/*
 * Renders a scrollable details page for one change request, with a fixed app bar above a scrolling
 * column. The column shows the request state, then a white rounded card holding the category, id
 * and date, a body chosen by the request's category, and the reason. Duplicate-outlet deletions
 * also get a screenshot section, and every request ends with its approval steps and rejection
 * reason. The header, reason and approval data come from requestedItem, while the category bodies
 * receive fixed literal arguments. The only state the composable keeps is the scroll position.
 */
package com.velsator.change_request.presentation.screens.request_product_details.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavHostController

import com.velsator.change_request.core.theme.reasonChangeBackground
import com.velsator.change_request.core.theme.scaffoldBackground
import com.velsator.change_request.core.theme.textColorAlmostBlack
import com.velsator.change_request.domain.enum_.RequestCategory
import com.velsator.change_request.domain.model.ChangeRequestItem
import com.velsator.change_request.presentation.common.widgets.CategoryAndOrderCode
import com.velsator.change_request.presentation.common.widgets.CustomAppBar
import com.velsator.change_request.presentation.common.widgets.ProductItem
import com.velsator.change_request.presentation.screens.request_product_details.widgets.ApprovalProgressSection
import com.velsator.change_request.presentation.screens.request_product_details.widgets.DuplicateScreenShootSectionCard
import com.velsator.change_request.presentation.screens.request_product_details.widgets.ReasonInfoBox
import com.velsator.change_request.presentation.screens.request_product_details.widgets.RequestDeleteDuplicateOutletData
import com.velsator.change_request.presentation.screens.request_product_details.widgets.RequestOutletNameChange
import com.velsator.change_request.presentation.screens.request_product_details.widgets.RequestStatus

/**
 * manager is used only by the screenshot section, and controller is used only by the back action,
 * so callers can leave out whichever one their screen never reaches.
 */
@Composable
fun ProductDetailsView(
    manager: FragmentManager? = null,
    controller: NavHostController? = null,
    requestedItem: ChangeRequestItem
) {
    // Remembered so the scroll offset survives recomposition; it is attached to the inner column
    // rather than the outer one.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(scaffoldBackground)
    ) {
        // Kept outside the scrolling column so the bar stays pinned while the content below it
        // scrolls.
        CustomAppBar(
            onBackClick = { controller?.popBackStack() },
            title = "Product Details"
        )
        // Only this column scrolls, and it takes the full width with no fixed height, so its
        // content is measured at its natural height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
        ) {
            RequestStatus(
                requestState = requestedItem.requestState
            )
            // Modifier order matters here: the first horizontal padding insets the card from the
            // screen edges before the clip and the white background, and the last padding spaces
            // the content inside the white area. On a 360dp-wide screen the card is 340dp wide and
            // its content 320dp.
            Column(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(color = Color.White)
                    .padding(10.dp)
            ) {
                CategoryAndOrderCode(
                    category = requestedItem.changeContent.displayName,
                    id = requestedItem.id,
                    date = requestedItem.submitDate
                )
                // Exactly one body is drawn per category. The two product categories share
                // ProductItem, passing only a price for price changes and only a product name for
                // category changes.
                when (requestedItem.changeContent) {
                    RequestCategory.DUPLICATE_OUTLET_DELETE -> {
                        RequestDeleteDuplicateOutletData(
                            storeName = "Nothing Store",
                            outlet = "ABC",
                            route = "Route - B",
                            outletCode = "2GJH6H54F",
                            location = "Nowdapara, Rajshahi"
                        )
                    }

                    RequestCategory.PRODUCT_PRICE_CHANGE -> {
                        ProductItem(
                            modifier = Modifier.padding(vertical = 10.dp),
                            newPrice = "25.00"
                        )
                    }

                    RequestCategory.OUTLET_NAME_CHANGE -> {
                        RequestOutletNameChange(
                            oldName = "Fleet Buy",
                            newName = "Fleet Super Shop",
                            outletType = "Super Store ",
                            outletLocation = "Nawdapara Bazar, Rajshahi",
                            outletCode = "7757650979",
                            outletName = "Fleet Buy",
                        )
                    }

                    RequestCategory.PRODUCT_CATEGORY_CHANGE -> {
                        ProductItem(
                            modifier = Modifier.padding(vertical = 10.dp),
                            newCategoryName = "Frooto"
                        )
                    }

                    // Reuses the outlet-name widget without the old and new names, so those
                    // parameters fall back to their declared defaults.
                    RequestCategory.OUTLET_ADD_TO_MY_ROUTE -> {
                        RequestOutletNameChange(
                            outletType = "Super Store ",
                            outletLocation = "Nawdapara Bazar, Rajshahi",
                            outletCode = "35GR6FG3",
                            outletName = "Fleet Buy"
                        )
                    }
                }
                // Drawn inside the card after the category body, for every category.
                ReasonInfoBox(
                    title = "Reason for Change",
                    reason = requestedItem.reason,
                    backgroundColor = reasonChangeBackground,
                    reasonColor = textColorAlmostBlack
                )
            }
            // Placed outside the white card and shown only for duplicate deletions, which is the
            // only place the fragment manager is forwarded.
            if (requestedItem.changeContent == RequestCategory.DUPLICATE_OUTLET_DELETE) {
                DuplicateScreenShootSectionCard(
                    manager = manager,
                    imageUrls = listOf(
                        "https://picsum.photos/id/219/600/900",
                        "https://picsum.photos/id/217/600/900",
                        "https://picsum.photos/id/215/600/900"
                    )
                )
            }
            // Always rendered last, whatever the category, with the item's approval steps and
            // rejectionReason passed through unchanged.
            ApprovalProgressSection(
                approvalSteps = requestedItem.approvalPeople,
                reasonForRejection = requestedItem.rejectReason
            )

        }
    }
}
