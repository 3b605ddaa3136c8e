/*
 * Lists credit-due entries whose tType is 2. The caller passes the full list to newInstance, which
 * saves it as JSON in the fragment arguments. Once the view exists, prepareRv sets up a vertical
 * RecyclerView with a CreditDuesReportAdapter, parses the saved JSON, keeps the matching entries
 * and hands them to the adapter.
 */
package com.norlavex.spro.creditApproval

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norlavex.spro.R
import com.norlavex.spro.creditApproval.adapters.CreditDuesReportAdapter
import com.norlavex.spro.creditApproval.model.ChequeBounceAndDues
import com.norlavex.spro.databinding.FragmentChequePendingBinding
import com.velsator.core.utils.toJson
import com.wada811.viewbindingktx.viewBinding

class ChequePendingFragment : Fragment(R.layout.fragment_cheque_pending) {

    private val binding by viewBinding(FragmentChequePendingBinding::bind)


    /**
     * Lazy, so parsing happens only when prepareRv first reads this value. A missing bundle or key
     * gives null. Unreadable or null JSON fails with IllegalArgumentException holding the original
     * exception.
     */
    private val itemList: List<ChequeBounceAndDues.Data>? by lazy {
        arguments?.getString("itemList")?.let { jsonString ->
            try {
                Gson().fromJson<List<ChequeBounceAndDues.Data>>(jsonString, object : TypeToken<List<ChequeBounceAndDues.Data>>() {}.type)
                    ?: throw IllegalArgumentException("Deserialization returned null")
            } catch (e: Exception) {
                e.printStackTrace()
                throw IllegalArgumentException("Failed to parse JSON to List", e)
            }
        }
    }

    private val adapter by lazy {
        CreditDuesReportAdapter()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareRv()
    }

    private fun prepareRv() {
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = adapter

        // Only tType 2 survives, so entries with tType 2, 46 and 2 give two rows. A null list
        // shows as an empty list.
        val list = itemList?.filter { it.tType == 2 } ?: listOf()

        adapter.setData(list)
    }


    companion object {

        /**
         * The given list is turned into a JSON string under "itemList", the key that itemList
         * reads back after recreation.
         */
        fun newInstance(item: List<ChequeBounceAndDues.Data>) = ChequePendingFragment().apply {
            this.arguments = bundleOf(
                "itemList" to toJson(item)
            )
        }
    }


}
