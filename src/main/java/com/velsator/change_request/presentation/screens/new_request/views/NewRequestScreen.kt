/*
 * Shows a form for creating a new request: the user picks one of five request categories from a
 * list that opens and closes, and the form for that category appears below. Two remembered values
 * hold all the screen state: whether the list is open and which category is selected. Tapping the
 * header card only toggles the list. Tapping a row sets the category and closes the list. The next
 * recomposition then updates the app bar title, the header text and colour, the arrow angle and
 * the form shown by the final when. Back navigation pops the NavHostController back stack.
 */
package com.velsator.change_request.presentation.screens.new_request.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.velsator.change_request.core.theme.inter
import com.velsator.change_request.core.theme.scaffoldBackground
import com.velsator.change_request.domain.enum_.RequestCategory
import com.velsator.change_request.presentation.common.widgets.CustomAppBar
import com.velsator.change_request.presentation.common.widgets.Gap

@Composable
fun NewRequestScreen(navHostController: NavHostController) {
    // Starts true, so the list is already open on first display, before anything is chosen.
    // remember keeps the value across recompositions but not across configuration changes.
    var isDropdownExpanded = remember {
        mutableStateOf(true)
    }
    // Null means nothing has been chosen yet. This value drives the app bar title, the header text
    // and its colour, and which form is rendered at the bottom of the screen.
    val selectedRequestType = remember {
        mutableStateOf<RequestCategory?>(null)
    }
    // The list order is the order of the rows in the dropdown. Only these five categories can be
    // selected here, so the when below sees one of them or null.
    val requestTypes = listOf(
        RequestCategory.PRODUCT_PRICE_CHANGE,
        RequestCategory.OUTLET_NAME_CHANGE,
        RequestCategory.PRODUCT_CATEGORY_CHANGE,
        RequestCategory.OUTLET_ADD_TO_MY_ROUTE,
        RequestCategory.DUPLICATE_OUTLET_DELETE,
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(scaffoldBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // The title follows the selection: "New Request" until a category is picked, then that
        // category's displayName. The back click pops the back stack.
        CustomAppBar(
            onBackClick = { navHostController.popBackStack() },
            title = selectedRequestType.value?.displayName ?: "New Request"
        )
        // Padding is applied both before and after clip and background. The first 10dp is a margin
        // outside the white rounded panel, and the second is spacing inside it.
        Column(
            modifier = Modifier
                .padding(10.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White)
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Select Request Type",
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                color = Color.Black,
                fontFamily = inter,
                modifier = Modifier.padding(bottom = 12.dp)
            )
            Gap(10.dp)

            // Select Request Type Card
            val source = remember { MutableInteractionSource() }
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = source,
                        indication = null
                    ) {
                        // Only toggles the list and leaves the selection alone. Tapping the header
                        // after a choice reopens the list while the current form stays visible
                        // below.
                        isDropdownExpanded.value = !isDropdownExpanded.value
                    },
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = CardDefaults.outlinedCardBorder()
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Shows a grey "Select Request" placeholder until a category is chosen, then
                    // the category name in black.
                    Text(
                        text = selectedRequestType.value?.displayName ?: "Select Request",
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        color = if (selectedRequestType.value == null) Color.Gray else Color.Black,
                        fontFamily = inter
                    )

                    // The arrow points down at 0f when the list is closed and is turned to 180f
                    // (pointing up) when it is open. animateFloatAsState moves between the two
                    // angles on each toggle instead of jumping.
                    val rotation by animateFloatAsState(
                        targetValue = if (isDropdownExpanded.value) 180f else 0f,
                        label = "dropdown_rotation"
                    )

                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowDown,
                        contentDescription = "Dropdown",
                        modifier = Modifier.rotate(rotation),
                        tint = Color.Gray
                    )
                }
            }

            // Dropdown expanded items - shown below when expanded
            AnimatedVisibility(
                visible = isDropdownExpanded.value,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                // Has no border and zero elevation, unlike the outlined header card. It sits 4dp
                // below the header so the list reads as an attached panel.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
                ) {
                    // Each row is followed by its own divider, so a divider also appears under the
                    // last row.
                    requestTypes.forEachIndexed { index, type ->
                        Text(
                            text = type.displayName,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            color = Color.Black,
                            fontFamily = inter,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // Both writes happen in one click handler. The next
                                    // recomposition therefore shows the new title, the new header
                                    // text and the new form with the list already closing.
                                    // Choosing the category that is already selected just closes
                                    // the list.
                                    selectedRequestType.value = type
                                    isDropdownExpanded.value = false
                                }
                                .padding(12.dp)
                        )

                        // Kept at 20% alpha grey so the separators stay faint against the white
                        // card.
                        HorizontalDivider(
                            thickness = 1.dp,
                            color = Color.Gray.copy(alpha = 0.2f)
                        )
                    }
                }
            }
        }

        // Show corresponding content based on selected request type
        when (selectedRequestType.value) {
            // Exactly one form is rendered below the selector panel, chosen by the current
            // category. Picking a different category replaces the form shown. While the selection
            // is null the else branch renders nothing, so only the selector is visible.
            RequestCategory.PRODUCT_PRICE_CHANGE -> {
                ProductPriceChange(
                    onSubmit = {

                    }
                )
            }

            // Rendered after the user picks the outlet name change category from the list.
            RequestCategory.OUTLET_NAME_CHANGE -> {
                OutletNameChange(
                    onSubmit = {

                    }
                )
            }

            // Rendered after the user picks the product category change category from the list.
            RequestCategory.PRODUCT_CATEGORY_CHANGE -> {
                ProductCategoryChange(
                    onSubmit = {

                    }
                )
            }

            // Rendered after the user picks the outlet add-to-my-route category from the list.
            RequestCategory.OUTLET_ADD_TO_MY_ROUTE -> {
                OutletAddToMyRoute(
                    onSubmit = {

                    }
                )
            }

            // Rendered after the user picks the duplicate outlet delete category, the last row in
            // the list.
            RequestCategory.DUPLICATE_OUTLET_DELETE -> {
                DuplicateOutletDelete(
                    onSubmit = {

                    }
                )
            }

            else -> {

            }
        }
    }
}
