/*
 * Function object that turns an inflated fragment root view into its DealerDemandFragmentBinding
 * through the binding's bind method.
 */
package com.velsator.dms.view.demand

import android.view.View
import com.velsator.dms.databinding.DealerDemandFragmentBinding

internal object DealerDemandFragmentBinder : (@JvmSuppressWildcards View) -> DealerDemandFragmentBinding {
    override fun invoke(p1: View): DealerDemandFragmentBinding = DealerDemandFragmentBinding.bind(p1)
}
