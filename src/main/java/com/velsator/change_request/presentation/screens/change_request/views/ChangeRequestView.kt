/*
 * Shows a list of change requests split across four tabs (All, Approve, Pending, Reject) that are
 * tied to a horizontal pager. The pager state is the single source of the selected tab: the tab
 * row reads its current page to place the highlight and colour the labels, and a tab tap scrolls
 * the pager. Each pager page maps its index to an approval status through a list kept parallel to
 * the tab titles, and filters the top-level request list by that status before handing it to the
 * list container. Two navigation controllers are used: the back action pops one, while the
 * floating button and the list container use the other.
 */
package com.velsator.change_request.presentation.screens.change_request.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.velsator.change_request.core.navigation.AppRoute
import com.velsator.change_request.core.theme.black
import com.velsator.change_request.core.theme.coreGreen
import com.velsator.change_request.core.theme.grey
import com.velsator.change_request.core.theme.scaffoldBackground
import com.velsator.change_request.domain.enum_.ApprovalStatus
import com.velsator.change_request.domain.enum_.RequestCategory
import com.velsator.change_request.domain.model.ApprovalStep
import com.velsator.change_request.domain.model.ChangeRequestItem
import com.velsator.change_request.presentation.common.viewModel.ProductViewModel
import com.velsator.change_request.presentation.common.widgets.CustomAppBar
import com.velsator.change_request.presentation.screens.change_request.widgets.ChangeRequestListContainer
import kotlinx.coroutines.launch

