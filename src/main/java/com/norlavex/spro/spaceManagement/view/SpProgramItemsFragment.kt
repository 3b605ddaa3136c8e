/*
 * Shows one space program's display items and gift items, with its gift amount, from the JSON
 * lists SrProgramListFragment puts under "space_items" and "gift_items" and the amount under
 * "fitmamt". Opened for an outlet ("outletCode"), it also requests the program for that outlet
 * (SpaceManagementVM.postAssignOutletToSpace) and shows the server's answer.
 */
package com.norlavex.spro.spaceManagement.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentSpProgramItemsBinding
import com.norlavex.spro.spaceManagement.adapter.GiftItemAdapter
import com.norlavex.spro.spaceManagement.adapter.SpProgramItemAdapter
import com.norlavex.spro.spaceManagement.model.SpProgram
import com.norlavex.spro.spaceManagement.viewmodel.SpaceManagementVM

class SpProgramItemsFragment : Fragment(R.layout.fragment_sp_program_items) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentSpProgramItemsBinding.bind(view)
        val args = requireArguments()
        // A missing argument becomes "[]", giving an empty list rather than null; the TypeToken
        // keeps the element type so entries become Item objects.
        val items: List<SpProgram.Program.Item> = Gson().fromJson(
            args.getString("space_items") ?: "[]", object : TypeToken<List<SpProgram.Program.Item>>() {}.type
        )
        val gifts: List<SpProgram.Program.GiftItem> = Gson().fromJson(
            args.getString("gift_items") ?: "[]", object : TypeToken<List<SpProgram.Program.GiftItem>>() {}.type
        )
        // getDouble gives 0.0 when "fitmamt" is absent, so the amount then reads "0.0".
        binding.tvGiftAmount.text = args.getDouble("fitmamt").toString()
        binding.rvSpaceItems.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSpaceItems.adapter = SpProgramItemAdapter().apply { submitItems(items) }
        binding.rvGiftItems.layoutManager = LinearLayoutManager(requireContext())
        binding.rvGiftItems.adapter = GiftItemAdapter().apply { submitItems(gifts) }
        // orEmpty turns a missing outlet code into an empty string, which hides the assign button,
        // so the screen only shows the program.
        val outletCode = args.getString("outletCode").orEmpty()
        val assign = view.findViewById<Button>(R.id.btnAssignSpace)
        assign.visibility = if (outletCode.isEmpty()) View.GONE else View.VISIBLE
        assign.setOnClickListener {
            // Scoped to the activity, so the view model and its assignOutletResponse outlive this
            // fragment's view.
            val spaceManagementVM = ViewModelProvider(requireActivity()).get(SpaceManagementVM::class.java)
            // spcm_id comes from the same arguments; getInt gives 0 when it is absent.
            spaceManagementVM.postAssignOutletToSpace(requireContext(), outletCode, args.getInt("spcm_id"))
            // Observing with viewLifecycleOwner stops updates once the view is destroyed; a null
            // reply is skipped.
            spaceManagementVM.assignOutletResponse.observe(viewLifecycleOwner) {
                if (it == null) return@observe
                Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                // Status 1 disables the button so the outlet is not assigned again from this
                // screen; any other status leaves it enabled for another try.
                if (it.status == 1) assign.isEnabled = false
            }
        }
    }
}
