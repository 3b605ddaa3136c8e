/*
 * Shows a dialog listing distributions near the device's location, lets the user search them by
 * text, and returns the picked item through a callback before closing. Once the view exists, it
 * sets up the list, requests location-based data, collects the shared view model's distributions
 * state into the adapter, and attaches the search and close listeners. The view model is scoped to
 * the activity, so this dialog reads and writes the same distributions state as other screens that
 * use it.
 */
package com.velsator.support_ticket.presentation.views

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.support_ticket.R
import com.example.support_ticket.databinding.DialogDistributorBinding
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.debounce
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyInfo
import com.velsator.support_ticket.domain.model.Distribution
import com.velsator.support_ticket.presentation.adapters.DistributionAdapter
import com.velsator.support_ticket.presentation.viewModel.SupportTicketHomeViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class DistributionDialogFragment : DialogFragment() {

    private var _binding: DialogDistributorBinding? = null
    /**
     * Valid only between inflation and onDestroyView. Reading it outside that window throws,
     * because `_binding` is null there.
     */
    private val binding get() = _binding!!
    private val viewModel: SupportTicketHomeViewModel by activityViewModels()
    /**
     * Assigned in setupListener, which onViewCreated calls before the text watcher is attached, so
     * typing can never reach it uninitialised.
     */
    private lateinit var debouncedSearch: (String) -> Unit

    var onDistributionClick: ((Distribution.Data) -> Unit)? = null
    /**
     * Built once per fragment instance. A click shows a toast, forwards the item to
     * onDistributionClick if a caller set it, and then dismisses. With no callback set, the user
     * only sees the toast and the dialog closes.
     */
    internal val adapter by lazy {
        DistributionAdapter { distribution ->
            toastyInfo(getString(R.string.distribution_selected, distribution.dlrmName))
            onDistributionClick?.invoke(distribution)
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), getTheme())
        _binding = DialogDistributorBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        val window = dialog.window
        val layoutParams = window?.attributes
        // Widens the dialog window to the full screen width, and the transparent background leaves
        // only the inflated layout visible.
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.window?.attributes = layoutParams
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Replaces the binding created in onCreateDialog, so every later view lookup goes through
        // this inflation.
        _binding = DialogDistributorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareRv()
        fetchData()
        observers()
        setupListener()
    }

    private fun observers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops the handling of an older state as soon as a newer one arrives.
            // Only Success changes the list, so Loading and Error keep the items already shown.
            viewModel.distributions.collectLatest { requestState ->
                when (requestState) {
                    is RequestState.Loading -> {
                    }

                    is RequestState.Success -> {
                        adapter.submitItems(requestState.data.data)
                    }

                    is RequestState.Error -> {
                    }

                    is RequestState.Idle -> {
                        // Initial state, nothing to do
                    }
                }
            }
        }
    }

    private fun setupListener() {
        // An empty query, for example after clearing the field, reloads the location-based list.
        // Any other text searches with 0.0 for both coordinates.
        debouncedSearch = debounce(2000, viewLifecycleOwner.lifecycleScope) { query ->
            if (query.isEmpty()) {
                fetchData()
            } else {
                viewModel.fetchDistributions(query, 0.0, 0.0)
            }
        }
        binding.searchEditText.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                debouncedSearch(s.toString())
            }

        })
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    private fun fetchData() {
        // Uses the fragment's scope rather than the view's, so the location lookup is tied to the
        // fragment's lifetime. If no location comes back, the user sees an error toast and no
        // fetch is made.
        lifecycleScope.launch {
            val location = getCurrentLocationSuspend(context)
            if (location != null) {
                viewModel.fetchDistributions(
                    latitude = location.first,
                    longitude = location.second
                )
            } else {
                toastyError(getString(R.string.unable_to_get_location))
            }
        }
    }

    private fun prepareRv() {
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = this@DistributionDialogFragment.adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references after the view is destroyed; the fragment itself may still be
        // alive at this point.
        _binding = null
    }

    override fun getTheme(): Int {
        // Supplies the dialog style resource used for this dialog.
        return R.style.Dialog95Percent
    }
}
