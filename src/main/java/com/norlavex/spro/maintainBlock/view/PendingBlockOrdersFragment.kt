/*
 * Lists the pending blocked orders held in the activity-scoped MaintainBlockVM and sends taps on
 * to detail screens. It only observes pendingBlockOrderLD, since the activity starts the load.
 * Tapping an order sends it as JSON under "data" to the line screen. The history action passes the
 * order's siteId and slgpId to the site history screen.
 */
package com.norlavex.spro.maintainBlock.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.databinding.FragmentPendingBlockOrdersBinding
import com.norlavex.spro.maintainBlock.adapter.MaintainBlockAdapter
import com.norlavex.spro.maintainBlock.viewmodel.MaintainBlockVM
import com.wada811.viewbindingktx.viewBinding

class PendingBlockOrdersFragment : Fragment(R.layout.fragment_pending_block_orders) {

    private val binding: FragmentPendingBlockOrdersBinding by viewBinding(FragmentPendingBlockOrdersBinding::bind)

    private val viewModel: MaintainBlockVM by lazy {
        ViewModelProvider(this.requireActivity()).get(MaintainBlockVM::class.java)
    }

    private val adapter: MaintainBlockAdapter by lazy { MaintainBlockAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRv()
        initObservers()
    }

    private fun setupRv() {
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        // The key "data" must match the one the line screen parses with Gson.
        adapter.setOnItemClickListener {
            findNavController().navigate(
                R.id.action_pendingBlockOrder_to_pendingBlockOrderLineFragment,
                bundleOf("data" to it.toJson())
            )
        }
        adapter.setOnHistoryClick {
            findNavController().navigate(R.id.action_pendingBlockOrder_to_siteHistoryFragment, bundleOf(
                "siteId" to it.siteId,
                "slgpId" to it.slgpId
            ))
        }
    }

    private fun initObservers() {
        // Tied to the view lifecycle, so updates stop once the view is destroyed. A null response
        // is skipped, which leaves the previous list on screen.
        viewModel.pendingBlockOrderLD.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.setData(it.data)
            }
        }


    }


}
