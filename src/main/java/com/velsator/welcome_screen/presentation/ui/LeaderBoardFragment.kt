/*
 * Shows a leaderboard screen made of three pager tabs (Zone, Master, National) above a podium for
 * the top three entries. When a tab is selected, the fragment collects that tab's list from the
 * activity-scoped view model and republishes its first three entries into the view model's
 * top-three flow. observeData collects that top-three flow while the view is started. It shows a
 * progress dialog during loading, dismisses it on error or success, and fills the podium on
 * success.
 */
package com.velsator.welcome_screen.presentation.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.loge
import com.velsator.core.utils.toastyError
import com.velsator.welcome_screen.R
import com.velsator.welcome_screen.data.models.SalesResult
import com.velsator.welcome_screen.databinding.FragmentLeaderBoardBinding
import com.velsator.welcome_screen.presentation.adapters.LeaderBoardPagerAdapter
import com.velsator.welcome_screen.viewmodel.WelcomeScreenHomeViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LeaderBoardFragment : Fragment(R.layout.fragment_leader_board) {
    private val binding by viewBinding(FragmentLeaderBoardBinding::bind)
    private lateinit var adapter: LeaderBoardPagerAdapter
    private var topThreeJob: Job? = null
    /**
     * Scoped to the activity, so this fragment and its siblings share the same list flows and
     * top-three flow instance.
     */
    internal val viewModel by activityViewModels<WelcomeScreenHomeViewModel>()
    /**
     * Lazy, so the dialog is only built on first show or dismiss, when requireContext can succeed.
     */
    internal val progressDialog: ProgressDialog by lazy {
        ProgressDialog.Builder(requireContext())
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        observeData()
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // the podium and dialog are not touched while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.top3Leader.collect {
                    when (it) {
                        is RequestState.Error -> {
                            // The dialog is dismissed before the error toast, so a failed load
                            // does not leave it on screen.
                            progressDialog.dismiss()
                            toastyError(it.error)
                        }

                        // Idle changes neither the podium nor the dialog.
                        RequestState.Idle -> {

                        }

                        RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Success -> {
                            val names = it.data.map { data -> data.employeeUsername.loge("asdEmp") }
                            populateUi(it.data)
                            progressDialog.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Slots are filled by list position, not by todayRank: index 0 goes to rank1, index 1 to rank2
     * and index 2 to rank3. A missing entry leaves its slot as it was, so with a two-entry list
     * rank3 keeps its earlier values. The score is converted with toInt, which cuts off any
     * fraction, so 1234.9 shows as "1234".
     */
    private fun populateUi(data: List<SalesResult>) {
        val rank3 = data.getOrNull(2)
        rank3?.let {
            binding.rank3.textRank.text = it.todayRank.toString()
            binding.rank3.textName2.text = it.employeeInfo
            binding.rank3.textScore.text = it.todayAmount.toInt().toString()
            binding.rank3.imageProfile.loadDrawable(
                it.imagePath,
                isCircle = true
            )
        }

        val rank2 = data.getOrNull(1)
        rank2?.let {
            binding.rank2.textRank.text = it.todayRank.toString()
            binding.rank2.textName2.text = it.employeeInfo
            binding.rank2.textScore.text = it.todayAmount.toInt().toString()
            binding.rank2.imageProfile.loadDrawable(
                it.imagePath,
                isCircle = true
            )

            // Only the second slot's rank badge is tinted here; the other slots keep the tint
            // their layout gives them.
            binding.rank2.textRank.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.rank_2_color
                )
            )
        }

        val rank1 = data.getOrNull(0)
        rank1?.let {
            binding.rank1.textRank.text = it.todayRank.toString()
            // The first slot writes its name to textName, while the other two use textName2.
            binding.rank1.textName.text = it.employeeInfo
            binding.rank1.textScore.text = it.todayAmount.toInt().toString()
            binding.rank1.imageProfile.loadDrawable(
                it.imagePath,
                isCircle = true
            )
        }
    }

    private fun setupViewPager() {
        adapter = LeaderBoardPagerAdapter(this)
        binding.viewPage.adapter = adapter

        // Each tab's title is looked up by its position in this list, so the adapter must not
        // report more than three pages.
        val tabTitles = listOf("Zone", "Master", "National")

        // attach needs the pager adapter set first, which the lines above do. After that, tab taps
        // and page swipes stay in step.
        TabLayoutMediator(binding.tLayout, binding.viewPage) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        binding.viewPage.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.viewPage.currentItem = position

                // Push the top three of the selected tab's list into the podium flow
                topThreeJob?.cancel()
                when (position) {
                    // Position 0 reads the zone list and 1 reads the master list; every other
                    // position falls through to the national list.
                    0 -> {
                        topThreeJob = lifecycleScope.launch {
                            viewModel.leaderBoardZoneList.collect {
                                when (it) {
                                    is RequestState.Success -> {
                                        // Only Success values are forwarded, so the podium's
                                        // loading and error states come from the top-three flow
                                        // itself. take(3) returns fewer entries for shorter lists;
                                        // a two-entry list emits two, and populateUi then fills
                                        // only rank1 and rank2.
                                        viewModel._top3Leader.emit(RequestState.Success(it.data.take(3)))
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }

                    1 -> {
                        topThreeJob = lifecycleScope.launch {
                            viewModel.leaderBoardMasterList.collect {
                                when (it) {
                                    is RequestState.Success -> {
                                        viewModel._top3Leader.emit(RequestState.Success(it.data.take(3)))
                                    }

                                    else -> {}
                                }
                            }
                        }
                    }

                    else -> {
                        topThreeJob = lifecycleScope.launch {
                            viewModel.leaderBoardNationalList.collect {
                                when (it) {
                                    is RequestState.Success -> {
                                        viewModel._top3Leader.emit(RequestState.Success(it.data.take(3)))
                                    }

                                    else -> {}
                                }
                            }
                        }
                    }
                }
            }
        })

    }

    /**
     * Holds a name, a score and an image as plain display strings; being a data class, it gets
     * value equality and copy.
     */
    data class LeaderboardUser(
        val name: String,
        val score: String,
        val image: String
    )

}
