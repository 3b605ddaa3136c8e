/*
 * Shows the space programs for one outlet and sends the user to the next screen for a chosen
 * program. onViewCreated runs init first, which reads the outlet code, attaches the adapter to the
 * list and asks the activity-scoped SpaceManagementVM to fetch programs. It then registers the
 * observer on spPrograms. Each emission replaces the local list, toggles the empty-state text,
 * resubmits the items and reinstalls the click listeners. Those listeners pack the program's
 * items, gifts and terms into a Bundle and navigate along one of two actions.
 */
package com.norlavex.spro.spaceManagement.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.databinding.FragmentSpProgramBinding
import com.norlavex.spro.spaceManagement.adapter.SpProgramAdapter
import com.norlavex.spro.spaceManagement.model.SpProgram
import com.norlavex.spro.spaceManagement.viewmodel.SpaceManagementVM
import com.velsator.core.utils.loge
import timber.log.Timber

class SrProgramListFragment : Fragment() {

    private lateinit var binding: FragmentSpProgramBinding
    /**
     * Holds a local copy of the latest emitted programs; it is cleared before each refill, so it
     * never mixes programs from two emissions.
     */
    private val spPrograms = mutableListOf<SpProgram.Program>()
    /**
     * Created once on first use and kept for the fragment's life; prepareRv attaches it to the
     * list.
     */
    private val mAdapter by lazy { SpProgramAdapter() }
    /**
     * Stays empty until init reads it from the arguments, then is forwarded unchanged under
     * "outletCode" to either destination.
     */
    var outletCode = ""

    /**
     * Obtained from the activity's provider, so this fragment shares one SpaceManagementVM
     * instance, with its isProgramWise flag and program data, with other fragments of the same
     * activity.
     */
    private val spaceManagementVM by lazy {
        ViewModelProvider(requireActivity()).get(SpaceManagementVM::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSpProgramBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.title = getString(R.string.program_list)
        // Enabling the options menu is what lets onOptionsItemSelected receive the home item.
        setHasOptionsMenu(true)
        init()
        Timber.e("space_programs__ :: if# called")
        setupObserver()
    }

    private fun init() {
        arguments?.let {
            // The default covers a missing key; the elvis also turns an explicitly stored null
            // into "".
            outletCode = it.getString("outletCode", "") ?: ""
            Log.d("outletData:::", outletCode)
        }
        prepareRv()
        // Exceptions thrown while starting the fetch are only logged, and the list stays as it
        // was.
        try {
            spaceManagementVM.fetchSpaceProgram(
                requireActivity()
            )
        } catch (e: Exception) {
            Timber.e("space_programs :: if# ${e.message}")
        }
    }

    private fun setupObserver() {
        Timber.e("space_programs__ :: if# called2")
        try {
            // The lambda runs once per emission and rebuilds the list and both listeners each
            // time.
            spaceManagementVM.spPrograms.observe(viewLifecycleOwner) {
                Timber.e("space_programs__ :: data# ${it.toJson()}")

                // For example, an emission with 0 programs shows tvNoData, and one with 3 hides
                // it.
                if (it.spProgram.size <= 0)
                    binding.tvNoData.visibility = View.VISIBLE
                else
                    binding.tvNoData.visibility = View.GONE
                spPrograms.clear()
                spPrograms.addAll(it.spProgram)
                Timber.e("space_programs :: programs# ${spPrograms.toJson()}")
                mAdapter.submitItems(spPrograms)

                // If isProgramWise is true, the item goes to the outlet screen; if it is false or
                // null, it goes to the program items screen. Both get the same Bundle keys.
                mAdapter.onItemClickListener = { program ->
                    spaceManagementVM.isProgramWise.loge("isProgramWise")
                    if (spaceManagementVM.isProgramWise == true) {
                        findNavController().navigate(
                            R.id.action_spProgramFragment_to_spOutletFragment,
                            Bundle()
                                .apply {
                                    // The item and gift lists travel as JSON strings, because a
                                    // Bundle cannot hold these objects directly.
                                    putString(
                                        "space_items",
                                        Gson().toJson(program.spcmItems)
                                    )
                                    putString("gift_items", Gson().toJson(program.giftItems))
                                    putString("outletCode", outletCode)
                                    putInt("spcm_id", program.spcmId)
                                    // "ftmname" carries the number of gift items, e.g. 3 gifts
                                    // puts 3, while "fitmamt" carries giftAmnt.
                                    putInt("ftmname", program.giftItems.size)
                                    putDouble("fitmamt", program.giftAmnt)
                                    putString("imageTerms", program.imgTerms)
                                }
                        )
                    } else {
                        findNavController().navigate(
                            R.id.action_spProgramFragment_to_spProgramItemsFragment,
                            Bundle().apply {
                                putString("space_items", Gson().toJson(program.spcmItems))
                                putString("gift_items", Gson().toJson(program.giftItems))
                                putString("outletCode", outletCode)
                                putInt("spcm_id", program.spcmId)
                                putInt("ftmname", program.giftItems.size)
                                putDouble("fitmamt", program.giftAmnt)
                                putString("imageTerms", program.imgTerms)
                            }
                        )
                    }
                }
                // The details button always opens the program items screen, whatever isProgramWise
                // holds.
                mAdapter.onDetailsClickListener = { program ->
                    findNavController().navigate(
                        R.id.action_spProgramFragment_to_spProgramItemsFragment,
                        Bundle().apply {
                            putString("space_items", Gson().toJson(program.spcmItems))
                            putString("gift_items", Gson().toJson(program.giftItems))
                            putString("outletCode", outletCode)
                            putInt("spcm_id", program.spcmId)
                            putInt("ftmname", program.giftItems.size)
                            putDouble("fitmamt", program.giftAmnt)
                            putString("imageTerms", program.imgTerms)
                        }
                    )
                }

            }
        } catch (e: Exception) {
            // This covers only the registration of the observer; the lambda runs later, outside
            // this try.
            Timber.e("space_programs :: catch# ${e.message}")
        }
    }

    private fun prepareRv() {
        binding.rvSpPrograms.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSpPrograms.adapter = mAdapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The item with id R.id.home finishes the whole hosting activity instead of navigating
        // back; other items go to the default handling.
        return if (item.itemId == R.id.home) {
            requireActivity().finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

}
