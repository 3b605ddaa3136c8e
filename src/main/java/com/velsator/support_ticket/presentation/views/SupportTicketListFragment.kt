/*
 * Shows the support ticket list. When the view is created it applies the language from the view
 * model, attaches the adapter to the RecyclerView, starts collecting ticket data and then requests
 * a fetch. The view model is scoped to the activity, so every fragment of that activity shares its
 * state.
 */
package com.velsator.support_ticket.presentation.views

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.support_ticket.R
import com.example.support_ticket.databinding.FragmentSupportTicketListBinding
import com.velsator.core.utils.changeLanguage
import com.velsator.support_ticket.presentation.adapter.SupportTicketListAdapter
import com.velsator.support_ticket.presentation.viewModel.SupportTicketHomeViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SupportTicketListFragment : Fragment(R.layout.fragment_support_ticket_list) {
    private val binding by viewBinding(FragmentSupportTicketListBinding::bind)
    private val viewModel by activityViewModels<SupportTicketHomeViewModel>()
    /**
     * The lazy initializer reads viewLifecycleOwner, so the adapter must first be touched after
     * the view exists, or that read throws.
     */
    internal val adapter by lazy {
        SupportTicketListAdapter(viewModel, viewLifecycleOwner.lifecycleScope)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLang()
        prepareRv()
        observeData()
        viewModel.fetchSupportTicketList()
    }

    private fun initLang() {
        viewLifecycleOwner.lifecycleScope.launch {
            changeLanguage(requireContext(), viewModel.checkLanguage())
        }
    }


    private fun prepareRv() {
        binding.run {
            rvSupport.layoutManager = LinearLayoutManager(requireContext())
            rvSupport.adapter = adapter
            // A tapped ticket's id is passed to the details destination under the "ticketId" key.
            adapter.onClick = {
                val bundle = Bundle()
                bundle.putInt("ticketId", it.id)
                findNavController().navigate(R.id.support_ticket_details, bundle)
            }
        }
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when newer data arrives, so only the
            // latest emission reaches the adapter.
            viewModel.supportTicketItems.collectLatest { data ->
                adapter.submitData(data)
            }
        }
    }


}
