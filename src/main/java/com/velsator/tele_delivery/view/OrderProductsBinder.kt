/*
 * Turns a fragment's root view into its generated order-products view binding, usable as a plain
 * function.
 */
package com.velsator.tele_delivery.view

import android.view.View
import com.velsator.tele_delivery.databinding.FragmentOrderProductsTeleBinding

internal object OrderProductsBinder : (View) -> FragmentOrderProductsTeleBinding {
    override fun invoke(view: View): FragmentOrderProductsTeleBinding {
        return FragmentOrderProductsTeleBinding.bind(view)
    }
}
