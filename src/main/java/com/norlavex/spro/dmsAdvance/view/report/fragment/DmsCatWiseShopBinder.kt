/*
 * Function object that wraps an already inflated view in its generated binding, usable wherever a
 * (View) -> binding lambda is expected.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import android.view.View
import com.norlavex.spro.databinding.FragmentDmsShopWiseReportBinding

object DmsCatWiseShopBinder : (View) -> FragmentDmsShopWiseReportBinding {
    override fun invoke(view: View): FragmentDmsShopWiseReportBinding {
        return FragmentDmsShopWiseReportBinding.bind(view)
    }
}
