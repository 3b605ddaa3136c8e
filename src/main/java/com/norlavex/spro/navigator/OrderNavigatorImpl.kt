/*
 * Implements OrderNavigator. startOrderFlow calls FetchAllData.start with the srId, and only
 * inside its callback builds and starts one of two order screens, passing order_type and
 * selected_sr_id as extras. fetchAllData passes the callback's string straight to the caller. The
 * nested Dagger module binds this singleton to the interface.
 */
package com.norlavex.spro.navigator

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.norlavex.spro.common.api.FetchAllData
import com.norlavex.spro.mainManu.MainMenuActivity
import com.norlavex.spro.order.view.OrderNavActivity
import com.norlavex.spro.orderUAE.view.OrderUaeActivity
import com.velsator.core.shared.navigator.OrderNavigator

import dagger.Binds

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OrderNavigatorImpl @Inject constructor(): OrderNavigator {

    @dagger.Module
    abstract class NavigationModule{
        @Binds
        abstract fun bindNavigator(impl: OrderNavigatorImpl): OrderNavigator
    }

    override fun startOrderFlow(context: Context, srId: Int, orderType: Int, moduleType: Int, closeCurrent: Boolean) {
        FetchAllData.start(context, srId) {
            // moduleType 1 opens OrderNavActivity, and any other value, such as 0 or 2, opens
            // OrderUaeActivity.
            val intent = if (moduleType == 1) {
                Intent(context, OrderNavActivity::class.java)
            } else {
                Intent(context, OrderUaeActivity::class.java)
            }
            // NEW_TASK lets a non-Activity context start the screen, and CLEAR_TOP removes any
            // activities above an existing instance of it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("order_type", orderType)
            intent.putExtra("selected_sr_id", srId)
            context.startActivity(intent)
            // Finishes the calling activity unless it is MainMenuActivity, so the main menu stays
            // beneath the order screen.
            if(context is Activity && context !is MainMenuActivity){
                context.finish()
            }
        }
    }

    override fun fetchAllData(context: Context, callBack: (String) -> Unit) {
        FetchAllData.start(context) { srId ->
            callBack(srId)
        }
    }
}
