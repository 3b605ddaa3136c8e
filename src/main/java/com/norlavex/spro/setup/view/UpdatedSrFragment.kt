/*
 * Lists the SRs whose isPending is "0", using an SR list that the activity-scoped SetupViewModel
 * fetches. originalList keeps that whole list, and filterItems narrows it by the current search
 * query before handing it to the adapter. The list observer and the query observer both call
 * filterItems. So a new response and a new query each reapply the current filter. Tapping an SR
 * serializes it to JSON and opens UpdatedSrDetailsActivity with it.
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
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.FragmentUpdatedSrBinding
import com.norlavex.spro.setup.adapter.PendingSrAdapter
import com.norlavex.spro.setup.model.SrBaseResponse
import com.norlavex.spro.setup.viewmodel.SetupViewModel
import timber.log.Timber

class UpdatedSrFragment : Fragment() {
    private lateinit var binding: FragmentUpdatedSrBinding
    /**
     * activityViewModels shares one instance with the host activity, so searchQuery can be changed
     * outside this fragment.
     */
    private val setupViewModel: SetupViewModel by activityViewModels()
    private val user = User.getInstance()
    private val mAdapter: PendingSrAdapter by lazy { PendingSrAdapter() }
    /**
     * The unfiltered source for every search. It stays empty until the first non-null response.
     */
    private var originalList = listOf<SrBaseResponse.Sr>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpdatedSrBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch starts before the observers attach. LiveData hands its latest value to a new
        // observer, so an early response still reaches this fragment.
        setupViewModel.fetchSrBaseList(requireActivity(), user.empId, user.countryId)
        prepareRv()
        setupObserver()
    }


    private fun setupObserver() {
        // The owner is the view lifecycle, so this observer is removed when the view is
        // destroyed.
        setupViewModel.srBaseRes.observe(viewLifecycleOwner) { res ->
            if (res != null) {
                val query = setupViewModel.searchQuery.value ?: ""
                // only SRs that are no longer pending, newest first
                res.srList.filter { it.isPending == "0" }.apply {
                    originalList = reversed()
                }

                // When no SR has isPending "0", the adapter gets no new items and no click
                // listener is set.
                if (originalList.isNotEmpty()) {
                    filterItems(query)
                    mAdapter.onItemClickListener = { data ->
                        Timber.i("pending_id ------passed: $data")
                        val bundle = Bundle().apply {
                            // UpdatedSrDetailsActivity decodes this string under the same "data"
                            // key.
                            putString("data", data.toJson().toString())
                        }
                        changeActivity(
                            currentActivity = this@UpdatedSrFragment,
                            nextActivity = UpdatedSrDetailsActivity::class.java, bundle
                        )
                    }
                }
            }
        }


        // A null query counts as empty and shows the full list.
        setupViewModel.searchQuery.observe(viewLifecycleOwner) { query ->
            filterItems(query ?: "")
        }
    }

    /**
     * Matches on name or username, ignoring case. For example, "ali" matches "Ali Khan". An empty
     * query returns originalList unchanged.
     */
    fun filterItems(searchItem: String) {
        val filteredItems = if (searchItem.isEmpty()) {
            originalList
        } else {
            originalList.filter {
                it.aempName.contains(searchItem, true) || it.aempUsnm.contains(searchItem, true)
            }
        }
        mAdapter.submitItems(filteredItems)
    }

    private fun prepareRv() {
        binding.rvSr.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = mAdapter
        }
    }


}
