package com.velsator.welcome_screen

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.velsator.core.navigation.CoreNavGraph
import com.velsator.core.navigation.Screens
import com.velsator.core.utils.changeLanguage
import com.velsator.core.utils.getColor
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.order.presentation.adapters.ResultCardPagerAdapter
import com.velsator.welcome_screen.data.models.WelcomeItems
import com.velsator.welcome_screen.databinding.FragmentWelcomeScreenHomeBinding
import com.velsator.welcome_screen.domain.OrderDialogListener
import com.velsator.welcome_screen.viewmodel.WelcomeScreenHomeViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

/**
 * Full-screen dialog or embedded fragment that walks through four welcome steps. It shows a
 * ViewPager2 plus a row of step icons joined by separators, and all steps up to the current page
 * are highlighted green. Launch mode comes from the arguments and decides whether an
 * OrderDialogListener is looked up and told of dismissal.
 */
class WelcomeScreenHome : DialogFragment(R.layout.fragment_welcome_screen_home) {

    private val binding by viewBinding(FragmentWelcomeScreenHomeBinding::bind)
    /**
     * Scoped to the activity, so isNextButtonClicked is shared with anything else in that activity
     * that sets it.
     */
    private val viewModel: WelcomeScreenHomeViewModel by activityViewModels()
    private lateinit var adapter: ResultCardPagerAdapter
    private var listener: OrderDialogListener? = null
    /**
     * Step data in page order. isSelected is changed in place by updateTint, and the indicator row
     * is rebuilt from it.
     */
    private val items = mutableListOf<WelcomeItems>()
    /**
     * With no arguments the value stays true. If arguments exist but lack the key, onCreate sets
     * it to false, so only newInstanceForDialog yields dialog mode through arguments.
     */
    private var launchedAsDialog: Boolean = true // Treated as a dialog unless the arguments say otherwise

    override fun onStart() {
        super.onStart()
        // Only set full screen layout if it's meant to be a dialog
        if (launchedAsDialog && dialog != null) {
            // Applied in onStart, after the dialog window exists, so the dialog fills the screen
            // instead of wrapping its content.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Reads the launch mode once. Later lifecycle callbacks such as onDismiss and onDetach see
     * this value.
     */
    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            launchedAsDialog = it.getBoolean(ARG_LAUNCHED_AS_DIALOG, false)
        }
    }

    /**
     * onAttach runs before onCreate, so here launchedAsDialog still holds its initializer value
     * rather than the argument.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d("WelcomeScreenHome", "onAttach called. launchedAsDialog: $launchedAsDialog")

        // Only attempt to get the listener if this fragment is launched as a dialog
        if (launchedAsDialog) {
            Log.d("WelcomeScreenHome", "Attempting to attach listener for dialog mode.")
            // A listener on the parent fragment wins. The host context is used only when there is
            // no parent fragment.
            this.listener = when {
                parentFragment is OrderDialogListener -> {
                    parentFragment as OrderDialogListener
                }
                context is OrderDialogListener && parentFragment == null -> {
                    context
                }
                else -> {
                    Log.w("WelcomeScreenHome", "No OrderDialogListener found. Continuing without listener.")
                    null // A missing listener is not fatal; only a warning is logged.
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (launchedAsDialog) { // Only nullify if it was meant to be a listener
            listener = null
        }
    }

    /**
     * Fires the listener callback only in dialog mode and only if a listener was found in
     * onAttach.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (launchedAsDialog) { // Only notify when shown as a dialog
            listener?.onOrderDialogDismissed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears any true left in the activity-scoped LiveData before observing, so re-creating
        // the view does not advance a page by itself.
        viewModel.isNextButtonClicked.value = false
        initLang()
        initObserver()
        // Order matters: items must be filled before populateUi reads items[0] and before the
        // indicator row and pager are built.
        addElementsToListItems()
        populateUi()
        addElementsDynamically()
        setupViewPager()
        initListener()
        // Opens on page 0, which is the first of the four items, without animation. Only the
        // first step starts selected, matching the indicator row.
        binding.viewPager.setCurrentItem(0, false)
        populateFabButton()
    }

    /**
     * Hides the next button only on the first page and shows it on every other page.
     */
    private fun populateFabButton() {
        if (binding.viewPager.currentItem == 0) {
            binding.fabNext.visibility = View.GONE
        } else {
            binding.fabNext.visibility = View.VISIBLE
        }
    }

    /**
     * Before the last item, each tap moves one page forward. On the last item (index 3 of 4) the
     * tap leaves for the outlet list instead.
     */
    private fun initListener() {
        binding.fabNext.apply {
            setBounceClickListener {
                val currentItem = binding.viewPager.currentItem
                 if (currentItem < items.size - 1) {
                     binding.viewPager.setCurrentItem(currentItem + 1, true)
                     updateTint(currentItem + 1)
                 }else{
                    with(CoreNavGraph) { Screens.OrderNavigation.OutletList.navigateFromLibraryModule() }
                 }
            }
        }
    }

