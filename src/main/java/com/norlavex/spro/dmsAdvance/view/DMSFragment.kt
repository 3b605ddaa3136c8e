/*
 * Builds the DMS dashboard: a set of cards that each open another screen, a setup section that can
 * be folded away, and a menu item that opens a settings sheet. onViewCreated sets things up in
 * order: title, menu, the setup section's starting visibility, click listeners, then the language
 * observer. The setup toggle lives in DmsVM, which is scoped to the activity, so it survives this
 * fragment's view being rebuilt. Each language value read from the store applies that locale and
 * rewrites every label, so the screen switches language without being recreated.
 */
package com.norlavex.spro.dmsAdvance.view

import android.graphics.Paint
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norlavex.spro.AppNavGraph
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.onClick
import com.norlavex.spro.databinding.FragmentDMSNewBinding
import com.norlavex.spro.dmsAdvance.view.settings.DmsSettingsFragment
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.velsator.core.navigation.Screens
import com.velsator.core.utils.changeLanguage
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.animation.hideWithFadeOutAnimation
import com.velsator.core.utils.animation.showWithFadeInAnimation
import com.velsator.core.utils.datastore.store
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class DMSFragment : Fragment(R.layout.fragment_d_m_s_new) {

    private val binding by viewBinding(FragmentDMSNewBinding::bind)
    /**
     * The ViewModel is scoped to the activity, so every fragment in that activity shares one
     * DmsVM. The lazy lookup runs on first use, which is after the fragment is attached, as
     * requireActivity needs.
     */
    private val dmsVM by lazy { ViewModelProvider(requireActivity())[DmsVM::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = getString(R.string.dms)
        populateMenuSectionUi()
        // This runs before any click so that a rebuilt view starts with the container matching the
        // isSetupShow value already held in the ViewModel.
        showOrHideSetup()
        initClickListener()
        observeData()
    }

    private fun observeData() {
        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed and
        // binding is never touched after that.
        viewLifecycleOwner.lifecycleScope.launch {
            // A null or non-String value maps to "en". On a read error, catch emits "en" once and
            // the flow then ends, so no later language change is seen until the view is recreated.
            store.repo.readStringFlow("selected_language")
                .map { value ->
                    value as? String ?: "en"
                }.catch { e ->
                    loge("DataStore Error reading key 'selected_language': ${e.message}")
                    // Emit a default value in case of an error
                    emit("en")
                }.collect { value ->
                    changeLanguage(requireContext(), value)
                    // Labels are resolved when the layout is inflated, so after changeLanguage
                    // they must be set again by hand to show the new locale.
                    updateViewsForLocale()
                }
        }
    }

    /**
     * Every label that shows a string resource has to be listed here. A label added to the layout
     * but left out here keeps its old language after a switch.
     */
    private fun updateViewsForLocale() {
        binding.quickAccess.text = getString(R.string.quick_access)
        requireActivity().title = getString(R.string.dms)
        binding.tvManageTrip.text = getString(R.string.manage_trip)
        binding.transmitTrip.text = getString(R.string.transit_trip)
        binding.createVanTrip.text = getString(R.string.create_van_trip)
        binding.report.text = getString(R.string.report)
        binding.loadRequest.text = getString(R.string.load_request)
        binding.setup.text = getString(R.string.s_e_t_u_p)
        binding.distributorStock.text = getString(R.string.distributor_stock)
        binding.manageDm.text = getString(R.string.manage_dm)
        binding.manageVehicle.text = getString(R.string.manage_vehicle)
        // Unlike the other labels, this string comes from the com.velsator.dms module's resources, not
        // the app's.
        binding.txtReport.text = getString(com.velsator.dms.R.string.due)
        binding.ocReport.text = getString(R.string.oc_report)
        binding.partyLedger.text = getString(R.string.party_ledgerService)
        binding.outletAnalytics.text = getString(R.string.outlet_analytics)

        binding.todayOutlet.text = getString(R.string.today_outlet)
        binding.todayOrder.text = getString(R.string.today_order)
        binding.todayVisited.text = getString(R.string.today_visited)
        binding.todayDelivered.text = getString(R.string.today_delivered)
        binding.achievement.text = getString(R.string.achievement)
    }

    /**
     * The provider is bound to viewLifecycleOwner at RESUMED, so the menu shows only while the
     * fragment is resumed. It is removed when the view is destroyed, so a rebuilt view does not
     * add a second copy.
     */
    private fun populateMenuSectionUi() = requireActivity().addMenuProvider(
        object : MenuProvider {
            override fun onCreateMenu(
                menu: Menu,
                menuInflater: MenuInflater,
            ) = menuInflater.inflate(com.velsator.dms.R.menu.menu_dms, menu)

            // Returning true consumes the click. Returning false leaves other items to other
            // providers or the activity.
            override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
                R.id.btnMenu -> {
                    DmsSettingsFragment().show(parentFragmentManager, "side")
                    true
                }
                else -> {
                    false
                }
            }
        },
        viewLifecycleOwner,
        Lifecycle.State.RESUMED,
    )

    private fun initClickListener() {
        binding.holderSetupTitle.setBounceClickListener {
            // The shared flag is flipped before showOrHideSetup reads it. For example, true
            // becomes false and the container fades out.
            dmsVM.isSetupShow = !dmsVM.isSetupShow
            showOrHideSetup()
        }
        binding.cardManageTrip.onClick {
            findNavController().navigate(R.id.action_dmsFragment_to_tripManagementFragment)
        }
        binding.cardTransitTrip.onClick {
            findNavController().navigate(R.id.action_dmsFragment_to_onTransitDmListFragment)
        }
        binding.cardCreateVanTrip.onClick {
            findNavController().navigate(R.id.action_dmsFragment_to_srSelectListDMSFragment)
        }
        binding.cardReport.onClick {
            findNavController().navigate(R.id.action_dmsFragment_to_dmsReportFragment)
        }
        binding.cardLoadRequest.onClick {
            findNavController().navigate(R.id.action_dmsFragment_to_vanSalesTripFragment)
        }
        binding.cardDistributorStock.onClick {
            // This card navigates straight to a destination id rather than through an action from
            // dmsFragment.
            findNavController().navigate(R.id.DMItemListStockFragment)
        }
        binding.cardManageDm.onClick {
            findNavController().navigate(R.id.action_dmsFragment_to_dmManagementFragment)
        }
        binding.cardManageVehicle.onClick {
            findNavController().navigate(R.id.action_dmsFragment_to_vehicleManagementFragment)
        }

        // These four cards navigate through AppNavGraph.navigateFromAppModule with a Screens entry
        // instead of a local navigation action.
        binding.cardDueReport.onClick {
            AppNavGraph.navigateFromAppModuleJava(
                requireActivity(),
                Screens.DmsLiteNavigation.DueReport, null
            )
        }

        binding.cardOcChallan.onClick {
            AppNavGraph.navigateFromAppModuleJava(
                requireActivity(),
                Screens.DmsLiteNavigation.OcReport, null
            )
        }

        binding.cardPartyLedger.onClick {
            AppNavGraph.navigateFromAppModuleJava(
                requireActivity(),
                Screens.DmsLiteNavigation.PartyLedger, null
            )
        }
        binding.cardOutletAnalytics.onClick {
            AppNavGraph.navigateFromAppModuleJava(
                requireActivity(),
                Screens.DmsLiteNavigation.OutletAnalytics, null
            )
        }


        // The strike-through flag is combined with textView's paint flags, not each label's own.
        // The assignment replaces whatever flags the tvDisable label had.
        binding.tvDisable1.paintFlags = binding.textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvDisable2.paintFlags = binding.textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvDisable3.paintFlags = binding.textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * The fade animation is chosen by the current flag, so calling this twice with the same value
     * repeats the same animation.
     */
    private fun showOrHideSetup() {
        if (dmsVM.isSetupShow) binding.holderSetupContainer.showWithFadeInAnimation()
        else binding.holderSetupContainer.hideWithFadeOutAnimation()
    }

}
