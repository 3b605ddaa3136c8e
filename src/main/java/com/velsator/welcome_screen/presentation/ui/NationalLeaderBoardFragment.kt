/*
 * Renders the national leaderboard from an activity-scoped view model into one RecyclerView.
 * onViewCreated starts a collector, then builds the adapters. The collector waits until the view
 * lifecycle reaches STARTED, so the lateinit adapters already exist when the first state arrives.
 * Each state from leaderBoardNationalList toggles a progress dialog, shows an error toast or fills
 * the two list adapters.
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
import com.velsator.welcome_screen.databinding.FragmentNationalLeaderBoardBinding
import com.velsator.welcome_screen.presentation.adapters.FooterImageAdapter
import com.velsator.welcome_screen.presentation.adapters.NormalLeaderboardAdapter
import com.velsator.welcome_screen.presentation.adapters.SpecialLeaderboardAdapter
import com.velsator.welcome_screen.viewmodel.WelcomeScreenHomeViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

class NationalLeaderBoardFragment : Fragment(R.layout.fragment_national_leader_board) {

    private val binding by viewBinding(FragmentNationalLeaderBoardBinding::bind)

    /**
     * Scoped to the hosting activity, so the same view model instance and its state are shared
     * with other fragments of that activity.
     */
    private val viewModel by activityViewModels<WelcomeScreenHomeViewModel>()

    /**
     * Built lazily so requireContext is only called on first show or dismiss, while the fragment
     * is attached.
     */
    private val progressDialog by lazy {
        ProgressDialog.Builder(requireContext()).build()
    }


    /**
     * Assigned in populateTopLeaderBoardItem; reading either adapter before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var normalAdapter : NormalLeaderboardAdapter
    private lateinit var specialAdapter : SpecialLeaderboardAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        populateTopLeaderBoardItem()
    }

    private fun populateTopLeaderBoardItem() {

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())

            normalAdapter = NormalLeaderboardAdapter()
            specialAdapter = SpecialLeaderboardAdapter()

            // Rows appear in this order: the normal entries, then one footer image block, then the
            // special entries.
            val adapters = ConcatAdapter(
                normalAdapter,
                FooterImageAdapter(),
                specialAdapter
            )


            binding.recyclerView.adapter = adapters
        }
    }


    private fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on each start, so the latest state is
            // re-applied after returning to the screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.leaderBoardNationalList.collect {

                    when (it) {

                        RequestState.Idle -> {

                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(it.error)
                        }

                        RequestState.Loading ->
                            progressDialog.show()


                        is RequestState.Success -> {
                            val successData = it.data

                            // The first three entries are left out, so a list of 10 entries sends
                            // 7 to the divider.
                            val removeFirst3 = successData.drop(3)
                            val divider = LeaderboardListDivider()
                            // The pair's first list feeds normalAdapter and its second feeds
                            // specialAdapter.
                            val leaderboardPair = divider.divideLeaderboard(removeFirst3)

                            normalAdapter.submitList(leaderboardPair.first)
                            specialAdapter.submitList(leaderboardPair.second)
                            progressDialog.dismiss()
                        }
                    }
                }
            }
        }
    }

}
