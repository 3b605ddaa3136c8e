/*
 * Shows a list fetched through an activity-scoped DmsVM and opens an order screen for the tapped
 * entry. onViewCreated runs init, which sets the title, wires the RecyclerView, requests the fetch
 * and observes the result, then initObserver. initObserver follows the stored language, applying
 * it and resetting the title on each emission.
 */
package com.norlavex.spro.dmsAdvance.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentSrListDMSBinding
import com.norlavex.spro.dmsAdvance.adapter.DmsSrListAdapter
import com.norlavex.spro.dmsAdvance.model.DmsSrListResponse
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.velsator.core.utils.changeLanguage
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.loge
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SrListDMSFragment : Fragment(R.layout.fragment_sr_list_d_m_s) {
    private val binding by viewBinding(FragmentSrListDMSBinding::bind)
    private val dmsVM: DmsVM by lazy {
        // Scoped to the activity, so other fragments of the same activity share this instance and
        // its loaded list.
        ViewModelProvider(requireActivity())[DmsVM::class.java]
    }
    private val adapter by lazy {
        DmsSrListAdapter()
    }
    /**
     * A single list reused across emissions, refilled in place rather than replaced.
     */
    private val dmsSrList by lazy { arrayListOf<DmsSrListResponse.SrListOfDmsResponseItem>() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
        initObserver()
    }

    private fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            store.repo.readStringFlow("selected_language")
                .map { it ?: "en" }
                .catch { e ->
                    loge("DataStore Error reading key 'selected_language': ${e.message}")
                    // Falls back to "en" after a read failure, so the collector still applies a
                    // locale once before the flow ends.
                    emit("en")
                }
                .collect { language ->
                    requireContext().changeLanguage(language)
                    // Re-reads the title string after the locale switch so it shows in the new
                    // language.
                    updateViewsForLocale()
                }
        }
    }

    fun updateViewsForLocale() {
        activity?.title = getString(R.string.select_sr)
    }

    private fun init() {
            activity?.title = getString(R.string.select_sr)
            setUpRv()
        dmsVM.fetchSrList(requireContext())

        dmsVM.getDmsSrListLiveData().observe(viewLifecycleOwner) {
            // Clearing first means each emission fully replaces the shown rows instead of
            // appending to them.
            dmsSrList.clear()
            dmsSrList.addAll(it)
            adapter.setData(dmsSrList)
        }
    }

    private fun setUpRv(){
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener {
            // Passes the tapped item's aempId, aempUsnm and dlrmId under the bundle keys as
            // spelled here.
            findNavController().navigate(
                R.id.action_srListDMSFragment_to_dmsSrOrderFragment,
                bundleOf("sr_id" to it.aempId, "sr_cpde" to it.aempUsnm, "dlrm_id" to it.dlrmId)
            )
        }
    }

}
