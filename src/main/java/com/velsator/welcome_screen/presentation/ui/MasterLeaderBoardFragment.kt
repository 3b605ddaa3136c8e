/*
 * Shows the master leaderboard in one RecyclerView. It stacks a normal-rows adapter, a footer
 * image and a special-rows adapter, and fills the two row adapters from the activity-scoped view
 * model's request-state stream. Loading shows a progress dialog. An error dismisses it and shows a
 * toast. A success trims and splits the list before submitting it.
 */
package com.velsator.welcome_screen.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.welcome_screen.R
import com.velsator.welcome_screen.data.LeaderboardListDivider
import com.velsator.welcome_screen.databinding.FragmentMasterLeaderBoardBinding
import com.velsator.welcome_screen.presentation.adapters.FooterImageAdapter
import com.velsator.welcome_screen.presentation.adapters.NormalLeaderboardAdapter
import com.velsator.welcome_screen.presentation.adapters.SpecialLeaderboardAdapter
import com.velsator.welcome_screen.viewmodel.WelcomeScreenHomeViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

class MasterLeaderBoardFragment : Fragment(R.layout.fragment_master_leader_board) {

    private val binding by viewBinding(FragmentMasterLeaderBoardBinding::bind)
    /**
     * Scoped to the activity, so the leaderboard state is shared with other fragments and survives
     * this fragment's view being recreated.
     */
    private val viewModel by activityViewModels<WelcomeScreenHomeViewModel>()

    /**
     * Lazy, so requireContext is called only when the dialog is first shown, after the fragment is
     * attached.
     */
    private val progressDialog by lazy { ProgressDialog.Builder(requireContext()).build() }

    private lateinit var normalAdapter: NormalLeaderboardAdapter
    private lateinit var specialAdapter: SpecialLeaderboardAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObserver()
        populateTopLeaderBoardItem()
    }

    private fun populateTopLeaderBoardItem() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        normalAdapter = NormalLeaderboardAdapter()
        specialAdapter = SpecialLeaderboardAdapter()
        val footerImageAdapter = FooterImageAdapter()
        // Rows appear in this order: normal entries, then the footer image, then special entries.
        binding.recyclerView.adapter = ConcatAdapter(normalAdapter, footerImageAdapter, specialAdapter)
    }

    private fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block starts only once the view lifecycle reaches STARTED, after onViewCreated
            // has assigned the lateinit adapters. It is cancelled below STARTED and collects again
            // on restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.leaderBoardMasterList.collect { leaderboard ->
                    when (leaderboard) {
                        // Idle leaves the dialog as it is.
                        RequestState.Idle -> {}
                        is RequestState.Loading -> progressDialog.show()
                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(leaderboard.error)
                        }
                        is RequestState.Success -> {
                            // The first three entries are left out of this list
                            val list = leaderboard.data.drop(3)
                            // For example, ten entries leave entries four to ten for the divider,
                            // while three or fewer leave it an empty list.
                            val (
                                normalList,
                                specialList
                            ) = LeaderboardListDivider().divideLeaderboard(list)

                            normalAdapter.submitList(normalList)
                            specialAdapter.submitList(specialList)

                            progressDialog.dismiss()
                        }
                    }
                }
            }
        }
    }
}
