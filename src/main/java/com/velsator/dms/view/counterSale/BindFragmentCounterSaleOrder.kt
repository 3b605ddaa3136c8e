/*
 * Function object that turns an inflated root view into its FragmentCounterSaleOrderBinding
 * through the generated bind call.
 */
package com.velsator.dms.view.counterSale

import android.view.View
import com.velsator.dms.databinding.FragmentCounterSaleOrderBinding

object BindFragmentCounterSaleOrder: (View) -> FragmentCounterSaleOrderBinding {
    override fun invoke(p1: View): FragmentCounterSaleOrderBinding {
        return FragmentCounterSaleOrderBinding.bind(p1)
    }
}
