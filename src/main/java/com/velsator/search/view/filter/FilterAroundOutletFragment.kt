/*
 * Hosts a filter panel for the around-me outlet list: chip groups for distance, outlet type and
 * outlet flags, plus a clear action. The fragment edits the DataFilter held by the activity-scoped
 * AroundMeViewModel in place, then posts that same object through dataFilterLiveData so observers
 * elsewhere can react. On view creation, setupUI copies the current filter into the chips. Only
 * after that does setupListener attach the handlers, so the first restore pass does not echo
 * writes back into the filter.
 */
package com.velsator.search.view.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.velsator.core.utils.setBounceClickListener
import com.velsator.search.R
import com.velsator.search.common.DataFilter
import com.velsator.search.databinding.FragmentFilterAroundBinding
import com.velsator.search.viewModel.AroundMeViewModel

class FilterAroundOutletFragment : Fragment() {
    /**
     * Scoped to the activity, so the filter state is shared with the other screens of that
     * activity and survives this fragment being recreated.
     */
    private val viewModel: AroundMeViewModel by activityViewModels()
    private lateinit var binding: FragmentFilterAroundBinding
    private var type: String? = null


    override fun onStart() {
        super.onStart()
        // Re-read from the arguments on every start; a missing bundle or key leaves it null.
        type = arguments?.getString("type")
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentFilterAroundBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListener()
        setupObserver()
    }


    override fun onResume() {
        super.onResume()
        // Asks for a fresh layout pass each time the fragment resumes.
        binding.root.requestLayout()
    }


    private fun setupUI() {
        // Maps the stored distance onto the chips. A value other than 0, 10, 50 or 100 leaves
        // every distance chip unchecked.
        binding.chipAllM.isChecked = viewModel.dataFilter.distance == 0
        binding.chip10m.isChecked = viewModel.dataFilter.distance == 10
        binding.chip50m.isChecked = viewModel.dataFilter.distance == 50
        binding.chip100m.isChecked = viewModel.dataFilter.distance == 100

        // Outlet type is matched by exact string, so these literals must stay identical to the
        // ones the listener writes, including "Not Visit".
        binding.chipAll.isChecked = viewModel.dataFilter.outletType == "All"
        binding.chipActive.isChecked = viewModel.dataFilter.outletType == "Active"
        binding.chipNew.isChecked = viewModel.dataFilter.outletType == "New"
        binding.chipDormant.isChecked = viewModel.dataFilter.outletType == "Dormant"
        binding.chipNoOrder.isChecked = viewModel.dataFilter.outletType == "No Order"
        binding.chipNotVisited.isChecked = viewModel.dataFilter.outletType == "Not Visit"

        binding.chipStarred.isChecked = viewModel.dataFilter.isStarred
        binding.chipShowRoom.isChecked = viewModel.dataFilter.isShowRoom
        binding.chipDealer.isChecked = viewModel.dataFilter.isDealer
    }


    private fun setupListener() {
        // idList holds every chip now checked in the group. With an empty list nothing is written
        // and the previous distance stays. If several ids are present, the last one matched wins,
        // because each match overwrites distance.
        binding.statusChipDis.setOnCheckedStateChangeListener { group, idList ->
            idList.forEach {
                when (it) {
                    R.id.chipAllM -> {
                        viewModel.dataFilter.distance = 0
                        // postValue hands the value to the main thread asynchronously, and
                        // observers receive the same mutable DataFilter instance rather than a
                        // copy.
                        viewModel.dataFilterLiveData.postValue(viewModel.dataFilter)
                    }
                    R.id.chip10m -> {
                        viewModel.dataFilter.distance = 10
                        viewModel.dataFilterLiveData.postValue(viewModel.dataFilter)
                    }
                    R.id.chip50m -> {
                        viewModel.dataFilter.distance = 50
                        viewModel.dataFilterLiveData.postValue(viewModel.dataFilter)
                    }
                    R.id.chip100m -> {
                        viewModel.dataFilter.distance = 100
                        viewModel.dataFilterLiveData.postValue(viewModel.dataFilter)
                    }
                }
            }

        }
        // One group carries both the single outlet-type choice and three independent flags. For
        // example, idList [chipActive, chipDealer] gives outletType "Active", isStarred false,
        // isShowRoom false and isDealer true. If no type chip is in the list, outletType keeps its
        // earlier value.
        binding.statusChip.setOnCheckedStateChangeListener { group, idList ->
            var starred = false
            var showRoom = false
            var dealer = false
            idList.forEach {
                when (it) {
                    R.id.chipAll -> {
                        viewModel.dataFilter.outletType = "All"
                        viewModel.dataFilterLiveData.postValue(viewModel.dataFilter)
                    }
                    R.id.chipActive -> {
                        viewModel.dataFilter.outletType = "Active"
                        viewModel.dataFilterLiveData.postValue(viewModel.dataFilter)
                    }
                    R.id.chipNew -> {
                        viewModel.dataFilter.outletType = "New"
                        viewModel.dataFilterLiveData.postValue(viewModel.dataFilter)
                    }
                    R.id.chipDormant -> {
                        viewModel.dataFilter.outletType = "Dormant"
                        viewModel.dataFilterLiveData.postValue(viewModel.dataFilter)
                    }
                    R.id.chipNoOrder -> {
                        viewModel.dataFilter.outletType = "No Order"
                        viewModel.dataFilterLiveData.postValue(viewModel.dataFilter)
                    }
                    R.id.chipNotVisited -> {
                        viewModel.dataFilter.outletType = "Not Visit"
                        viewModel.dataFilterLiveData.postValue(viewModel.dataFilter)
                    }
                    R.id.chipStarred -> {
                        starred = true
                    }

                    R.id.chipShowRoom -> {
                        showRoom = true
                    }
                    R.id.chipDealer -> {
                        dealer = true
                    }
                }
            }
            // The flags are rebuilt from scratch on each change, so any flag chip missing from
            // idList is cleared rather than left as before.
            viewModel.dataFilter.isStarred = starred
            viewModel.dataFilter.isShowRoom = showRoom
            viewModel.dataFilter.isDealer = dealer
            viewModel.dataFilterLiveData.postValue(viewModel.dataFilter)
        }
        binding.tvClearFilter.setBounceClickListener {
            // A fresh DataFilter supplies the defaults. Only distance, starred, showroom, dealer,
            // outlet type and the district, thana and ward ids are copied from it into the shared
            // filter.
            val defaultFilter = DataFilter()
            viewModel.dataFilter.distance = defaultFilter.distance
            viewModel.dataFilter.isStarred = defaultFilter.isStarred
            viewModel.dataFilter.isShowRoom = defaultFilter.isShowRoom
            viewModel.dataFilter.isDealer = defaultFilter.isDealer
            viewModel.dataFilter.outletType = defaultFilter.outletType
            viewModel.dataFilter.districtId = defaultFilter.districtId
            viewModel.dataFilter.thanaId = defaultFilter.thanaId
            viewModel.dataFilter.wardId = defaultFilter.wardId

            viewModel.dataFilterLiveData.postValue(viewModel.dataFilter)
            // Re-checks the chips from the reset filter. Changing a chip's checked state can fire
            // the group listeners above, which write the chip values back into the filter and post
            // it again.
            setupUI()
        }

    }


    private fun setupObserver() {


    }

    fun performAction() {

    }


}
