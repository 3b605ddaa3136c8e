/*
 * Turns an inflated view into its FragmentDmsCancelledListBinding by calling the generated bind
 * method.
 */
package com.velsator.dms.view.delivery.tab_pages.cancel

import android.view.View
import com.velsator.dms.databinding.FragmentDmsCancelledListBinding

class CancelledListBinder : (View) -> FragmentDmsCancelledListBinding {
    override fun invoke(view: View): FragmentDmsCancelledListBinding {
        return FragmentDmsCancelledListBinding.bind(view)
    }
}
