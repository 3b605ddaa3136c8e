/*
 * The report filter dialog: a searchable list of choices with a select-all box, in multi-select
 * or single-select mode. Done hands the ids of the ticked choices to the done listener and closes
 * the dialog; the ticks stay on the items, so the dialog shows them again the next time.
 */
package com.norlavex.spro.dmsAdvance.view.report.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.databinding.CustomSpinnerDialogBinding
import com.norlavex.spro.dmsAdvance.view.report.adapters.CustomDialogAdapter
import com.norlavex.spro.dmsAdvance.view.report.model.SpinnerItem

class CustomDialogFragment(
    private val items: List<SpinnerItem>,
    private val singleSelectEnabled: Boolean = false
) : DialogFragment() {

    private var onDoneClick: ((List<String?>) -> Unit)? = null

    fun setOnDoneClick(listener: (List<String?>) -> Unit) {
        onDoneClick = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CustomSpinnerDialogBinding.inflate(inflater, container, false)
        val adapter = CustomDialogAdapter(requireContext(), singleSelectEnabled)
        adapter.setData(items)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.checkBoxSelectAll.visibility = if (singleSelectEnabled) View.GONE else View.VISIBLE
        binding.checkBoxSelectAll.setOnCheckedChangeListener { _, isChecked -> adapter.isSelectedAll(isChecked) }
        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                adapter.filterItems(s?.toString().orEmpty())
            }
        })
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnDone.setOnClickListener {
            onDoneClick?.invoke(adapter.getSelectedItemsId())
            dismiss()
        }
        return binding.root
    }
}
