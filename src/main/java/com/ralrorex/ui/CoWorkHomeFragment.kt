/*
 * Routing-only fragment with no view that, as soon as it is created, navigates onward according to
 * the role held in the activity-scoped view model.
 */
package com.ralrorex.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ralrorex.viewmodel.CoWorkHomeViewModel
import com.velsator.ralrorex.R
import com.velsator.core.utils.loge

class CoWorkHomeFragment : Fragment() {

    private val viewModel: CoWorkHomeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loge(viewModel.roleId, "roleId")

        // Role id 1 takes the approval-list action; every other value takes the selection action.
        val action = if (viewModel.roleId == 1) {
            R.id.action_cowork_home_fragment_to_srCoWorkRequestApprovalList
        } else {
            R.id.action_cowork_home_fragment_to_coWorkSrSelectionFragment
        }
        findNavController().navigate(action)
    }

}
