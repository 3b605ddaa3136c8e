/*
 * Shows the dashboard's navigation backstack in a side sheet dialog and lets the user jump to an
 * entry or clear them all. The list is driven by the activity-scoped view model's backstack flow,
 * and the adapter also gets that view model. Both actions change the view model first, then
 * navigate, then close the dialog.
 */
package com.velsator.dashboard.presentation

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.material.sidesheet.SideSheetDialog
import com.velsator.core.navigation.CoreNavGraph
import com.velsator.core.navigation.Screens
import com.velsator.core.navigation.model.UserBasicInfo
import com.velsator.core.utils.collectWithLifecycle
import com.velsator.core.utils.setBounceClickListener
import com.velsator.dashboard.R
import com.velsator.dashboard.databinding.FragmentBackstackBinding
import com.velsator.dashboard.presentation.adapter.BackstackAdapter

class BackstackFragment : AppCompatDialogFragment() {

    private lateinit var binding: FragmentBackstackBinding
    /**
     * Scoped to the activity, so this dialog reads and changes the same backstack the dashboard
     * screens share.
     */
    private val viewModel: DashboardViewModel by activityViewModels()
    private val adapter: BackstackAdapter by lazy { BackstackAdapter(::onItemClick, viewModel) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = SideSheetDialog(requireContext())
        // The binding is created here, not in onCreateView, because the side sheet supplies the
        // whole dialog content.
        binding = FragmentBackstackBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)

        binding.list.adapter = adapter
        collectWithLifecycle(viewModel.backstack) {
            adapter.submitList(it)
        }

        binding.btnClearAll.setBounceClickListener {

            viewModel.clearBackstack()

            // Go back to the dashboard, popping everything above the main graph
            findNavController().navigate(
                R.id.navDashboard,
                null,
                NavOptions.Builder()
                    .setPopUpTo(resources.getIdentifier("navMain", "id", requireActivity().packageName), false)
                    .build()
            )

            dialog.dismiss()
        }
        return dialog
    }

    /**
     * Records the chosen user in the backstack before opening the dashboard for that user, then
     * closes the sheet.
     */
    fun onItemClick(item: UserBasicInfo) {
        viewModel.addBackstack(item)
        with(CoreNavGraph) { Screens.Dashboard.navigateFromLibraryModule(item) }
        dismiss()
    }
}