    private fun setupViewPager() {
        adapter = ResultCardPagerAdapter(this)
        binding.viewPager.adapter = adapter

        // Any page change, whether swipe, icon tap or button, re-runs updateTint, so title and
        // indicators follow the pager.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTint(position)
            }
        })

    }

    /**
     * Shows the first item's title. It is replaced as soon as a page is selected.
     */
    private fun populateUi() {
        binding.apply {
            pageTitle.text = items[0].screenName
        }
    }


    /**
     * Clears first so that repeated onViewCreated calls do not duplicate entries. Only the first
     * item starts selected.
     */
    private fun addElementsToListItems() {
        items.clear()
        items.add(WelcomeItems(R.drawable.png_welcome, true, R.drawable.png_welcome, "Welcome"));
        items.add(
            WelcomeItems(
                R.drawable.leader_board_select,
                false,
                R.drawable.png_leaderboard,
                getString(R.string.leader_board)
            ),
        );
        items.add(
            WelcomeItems(
                R.drawable.achievement_select,
                false,
                R.drawable.png_achievement,
                getString(R.string.achievement)
            ),
        );
        items.add(WelcomeItems(R.drawable.quest_select, false, com.velsator.core.R.drawable.png_quest, getString(R.string.target)));
    }

    private fun initObserver() {
        // Only a true value acts. It advances one page but never navigates away, unlike the
        // button's own click handler.
        viewModel.isNextButtonClicked.observe(viewLifecycleOwner) {
            loge(it, "isNextButtonClicked")
            if (it == true) {
                val currentItem = binding.viewPager.currentItem
                populateFabButton()
                loge(currentItem, "isNextButtonClicked currentItem")

                if (currentItem < items.size - 1) {
                    binding.viewPager.setCurrentItem(currentItem + 1, true)
                    updateTint(currentItem + 1)
                }
            }
        }
    }

    private fun initLang() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's lifecycle scope because checkLanguage is called from a coroutine
            // and is cancelled with the view.
            changeLanguage(requireContext(), viewModel.checkLanguage())
        }
    }

    private fun addElementsDynamically() {
        // Builds one indicator view per item into llItems. Callers must clear llItems first or the
        // row is appended twice.
        for (i in items.indices) {
            val itemView = layoutInflater.inflate(R.layout.tools_list_item, binding.llItems, false)
            val imageView = itemView.findViewById<ImageView>(R.id.imageView)

            val separatorView = itemView.findViewById<View>(R.id.separatorView)
            val ringView = itemView.findViewById<View>(R.id.ringView)

            // Ring tint shows selection: green for selected steps, light gray otherwise.
            if (items[i].isSelected) {
                ViewCompat.setBackgroundTintList(
                    ringView,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            com.velsator.core.R.color.greenItemSelection
                        )
                    )
                )
            } else {
                ViewCompat.setBackgroundTintList(
                    ringView,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), com.velsator.core.R.color.grayLess)
                    )
                )
            }

            imageView.setImageResource(if (items[i].isSelected) items[i].imageRes else items[i].nonSelectedImageRes)

            // The last item has no separator. A separator is green only when both neighbours are
            // selected; with items 0–1 selected it is green between 0 and 1 and gray after that.
            if (i < items.size - 1) {
                separatorView.visibility = View.VISIBLE
                separatorView.setBackgroundColor(if (items[i].isSelected && items[i + 1].isSelected) getColor(com.velsator.core.R.color.greenItemSelection) else getColor(
                    com.velsator.core.R.color.gray
                ))
            } else {
                separatorView.visibility = View.GONE
            }
            // Tapping an icon jumps straight to that item's page.
            imageView.setOnClickListener {
                binding.viewPager.setCurrentItem(i, true)
                updateTint(i)
            }
            binding.llItems.addView(itemView)
        }
    }

    /**
     * Marks every step up to and including the chosen one. Then it rebuilds the whole indicator
     * row and refreshes the next button's visibility.
     */
    private fun updateTint(selectedIndex: Int) {
        binding.pageTitle.text = items[selectedIndex].screenName
        for (i in items.indices){
            // For selectedIndex 2 this yields true, true, true, false.
            items[i].isSelected = i <= selectedIndex
        }
        // Needed because addElementsDynamically only appends; without this the row would grow on
        // every page change.
        binding.llItems.removeAllViews()
        addElementsDynamically()
        populateFabButton()
    }


    companion object {
        const val TAG = "OrderModuleDialog"
        private const val ARG_LAUNCHED_AS_DIALOG = "launched_as_dialog"

        /**
         * The only factory that sets dialog mode. A fragment built with no arguments also keeps
         * the default true.
         */
        fun newInstanceForDialog(): WelcomeScreenHome {
            return WelcomeScreenHome().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_LAUNCHED_AS_DIALOG, true)
                }
            }
        }
    }
}
