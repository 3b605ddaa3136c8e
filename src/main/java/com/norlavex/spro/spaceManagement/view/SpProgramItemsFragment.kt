/*
 * Shows one space program's display items and gift items, with its gift amount, from the JSON
 * lists SrProgramListFragment puts under "space_items" and "gift_items" and the amount under
 * "fitmamt".
 */
package com.norlavex.spro.spaceManagement.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentSpProgramItemsBinding
import com.norlavex.spro.spaceManagement.adapter.GiftItemAdapter
import com.norlavex.spro.spaceManagement.adapter.SpProgramItemAdapter
import com.norlavex.spro.spaceManagement.model.SpProgram

class SpProgramItemsFragment : Fragment(R.layout.fragment_sp_program_items) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentSpProgramItemsBinding.bind(view)
        val args = requireArguments()
        val items: List<SpProgram.Program.Item> = Gson().fromJson(
            args.getString("space_items") ?: "[]", object : TypeToken<List<SpProgram.Program.Item>>() {}.type
        )
        val gifts: List<SpProgram.Program.GiftItem> = Gson().fromJson(
            args.getString("gift_items") ?: "[]", object : TypeToken<List<SpProgram.Program.GiftItem>>() {}.type
        )
        binding.tvGiftAmount.text = args.getDouble("fitmamt").toString()
        binding.rvSpaceItems.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSpaceItems.adapter = SpProgramItemAdapter().apply { submitItems(items) }
        binding.rvGiftItems.layoutManager = LinearLayoutManager(requireContext())
        binding.rvGiftItems.adapter = GiftItemAdapter().apply { submitItems(gifts) }
    }
}