// Sample change requests shown in the list.
val requests = listOf(
    ChangeRequestItem(
        id = "REQ-2025-001",
        changeContent = RequestCategory.PRODUCT_PRICE_CHANGE,
        requestState = ApprovalStatus.PENDING,
        dataFrom = "120",
        dataTo = "150",
        requestFrom = "Sam Carter (SR)",
        submitDate = "20 Oct",
        approvalPeople = listOf(
            ApprovalStep("1st Approval", "TSM-Jordan Blake-500001", status = ApprovalStatus.PENDING),
            ApprovalStep("Final Approval", "DSM-Casey Morgan-500002", status = ApprovalStatus.PENDING)
        ),
        reason = "Product pice change"
    ),
    ChangeRequestItem(
        id = "REQ-2025-002",
        changeContent = RequestCategory.OUTLET_NAME_CHANGE,
        requestState = ApprovalStatus.APPROVED,
        dataFrom = "Shop ABC",
        dataTo = "Shop XYZ",
        requestFrom = "Lee Parker (TSM)",
        submitDate = "22 Oct",
        approvalPeople = listOf(
            ApprovalStep("1st Approval", "TSM-Jordan Blake-500001", status = ApprovalStatus.APPROVED, approvedDate = "22 Oct 2025"),
            ApprovalStep("Final Approval", "DSM-Casey Morgan-500002", status = ApprovalStatus.APPROVED, approvedDate = "23 Oct 2025")
        ),
        reason = "Outlet name change"
    ),
    ChangeRequestItem(
        id = "REQ-2025-003",
        changeContent = RequestCategory.PRODUCT_CATEGORY_CHANGE,
        requestState = ApprovalStatus.REJECTED,
        dataFrom = "Snacks",
        dataTo = "Beverage",
        requestFrom = "Robin Hayes (SR)",
        submitDate = "23 Oct",
        approvalPeople = listOf(
            ApprovalStep("1st Approval", "TSM-Jordan Blake-500001", status = ApprovalStatus.REJECTED, approvedDate = "23 Oct 2025"),
            ApprovalStep("Final Approval", "DSM-Casey Morgan-500002", status = ApprovalStatus.REJECTED)
        ),
        reason = "Product category change",
        rejectReason = "Product category is not correct"
    ),
    ChangeRequestItem(
        id = "REQ-2025-004",
        changeContent = RequestCategory.OUTLET_ADD_TO_MY_ROUTE,
        requestState = ApprovalStatus.PENDING,
        dataFrom = "-",
        dataTo = "Outlet #47",
        requestFrom = "Drew Ellis (SR)",
        submitDate = "25 Oct",
        approvalPeople = listOf(
            ApprovalStep("1st Approval", "TSM-Jordan Blake-500001", status = ApprovalStatus.PENDING),
            ApprovalStep("Final Approval", "DSM-Casey Morgan-500002", status = ApprovalStatus.PENDING)
        ),
        reason = "Outlet add to my route"
    ),
    ChangeRequestItem(
        id = "REQ-2025-005",
        changeContent = RequestCategory.DUPLICATE_OUTLET_DELETE,
        requestState = ApprovalStatus.APPROVED,
        dataFrom = "Outlet #120",
        dataTo = "Deleted",
        requestFrom = "Taylor Quinn (TSM)",
        submitDate = "26 Oct",
        approvalPeople = listOf(
            ApprovalStep("1st Approval", "TSM-Jordan Blake-500001", status = ApprovalStatus.APPROVED, approvedDate = "27 Oct 2025"),
            ApprovalStep("Final Approval", "DSM-Casey Morgan-500002", status = ApprovalStatus.APPROVED, approvedDate = "27 Oct 2025")
        ),
        reason = "Duplicate outlet delete"
    ),
    ChangeRequestItem(
        id = "REQ-2025-006",
        changeContent = RequestCategory.PRODUCT_PRICE_CHANGE,
        requestState = ApprovalStatus.APPROVED,
        dataFrom = "120",
        dataTo = "150",
        requestFrom = "Sam Carter (SR)",
        submitDate = "20 Oct",
        approvalPeople = listOf(
            ApprovalStep("1st Approval", "TSM-Jordan Blake-500001", status = ApprovalStatus.APPROVED, approvedDate = "20 Oct 2025"),
            ApprovalStep("Final Approval", "DSM-Casey Morgan-500002", status = ApprovalStatus.APPROVED, approvedDate = "31 Oct 2025")
        ),
        reason = "Product pice change"
    ),
    ChangeRequestItem(
        id = "REQ-2025-007",
        changeContent = RequestCategory.OUTLET_NAME_CHANGE,
        requestState = ApprovalStatus.REJECTED,
        dataFrom = "Shop ABC",
        dataTo = "Shop XYZ",
        requestFrom = "Lee Parker (TSM)",
        submitDate = "22 Oct",
        approvalPeople = listOf(
            ApprovalStep("1st Approval", "TSM-Jordan Blake-500001", status = ApprovalStatus.REJECTED, approvedDate = "20 Oct 2025"),
            ApprovalStep("Final Approval", "DSM-Casey Morgan-500002", status =ApprovalStatus.REJECTED)
        ),
        reason = "Outlet name change",
        rejectReason = "Outlet name is not correct"
    ),
    ChangeRequestItem(
        id = "REQ-2025-008",
        changeContent = RequestCategory.PRODUCT_CATEGORY_CHANGE,
        requestState = ApprovalStatus.PENDING,
        dataFrom = "Snacks",
        dataTo = "Beverage",
        requestFrom = "Robin Hayes (SR)",
        submitDate = "23 Oct",
        approvalPeople = listOf(
            ApprovalStep("1st Approval", "TSM-Jordan Blake-500001", status = ApprovalStatus.APPROVED, approvedDate = "20 Oct 2025"),
            ApprovalStep("Final Approval", "DSM-Casey Morgan-500002", status = ApprovalStatus.PENDING)
        ),
        reason = "Product category change"
    ),
    ChangeRequestItem(
        id = "REQ-2025-009",
        changeContent = RequestCategory.OUTLET_ADD_TO_MY_ROUTE,
        requestState = ApprovalStatus.APPROVED,
        dataFrom = "-",
        dataTo = "Outlet #47",
        requestFrom = "Drew Ellis (SR)",
        submitDate = "25 Oct",
        approvalPeople = listOf(
            ApprovalStep("1st Approval", "TSM-Jordan Blake-500001", status = ApprovalStatus.APPROVED, approvedDate = "20 Oct 2025"),
            ApprovalStep("Final Approval", "DSM-Casey Morgan-500002", status = ApprovalStatus.APPROVED, approvedDate = "21 Oct 2025")
        ),
        reason = "Outlet add to my route"
    ),
    ChangeRequestItem(
        id = "REQ-2025-010",
        changeContent = RequestCategory.DUPLICATE_OUTLET_DELETE,
        requestState = ApprovalStatus.REJECTED,
        dataFrom = "Outlet #120",
        dataTo = "Deleted",
        requestFrom = "Taylor Quinn (TSM)",
        submitDate = "26 Oct",
        approvalPeople = listOf(
            ApprovalStep("1st Approval", "TSM-Jordan Blake-500001", status = ApprovalStatus.REJECTED, approvedDate = "20 Oct 2025"),
            ApprovalStep("Final Approval", "DSM-Casey Morgan-500002", status = ApprovalStatus.REJECTED)
        ),
        reason = "Duplicate outlet delete",
        rejectReason = "Outlet is not correct"
    )
)

/**
 * Builds the tabbed request screen. The pager page index drives both the tab row's appearance and
 * which subset of requests is shown, and there is no separate selected-tab state to keep in sync.
 */
