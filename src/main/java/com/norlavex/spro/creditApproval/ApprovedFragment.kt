/*
 * The "Approved Credit" tab: the credits already approved, with what has been collected on them,
 * from the activity-scoped CreditApprovalVM.
 */
package com.norlavex.spro.creditApproval

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.creditApproval.adapters.ApprovedListAdapter
import com.norlavex.spro.creditApproval.model.ApprovedCreditRes
import com.norlavex.spro.creditApproval.viewModel.CreditApprovalVM
import com.norlavex.spro.databinding.FragmentApprovedCreditBinding

class ApprovedFragment : Fragment(R.layout.fragment_approved_credit) {

    private val viewModel by lazy { ViewModelProvider(requireActivity())[CreditApprovalVM::class.java] }

    private val adapter = ApprovedListAdapter(object : ApprovedListAdapter.OnItemClickListener {
        override fun onClick(item: ApprovedCreditRes.Item) {}
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentApprovedCreditBinding.bind(view)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        viewModel.approvedCredits.observe(viewLifecycleOwner) {
            adapter.setItems(it?.items.orEmpty())
        }
        viewModel.fetchApprovedList()
    }
}
