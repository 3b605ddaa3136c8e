/*
 * The work notes written at one outlet. The outlet's code comes as the "siteCode" argument; the
 * notes are fetched through the activity's OutletWiseNoteVM and listed with their assignees and
 * progress, or a notice shows when there are none.
 */
package com.norlavex.spro.worknote.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentOutletWiseNoteBinding
import com.norlavex.spro.worknote.adapter.OutletWiseNoteAdapter
import com.norlavex.spro.worknote.viewmodel.OutletWiseNoteVM

class OutletWiseNoteFragment : Fragment(R.layout.fragment_outlet_wise_note) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentOutletWiseNoteBinding.bind(view)
        val viewModel = ViewModelProvider(requireActivity())[OutletWiseNoteVM::class.java]
        val adapter = OutletWiseNoteAdapter()
        binding.rvNotes.layoutManager = LinearLayoutManager(requireContext())
        binding.rvNotes.adapter = adapter
        viewModel.noteList.observe(viewLifecycleOwner) { notes ->
            adapter.submitItems(notes ?: emptyList())
            binding.tvNoData.visibility = if (notes.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.fetchOutletWiseNoteReport(requireContext(), arguments?.getString("siteCode") ?: "")
    }
}
