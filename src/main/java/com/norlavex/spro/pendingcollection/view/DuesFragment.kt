/*
 * Lists total dues from the cash-in collection report that the activity-scoped PendingCollectionVM
 * holds. The fragment issues no fetch of its own and only observes cashInCollectionReportD. Its
 * list therefore fills once another screen has requested that report, and it refreshes with each
 * later non-null value.
 */
package com.norlavex.spro.pendingcollection.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentDuesBinding
import com.norlavex.spro.pendingcollection.adapter.DuesAdapter
import com.norlavex.spro.pendingcollection.viewmodel.PendingCollectionVM
import com.wada811.viewbindingktx.viewBinding

class DuesFragment : Fragment(R.layout.fragment_dues) {
    private val binding by viewBinding(FragmentDuesBinding::bind)
    private val adapter by lazy {
        DuesAdapter()
    }

    /**
     * Lazy, so requireActivity is first called in onViewCreated, when the fragment is attached.
     */
    private val viewModel: PendingCollectionVM by lazy {
        ViewModelProvider(requireActivity())[PendingCollectionVM::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpRv()

        viewModel.cashInCollectionReportD.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.submitItems(it.totalDues)
            }
        }
    }

    private fun setUpRv() {
        binding.rv.layoutManager =
            LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
    }

}
