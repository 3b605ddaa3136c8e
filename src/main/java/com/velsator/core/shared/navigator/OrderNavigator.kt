/*
 * Declares how callers start an order flow and load all data, leaving the work to an
 * implementation.
 */
package com.velsator.core.shared.navigator

import android.content.Context

interface OrderNavigator {
    fun startOrderFlow(
        context: Context,
        srId: Int,
        orderType: Int,
        moduleType: Int,
        closeCurrent: Boolean = true
    )

    fun fetchAllData(context: Context, callBack: (String) -> Unit)
}
