/*
 * Lists credit-due entries whose tType is 46 or 47. newInstance stores the whole list as a JSON
 * string under "itemList". When the view is created, prepareRv attaches a CreditDuesReportAdapter,
 * reads that string back through itemList, filters it and passes the result to the adapter.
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
import com.norlavex.spro.databinding.FragmentChequeBounceBinding
import com.velsator.core.utils.toJson
import com.wada811.viewbindingktx.viewBinding

class ChequeBounceFragment : Fragment(R.layout.fragment_cheque_bounce) {

    private val binding by viewBinding(FragmentChequeBounceBinding::bind)


    /**
     * Parsed on first read, which is in prepareRv, and cached after that. It is null when there
     * are no arguments or no "itemList" key. JSON null or text that won't parse throws
     * IllegalArgumentException wrapping the cause.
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

        // A null list becomes empty, so setData always gets a list. For example, entries with
        // tType 2, 46 and 47 leave the last two.
        val list = itemList?.filter { it.tType == 46 || it.tType == 47 } ?: listOf()

        adapter.setData(list)
    }


    companion object {

        /**
         * The list is stored as JSON text in the arguments bundle, so it is still there when the
         * fragment is recreated.
         */
        fun newInstance(item: List<ChequeBounceAndDues.Data>) = ChequeBounceFragment().apply {
            this.arguments = bundleOf(
                "itemList" to toJson(item)
            )
        }
    }


}
