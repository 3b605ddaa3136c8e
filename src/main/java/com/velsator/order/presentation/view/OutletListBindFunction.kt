/*
 * Binds an already inflated view to FragmentOrderOutletListBinding, for use wherever a (View) ->
 * binding function is expected.
 */
package com.velsator.order.presentation.view

import android.view.View
import com.velsator.order.databinding.FragmentOrderOutletListBinding

internal object OutletListBindFunction : (View) -> FragmentOrderOutletListBinding {
    override fun invoke(view: View): FragmentOrderOutletListBinding =
        FragmentOrderOutletListBinding.bind(view)
}
