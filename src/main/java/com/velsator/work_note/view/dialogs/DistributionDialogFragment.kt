/*
 * Lets the user pick a distributor for a work note. It loads the distributors near the device's
 * location into a list, searches by text after a pause in typing, and hands the picked one to the
 * listener set through setOnDistributionClick before closing.
 */
package com.velsator.work_note.view.dialogs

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
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.debounce
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyInfo
import com.velsator.work_note.R
import com.velsator.work_note.databinding.DialogDistributorBinding
import com.velsator.work_note.model.Distribution
import com.velsator.work_note.view.adapter.DistributionAdapter
import com.velsator.work_note.viewModel.WorkNoteViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DistributionDialogFragment : DialogFragment() {

    private var _binding: DialogDistributorBinding? = null
    /**
     * Valid only between inflation and onDestroyView; reading it outside that window throws
     * through the non-null assertion.
     */
    private val binding get() = _binding!!
    /**
     * Activity-scoped, so the distributions state is shared with anything else in the activity
     * that uses this view model.
     */
    private val viewModel: WorkNoteViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated before the text watcher is added, so the watcher never sees it
     * uninitialised.
     */
    private lateinit var debouncedSearch: (String) -> Unit

    /**
     * Held only in memory; when it is null, a pick still shows the toast and dismisses, but
     * nothing receives the distributor.
     */
    private var onDistributionClick: ((Distribution.Data) -> Unit)? = null

    fun setOnDistributionClick(listener: (Distribution.Data) -> Unit) {
        onDistributionClick = listener
    }

    /**
     * Lazy, so the adapter is built on first use in onViewCreated; a click shows the toast, passes
     * the item on, then closes the dialog.
     */
    private val adapter by lazy {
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
        // The window attributes are copied, widened to MATCH_PARENT, and written back, because
        // changing the copy alone does not resize the window.
        val layoutParams = dialog.window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.window?.attributes = layoutParams
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reassigns _binding, so from onViewCreated on, binding refers to the views returned by
        // this method.
        _binding = DialogDistributorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter
        // The first load uses the device location; an empty search later repeats this same call.
        fetchData()
        viewLifecycleOwner.lifecycleScope.launch {
            // Only Success updates the list, and a Success with null data clears it; any other
            // state leaves the current items as they are.
            viewModel.distributions.collectLatest { requestState ->
                if (requestState is RequestState.Success) {
                    adapter.submitItems(requestState.data?.data ?: emptyList())
                }
            }
        }
        // An empty query reloads the nearby list by location, while any text searches with 0.0 for
        // both coordinates, so typed searches do not depend on location.
        debouncedSearch = debounce(2000, viewLifecycleOwner.lifecycleScope) { query ->
            if (query.isEmpty()) fetchData() else viewModel.fetchDistributions(query, 0.0, 0.0)
        }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                debouncedSearch(s.toString())
            }
        })
        binding.btnClose.setOnClickListener { dismiss() }
    }

    private fun fetchData() {
        // Runs in the fragment's scope rather than the view's; when no location comes back, only
        // the error toast is shown and the list keeps its items.
        lifecycleScope.launch {
            val location = getCurrentLocationSuspend(context)
            if (location != null) {
                viewModel.fetchDistributions(latitude = location.first, longitude = location.second)
            } else {
                toastyError(getString(R.string.unable_to_get_location))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here frees the destroyed views; any later access to binding fails.
        _binding = null
    }

    /**
     * Also passed explicitly to the Dialog built in onCreateDialog, so the dialog window uses this
     * style.
     */
    override fun getTheme(): Int = R.style.Dialog95Percent
}
