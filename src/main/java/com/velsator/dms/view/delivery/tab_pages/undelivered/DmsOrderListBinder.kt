/*
 * Provides a function object that binds an already inflated view to its generated
 * FragmentDmsOrderListBinding.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import android.view.View

import com.velsator.dms.databinding.FragmentDmsOrderListBinding

private object DmsOrderListBinder : (View) -> FragmentDmsOrderListBinding {
    override fun invoke(view: View): FragmentDmsOrderListBinding =
        FragmentDmsOrderListBinding.bind(view)
}
