/*
 * Shows the credit balance and dues history of one site. The site and group ids come from the
 * fragment arguments and are sent to the activity-scoped view model, whose site-history LiveData
 * fills the balance text views and hands the dues list to the RecyclerView adapter.
 */
package com.norlavex.spro.maintainBlock.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentSiteHistoryBinding
import com.norlavex.spro.maintainBlock.adapter.SiteHistoryOrderAdapter
import com.norlavex.spro.maintainBlock.viewmodel.MaintainBlockVM
import com.wada811.viewbindingktx.viewBinding

class SiteHistoryFragment : Fragment(R.layout.fragment_site_history) {
    private val binding: FragmentSiteHistoryBinding by viewBinding(FragmentSiteHistoryBinding::bind)
    /**
     * Scoped to the activity, so this fragment shares one instance and its LiveData with the other
     * screens of that activity. init must already have run on that instance, or reading
     * siteHistoryLD throws.
     */
    private val viewModel: MaintainBlockVM by lazy {
        ViewModelProvider(requireActivity()).get(MaintainBlockVM::class.java)
    }
    /**
     * Null when the fragment has no arguments. getInt yields 0 for a missing key, and a null is
     * also turned into 0 at the request.
     */
    private val siteId:Int? by lazy { arguments?.getInt("siteId") }
    private val slgpId:Int? by lazy { arguments?.getInt("slgpId") }
    private val adapter by lazy { SiteHistoryOrderAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRv()
        // The request only starts here and its response arrives later through the observer below.
        // An offline device gets a toast and no request.
        viewModel.getSiteHistory(requireContext(), siteId?:0,slgpId?:0)
        val previous = viewModel.siteHistoryLD.value
        // A value the shared LiveData already holds is delivered at once and skipped, since it may
        // belong to another site. The fresh response is shown when it arrives.
        viewModel.siteHistoryLD.observe(viewLifecycleOwner) {
            if (it != null && it !== previous) {
                binding.txtSiteLimit.text = "${it.siteBalance.stcmLimt}"
                binding.txtTempLimit.text = "${it.siteBalance.stcmTlmt}"
                binding.txtCreditDayLimit.text = "${it.siteBalance.stcmDays}"
                binding.txtCreditDayLimitExtra.text = "${it.siteBalance.stcmXday}"
                binding.txtTotalAmount.text = "${it.siteBalance.stcmOrdm}"
                binding.txtDue.text = "${it.siteBalance.stcmDuea}"
                binding.txtOverDue.text = "${it.siteBalance.stcmOdue}"
                adapter.setData(it.siteDuesHistory)
            }
        }
    }

    private fun setUpRv() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
    }
}