@Composable
fun ChangeRequestView(
    viewNavController: NavController,
    navHostController: NavHostController,
    viewModel: ProductViewModel
) {
    // Tab order fixes page order: index 0 is All, 1 is Approve, 2 is Pending and 3 is Reject, and
    // tabStates below must follow the same order.
    val tabTitles = listOf("All", "Approve", "Pending", "Reject")
    // The page count comes from the number of tab titles, so adding a title adds a page, and
    // tabStates must grow with it or tabStates[page] will index past its end.
    val pagerState = rememberPagerState(pageCount = { tabTitles.size })
    // Scope tied to this composable's lifetime, needed because scrollToPage is a suspend call and
    // tab taps happen outside a coroutine.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Parallel to tabTitles by index, and null means no filtering. For example, page 2 gives
    // PENDING, which keeps the three requests whose requestState is PENDING.
    val tabStates = listOf(
        null,                    // All → no filter
        ApprovalStatus.APPROVED,            // Approve → APPROVED
        ApprovalStatus.PENDING,             // Pending → PENDING
        ApprovalStatus.REJECTED             // Reject  → REJECTED
    )

    // The floating New Request button sits in the Scaffold slot, so it stays over every pager page
    // and is not tied to a single tab.
    Scaffold(
        floatingActionButton = {
            ExtendedFloatingActionButton(
                text = { Text("New Request") },
                icon = {
                    Icon(
                        imageVector = Icons.Default.Add,
                        contentDescription = "Add"
                    )
                },
                onClick = {
                    navHostController.navigate(route = AppRoute.NewRequestScreen)
                },
                containerColor = coreGreen

            )
        }
    ) {innerPadding ->
        Column(
            modifier = Modifier.fillMaxSize().background(scaffoldBackground),
        ) {

            // Back pops viewNavController, not navHostController, so the back action and the
            // forward navigation act on different back stacks.
            CustomAppBar(
                onBackClick = {
                    viewNavController.popBackStack()
                },
                title = "Change Request",
            )

            // White rounded container with horizontal and vertical padding, which gives the tab
            // row its card-like inset from the screen edges.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 8.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White)

            ) {
                // The selected index is read straight from pagerState.currentPage, so swiping the
                // pager also moves the highlight without any extra callback. The indicator is a
                // rounded grey box offset to the current tab's position, and the default divider
                // is removed by passing an empty lambda.
                TabRow(
                    selectedTabIndex = pagerState.currentPage,
                    modifier = Modifier.clip(shape = RoundedCornerShape(8.dp)),
                    containerColor = Color.White,
                    contentColor = Color.Transparent,
                    indicator = { tabPositions ->
                        Box(
                            Modifier
                                .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                                .padding(4.dp)
                                .height(44.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color(0xFFF2F4F5))
                                .zIndex(zIndex = 0f)
                        )
                    },
                    divider = {}
                ) {
                    // Each tab is a plain clickable Box instead of a Material Tab, and it is given
                    // a higher zIndex than the indicator box so the label is layered above the
                    // highlight. The null indication removes the ripple.
                    tabTitles.forEachIndexed { index, title ->
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .height(44.dp)
                                .zIndex(zIndex = 1f)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // The scroll must be launched in the remembered scope, since
                                    // the click lambda is not a suspend context.
                                    scope.launch {
                                        // scrollToPage jumps straight to the target page with no
                                        // animation, then the pager's current page changes and
                                        // both the highlight and the label colours recompose from
                                        // it.
                                        pagerState.scrollToPage(index)
                                    }
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            // The colour follows the pager's current page, not the tap itself: the
                            // label turns black only once the pager reports that index as current,
                            // and the others stay grey.
                            Text(
                                text = title,
                                color = if (pagerState.currentPage == index) black else grey,
                                style = MaterialTheme.typography.labelLarge
                            )
                        }
                    }
                }
            }

            // Each page shows the same request list, narrowed by the status mapped to its index,
            // so all four tabs draw from one source.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { page ->

                val filterState = tabStates[page]
                // The filter is recomputed whenever a page composes and is not remembered. With
                // the current data, All gives 10 items, Approve gives 4, Pending gives 3 and
                // Reject gives 3.
                val filteredList = if (filterState == null) {
                    // The All tab passes the whole list unchanged, keeping the declaration order.
                    requests
                } else {
                    // Matching uses only the request-level requestState and ignores the individual
                    // approval steps. For example, REQ-2025-008 has its first step APPROVED but
                    // its requestState is PENDING, so it appears only under Pending.
                    requests.filter { it.requestState == filterState }
                }

                // The list container receives the already filtered list, so it never needs to know
                // which tab is active, plus the host controller and the view model for its own
                // navigation and data use.
                ChangeRequestListContainer(filteredList, navHostController, viewModel)
            }
        }
    }
}
