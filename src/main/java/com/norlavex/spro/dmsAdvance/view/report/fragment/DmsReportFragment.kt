/*
 * Offers a choice between a shop-wise and an SR-wise report and navigates to the chosen screen. It
 * also relabels the two report TextViews whenever the stored language changes. onViewCreated sets
 * the title, wires the buttons, then starts collecting the language flow.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.onClick
import com.norlavex.spro.databinding.FragmentDmsReportBinding
import com.velsator.core.utils.changeLanguage
import com.velsator.core.utils.datastore.readAsFlow
import com.velsator.core.utils.datastore.store
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

class DmsReportFragment : Fragment(R.layout.fragment_dms_report) {

    private val binding by viewBinding(FragmentDmsReportBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = getString(R.string.report)
        onClickListener()
        initObserver()
    }

    private fun initObserver() {
        // The collection is launched in the view lifecycle's scope, so it is cancelled when the
        // fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Re-apply the stored language whenever it changes
            store.readAsFlow("selected_language", "en").collect { language ->
                changeLanguage(requireContext(), language)
                // Runs after changeLanguage so the labels are read once the new language is
                // applied.
                updateViewsForLocale()
            }
        }
    }

    private fun updateViewsForLocale() {
        with(binding) {
            tvShopWiseReport.text = getString(R.string.shop_wise_report)
            tvSrWiseReport.text = getString(R.string.sr_wise_report)
        }
    }

    private fun onClickListener() {
        // Looked up once and shared by both click handlers.
        val navController = findNavController()
        with(binding) {
            btnShopWiseReport.onClick {
                navController.navigate(R.id.action_dmsReportFragment_to_dmsShopWiseReportFragment)
            }
            btnSrWiseReport.onClick {
                navController.navigate(R.id.action_dmsReportFragment_to_dmsSrWiseLandingFragment)
            }
        }
    }
}
