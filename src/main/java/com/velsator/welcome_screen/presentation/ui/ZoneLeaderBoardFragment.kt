/*
 * Shows a zone leaderboard in a single RecyclerView, filled from a request-state stream on a view
 * model shared with the host activity. When the view is created, the fragment asks the view model
 * to load the zone list, starts collecting its state, and builds the adapters. A loading state
 * shows a progress dialog, and an error dismisses it and shows a toast. A success state drops the
 * first three entries, splits the rest into two lists and hands each list to its own adapter.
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
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.toastyError
import com.velsator.welcome_screen.R
import com.velsator.welcome_screen.data.LeaderboardListDivider
import com.velsator.welcome_screen.databinding.FragmentZoneLeaderBoardBinding
import com.velsator.welcome_screen.presentation.adapters.FooterImageAdapter
import com.velsator.welcome_screen.presentation.adapters.NormalLeaderboardAdapter
import com.velsator.welcome_screen.presentation.adapters.SpecialLeaderboardAdapter
import com.velsator.welcome_screen.viewmodel.WelcomeScreenHomeViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

class ZoneLeaderBoardFragment : Fragment(R.layout.fragment_zone_leader_board) {
    /**
     * Both adapters are set in populateTopLeaderBoardItem and read by the Success branch of the
     * collector.
     */
    private lateinit var normalAdapter: NormalLeaderboardAdapter
    private lateinit var specialAdapter: SpecialLeaderboardAdapter

    private val binding by viewBinding(FragmentZoneLeaderBoardBinding::bind)


    /**
     * activityViewModels gives this fragment the same instance as the host activity, so the loaded
     * list can outlive this view.
     */
    private val viewModel: WelcomeScreenHomeViewModel by activityViewModels()

    /**
     * Built lazily so requireContext is only called once a state needs the dialog, when the
     * fragment is attached.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog.Builder(requireContext()).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a view rebuilt from the back stack requests the list
        // again.
        viewModel.getLeaderBoardZoneList_2()
        initObserver()
        populateTopLeaderBoardItem()
    }

    private fun populateTopLeaderBoardItem() = with(binding) {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        normalAdapter = NormalLeaderboardAdapter()
        specialAdapter = SpecialLeaderboardAdapter()

        // ConcatAdapter shows its children in argument order: normal rows first, then the footer,
        // then the special rows.
        val footerAdapter = FooterImageAdapter()

        // Concatenate the normalAdapter, the footerAdapter and the specialAdapter
        val concatAdapter = ConcatAdapter(normalAdapter, footerAdapter, specialAdapter)

        binding.recyclerView.adapter = concatAdapter
    }

    private fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block first runs when the view reaches STARTED, which is after onViewCreated
            // returns, so both adapters already exist by then.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.leaderBoardZoneList.collect { state ->
                    when (state) {
                        is RequestState.Idle -> {


                        }

                        is RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(state.error)
                        }

                        is RequestState.Success -> {
                            // The first three entries are skipped
                            val pairItem = LeaderboardListDivider().divideLeaderboard(
                                state.data.drop(
                                    3
                                )
                            )
                            // With ten entries, entries four through ten are split, the first list
                            // of the pair becomes normal rows and the second becomes special rows.
                            val normalList = pairItem.first
                            val specialList = pairItem.second

                            // Submit the first part of the divided list to the normalAdapter
                            normalAdapter.submitList(normalList)

                            // Submit the second part of the divided list to the specialAdapter
                            specialAdapter.submitList(specialList)
                            progressDialog.dismiss()

                        }
                    }
                }

            }
        }
    }

    data class LeaderboardUser(
        val name: String,
        val score: String,
        val image: String
    )

}
