/*
 * Shows two chip groups that filter an around-me search by distance and by role. The filter lives
 * in the activity-scoped AroundMeViewModel: setupUI checks the chips that match its current
 * values, and each chip change then edits that same dataFilter object in place and posts it
 * through dataFilterLiveData to whoever observes it. Because the view model belongs to the
 * activity, the choices outlast this fragment's view and are shared with other screens that use
 * it.
 */
package com.velsator.search.view.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.velsator.core.utils.RoleConstants
import com.velsator.search.R
import com.velsator.search.databinding.FragmentFilterAroundUserBinding
import com.velsator.search.viewModel.AroundMeViewModel

class FilterAroundUserFragment() : Fragment() {


    /**
     * Set in onCreateView, so any use before the view exists throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentFilterAroundUserBinding
    /**
     * Scoped to the host activity, so this fragment and its siblings read and write one shared
     * dataFilter.
     */
    private val viewModel: AroundMeViewModel by activityViewModels()
    /**
     * Read from the arguments in onStart, so it stays null until the fragment first starts.
     */
    private var type: String? = null

    override fun onStart() {
        super.onStart()
        type = arguments?.getString("type")

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentFilterAroundUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupUI runs before setupListener, so checking the chips to match the stored filter does
        // not fire the listeners and re-post an unchanged filter.
        setupUI()
        setupListener()
        setupObserver()
    }

    override fun onResume() {
        super.onResume()
        // Forces the root to be measured and laid out again each time the fragment resumes.
        binding.root.requestLayout()
    }

    private fun setupUI() {
        // A distance of 0 selects the all-distances chip. A stored value outside 0, 10, 50 and 100
        // (for example 25) leaves every distance chip unchecked.
        binding.chipAllM.isChecked = viewModel.dataFilter.distance == 0
        binding.chip10m.isChecked = viewModel.dataFilter.distance == 10
        binding.chip50m.isChecked = viewModel.dataFilter.distance == 50
        binding.chip100m.isChecked = viewModel.dataFilter.distance == 100

        // A roleId of 0 selects the all-roles chip. Any other value is matched against the ids of
        // the RoleConstants entries.
        binding.chipAllRule.isChecked = viewModel.dataFilter.roleId == 0
        binding.chipSr.isChecked = viewModel.dataFilter.roleId == RoleConstants.ROLE_SR.id
        binding.chipTsm.isChecked = viewModel.dataFilter.roleId == RoleConstants.ROLE_TSM.id
        binding.chipDsm.isChecked = viewModel.dataFilter.roleId == RoleConstants.ROLE_DSM.id
        binding.chipAsm.isChecked = viewModel.dataFilter.roleId == RoleConstants.ROLE_ASM.id
        binding.chipHos.isChecked = viewModel.dataFilter.roleId == RoleConstants.ROLE_HOS.id
        binding.chipBuh.isChecked = viewModel.dataFilter.roleId == RoleConstants.ROLE_BUH.id
        binding.chipDm.isChecked = viewModel.dataFilter.roleId == RoleConstants.ROLE_DM.id

    }

    private fun setupObserver() {

    }

    private fun setupListener() {
        // checkedIds holds the ids of every chip now checked. If the list is empty, the loop does
        // nothing and the previous distance stays. If it holds several ids, each one posts in
        // turn, and because postValue keeps only the latest pending value, observers see the last
        // assignment.
        binding.statusChipDis.setOnCheckedStateChangeListener { _, checkedIds ->
            for (index in checkedIds) {
                when (index) {
                    R.id.chipAllM -> {
                        viewModel.dataFilter.distance = 0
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
        // Same pattern as the distance group: the chip id is mapped to a RoleConstants id, written
        // into the shared filter and posted, and an empty selection leaves roleId unchanged.
        binding.statusChipRule.setOnCheckedStateChangeListener { _, checkedIds ->
            for (index in checkedIds) {
                when (index) {
                    R.id.chipAllRule -> {
                        viewModel.dataFilter.roleId = 0
                        viewModel.dataFilterLiveData.postValue(viewModel.dataFilter)
                    }
                    R.id.chipBuh -> {
                        viewModel.dataFilter.roleId = RoleConstants.ROLE_BUH.id
                        viewModel.dataFilterLiveData.postValue(viewModel.dataFilter)
                    }
                    R.id.chipHos -> {
                        viewModel.dataFilter.roleId = RoleConstants.ROLE_HOS.id
                        viewModel.dataFilterLiveData.postValue(viewModel.dataFilter)
                    }
                    R.id.chipDsm -> {
                        viewModel.dataFilter.roleId = RoleConstants.ROLE_DSM.id
                        viewModel.dataFilterLiveData.postValue(viewModel.dataFilter)
                    }
                    R.id.chipAsm -> {
                        viewModel.dataFilter.roleId = RoleConstants.ROLE_ASM.id
                        viewModel.dataFilterLiveData.postValue(viewModel.dataFilter)
                    }
                    R.id.chipTsm -> {
                        viewModel.dataFilter.roleId = RoleConstants.ROLE_TSM.id
                        viewModel.dataFilterLiveData.postValue(viewModel.dataFilter)
                    }
                    R.id.chipSr -> {
                        viewModel.dataFilter.roleId = RoleConstants.ROLE_SR.id
                        viewModel.dataFilterLiveData.postValue(viewModel.dataFilter)
                    }
                    R.id.chipDm -> {
                        viewModel.dataFilter.roleId = RoleConstants.ROLE_DM.id
                        viewModel.dataFilterLiveData.postValue(viewModel.dataFilter)
                    }
                }
            }

        }
    }


}
