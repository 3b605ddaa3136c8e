/*
 * Shows a searchable list of pending SRs. On view creation it asks the activity-scoped
 * SetupViewModel to fetch the current user's SR list by employee and country. It then observes two
 * sources: fetched data, filtered to pending items and cached in originalList, and the search
 * query, which re-filters that cache. Both paths end in filterItems, which feeds the adapter.
 */
package com.norlavex.spro.setup.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.common.extension.changeActivity
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.FragmentPendingSrBinding
import com.norlavex.spro.setup.adapter.PendingSrAdapter
import com.norlavex.spro.setup.model.SrBaseResponse
import com.norlavex.spro.setup.viewmodel.SetupViewModel
import timber.log.Timber

class PendingSrFragment : Fragment() {

    private lateinit var binding: FragmentPendingSrBinding
    private val setupViewModel: SetupViewModel by activityViewModels()
    private val user = User.getInstance()
    private val mAdapter: PendingSrAdapter by lazy { PendingSrAdapter() }
    /**
     * Pending SRs from the latest response; before the first response it is empty, so any search
     * yields nothing.
     */
    private var originalList: List<SrBaseResponse.Sr> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPendingSrBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle("SR Setup");
        setupViewModel.fetchSrBaseList(requireActivity(), user.empId, user.countryId)

        prepareRv()
        setupObserver()
    }

    private fun setupObserver() {
        // Owned by the view, so delivery follows the view's lifecycle.
        setupViewModel.srBaseRes.observe(viewLifecycleOwner) { data ->
            data?.let {
                // Reapplies the current query so a refreshed list keeps the user's search; null
                // counts as no search.
                val searchedValue = setupViewModel.searchQuery.value ?: ""

                // Only pending SRs are shown in this list
                originalList = it.srList.filter { it.isPending == "1" }
                filterItems(searchedValue)

                Timber.i("pending_id ------passed: " + it)

                // Set again on every response; the tapped SR's id goes to SetupNavActivity under
                // the key "_id".
                mAdapter.onItemClickListener = {

                    Timber.i("pending_id ------passed: " + it.id)

                    val bundle = Bundle()
                        bundle.putInt("_id", it.id)

                        changeActivity(
                            this@PendingSrFragment,
                            SetupNavActivity::class.java,
                            bundle
                        )
                }

            }
        }


        // A query change re-filters the cache without fetching again.
        setupViewModel.searchQuery.observe(viewLifecycleOwner) { searchQuery ->
            Timber.i("search in observer ------passed: " + searchQuery)
            filterItems(searchQuery ?: "")
        }

    }

    /**
     * Case-insensitive match on name or username: query "ra" keeps an SR whose aempUsnm is "RA12"
     * even if aempName lacks it. An empty query returns the whole cache.
     */
    fun filterItems(searchItem: String) {
        Timber.i("searchItem ------>: " + searchItem)

        val filteredItems = if (searchItem.isEmpty()) {
            originalList
        } else {
            originalList.filter {
                it.aempName.contains(searchItem, ignoreCase = true) ||
                        it.aempUsnm.contains(searchItem, ignoreCase = true)
            }
        }
        mAdapter.submitItems(filteredItems)


    }


    private fun prepareRv() {
        binding.rvSr.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvSr.adapter = mAdapter
    }

}
