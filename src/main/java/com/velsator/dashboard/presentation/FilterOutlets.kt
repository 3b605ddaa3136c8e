/*
 * Returns the outlets whose siteStatus equals type.getType(), or null while outletList holds no
 * value.
 */
package com.velsator.dashboard.presentation

import com.velsator.dashboard.domain.model.OutletInfo
import com.velsator.dashboard.domain.model.OutletType
import com.velsator.dashboard.domain.model.getType

fun DashboardViewModel.filterOutlets(type: OutletType): List<OutletInfo.Outlet>? =
    outletList.value?.filter { it.siteStatus == type.getType() }
