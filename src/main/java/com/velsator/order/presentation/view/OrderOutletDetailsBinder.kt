/*
 * Wraps the generated binding's bind call as a plain function from a root view to its fragment
 * binding.
 */
package com.velsator.order.presentation.view

import android.view.View
import com.velsator.order.databinding.FragmentOrderOutletDetailsBinding

internal object OrderOutletDetailsBinder : (View) -> FragmentOrderOutletDetailsBinding {

    override fun invoke(p1: View): FragmentOrderOutletDetailsBinding =
        FragmentOrderOutletDetailsBinding.bind(p1)

}
