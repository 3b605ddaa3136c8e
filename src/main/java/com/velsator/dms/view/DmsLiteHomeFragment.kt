/*
 * Drives the DMS Lite home screen: it loads the sales-rep visit orders from the shared activity
 * view model, shows them in a list with summary counters, and opens other screens from a grid of
 * cards. Two collectors run while the view is started. One shows a progress dialog while the
 * orders value is null, then fills the list and summary. The other keeps the language spinner in
 * step with the stored language code. The spinner's listener is attached only after the first
 * language value has been shown, so that setting the initial selection never saves a language back
 * to the view model.
 */
package com.velsator.dms.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.model.Language
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.changeLanguage
import com.velsator.core.utils.navigateSafe
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import com.velsator.dms.R
import com.velsator.dms.adapter.LanguageSpinnerAdapter
import com.velsator.dms.adapter.SrVisitOrdersAdapter
import com.velsator.dms.databinding.FragmentDmsLiteHomeBinding
import com.velsator.dms.model.SrVisitOrdersResponse
import com.velsator.dms.view.settings.SettingsFragment
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

class DmsLiteHomeFragment : Fragment(R.layout.fragment_dms_lite_home) {
    internal val binding by viewBinding<FragmentDmsLiteHomeBinding>(FragmentDmsLiteHomeBinding::bind)
    internal val viewModel: DmsLiteViewModel by activityViewModels()
    /**
     * Created on first use, which is the first null orders value the collector sees, and reused
     * for every later show and dismiss.
     */
    internal val progressDialog by lazy { ProgressDialog.create(requireContext()) }
    internal val adapter by lazy {
        SrVisitOrdersAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before the superclass inflates the layout given to the constructor, so the stored
        // language is requested before any view exists.
        initLang()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner adapter must be in place before initObservers, because the first language
        // value sets the spinner's selection.
        initLanguageSpinnerAdapter()
        initClicks()
        initObservers()
        // The request is started before the list is wired up, but results only reach the adapter
        // through the collector started on the next lines.
        fetchSrVisitOrders()
        prepareRv()
        observeData()
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Loading shows the progress dialog; a result fills the list and the summary.
                observeSrVisitOrders()
            }
        }
    }

    private fun prepareRv(){
        binding.rvSrVisitOrders.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSrVisitOrders.adapter = adapter
        binding.rvSrVisitOrders.isNestedScrollingEnabled = true
    }

    private fun fetchSrVisitOrders() {
        viewModel.fetchSrVisitOrders()
    }

    private lateinit var languageSpinnerAdapter: LanguageSpinnerAdapter
    /**
     * True only during updateLanguageSpinnerSelection's own setSelection call, so the listener can
     * tell code-driven changes from user picks.
     */
    private var isUpdatingSpinnerProgrammatically = false
    /**
     * Index last set by updateLanguageSpinnerSelection, or -1 before any; a callback for this
     * position comes from code and not from a user pick.
     */
    private var lastProgrammaticIndex = -1
    private fun initLanguageSpinnerAdapter() {
        val languages = getAvailableLanguages()
        languageSpinnerAdapter = LanguageSpinnerAdapter(requireContext(), languages)
        binding.spinnerLanguage.adapter = languageSpinnerAdapter
    }

    internal fun initLanguageSpinnerListener(){
        val languages = getAvailableLanguages()
        binding.spinnerLanguage.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Selections made from code already match the stored language, so saving them
                // again is skipped.
                if (isUpdatingSpinnerProgrammatically || position == lastProgrammaticIndex) return
                // The position indexes a fresh copy of the same four-item list the adapter was
                // built from. getAvailableLanguages always returns them in the same order, so
                // position 2 is Hindi in both lists.
                val selectedLanguage = languages[position]
                // The save runs in a coroutine tied to the view's lifecycle. Any change that
                // results arrives back through the currentLanguage collector.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.saveLanguage(selectedLanguage.code)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    private fun getAvailableLanguages(): List<Language> {
        return listOf(
            Language("en", "English"),
            Language("bn", "Bangla"),
            Language("hi", "Hindi"),
            Language("es", "Spanish")
        )
    }

    private fun initObservers() {
        // Local to one onViewCreated call, so a recreated view attaches its listener again on its
        // own first value.
        var isFirstCollection = true
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currentLanguage.collect { languageCode ->
                    updateLanguageSpinnerSelection(languageCode)
                    if (isFirstCollection) {
                        // The listener is attached only after the stored language is shown
                        isFirstCollection = false
                        initLanguageSpinnerListener()
                    } else {
                        // Later values come from a user pick or another change to the stored code.
                        // The locale is switched first so that the getString calls in
                        // updateViewsForLocale read the new language.
                        changeLanguage(requireContext(), languageCode)
                        updateViewsForLocale()
                    }
                }
            }
        }
    }

    internal fun updateLanguageSpinnerSelection(languageCode: String) {
        val languages = getAvailableLanguages()
        // Example: "bn" gives index 1. A code not in the list gives -1, and the spinner keeps its
        // current item.
        val index = languages.indexOfFirst { it.code == languageCode }
        if (index != -1) {
            isUpdatingSpinnerProgrammatically = true
            lastProgrammaticIndex = index
            // The false argument sets the selection without animation.
            binding.spinnerLanguage.setSelection(index, false)
            isUpdatingSpinnerProgrammatically = false
        }
    }

    /**
     * Only these labels are re-read after a locale change. Summary values and list rows keep the
     * text they already have.
     */
    internal fun updateViewsForLocale() {
        binding.txtTitle.text = getString(R.string.dms)
        binding.txtQuickAccess.text = getString(R.string.quick_actions)
        binding.txtDeliver.text = getString(R.string._deliver_)
        binding.txtStock.text = getString(R.string.stock_dms)
        binding.txtReport.text = getString(R.string.due_report)
        binding.txtCollection.text = getString(R.string.collection)
        binding.txtCounterSale.text = getString(R.string.counter_sale)
        binding.txtGRV.text = getString(R.string.grv_)
        binding.txtOCReport.text = getString(R.string.oc_report)
        binding.txtPartyLedger.text = getString(R.string.party_ledger)
        binding.txtOutletAnalytics.text = getString(R.string.outlet_analytics)
        binding.lblReport.text = getString(R.string.report)
    }

    private fun initLang(){
        viewLifecycleOwner.lifecycleScope.launch {
            val context = requireContext()
            // The stored code is applied to the context once, on the first load of the screen.
            val currentLanguage = viewModel.checkLanguage()
            changeLanguage(context, currentLanguage)
        }
    }

    private fun initClicks(){
        binding.btnBack.setOnClickListener {
            onBackPressed(this, it)
        }
        binding.btnMenu.setBounceClickListener {
            // Opens the settings fragment as a dialog on the parent fragment manager under the tag
            // "side".
            SettingsFragment().show(parentFragmentManager, "side")
        }

        binding.cardDelivery.setBounceClickListener {
            navigateSafe(R.id.action_dmsLiteHomeFragment_to_deliveryHomeDmsLiteFragment)
        }

        binding.cardStock.setBounceClickListener {
            navigateSafe(R.id.action_dmsLiteHomeFragment_to_dmsStockFragment)
        }

        binding.cardOcChallan.setBounceClickListener {
            navigateSafe(R.id.action_dmsLiteHomeFragment_to_ocListFragment)
        }

        binding.cardDueReport.setBounceClickListener {
            navigateSafe(R.id.action_dmsLiteHomeFragment_to_duesReportListFragment)
        }

        binding.cardCounterSale.setBounceClickListener {
            navigateSafe(R.id.action_dmsLiteHomeFragment_to_counterSaleFragment)
        }

        binding.cardCollection.setBounceClickListener {
            navigateSafe(R.id.action_dmsLiteHomeFragment_to_collectionDmsFragment)
        }

        binding.cardGRV.setBounceClickListener {
            navigateSafe(R.id.action_dmsLiteHomeFragment_to_grvFragment)
        }

        binding.cardPartyLedger.setBounceClickListener {
            navigateSafe(R.id.action_dmsLiteHomeFragment_to_partyLedgerFragment)
        }

        binding.cardOutletAnalytics.setBounceClickListener {
            navigateSafe(R.id.action_dmsLiteHomeFragment_to_outletAnalitycsFragment)
        }
        binding.cardDoCreate.setBounceClickListener {
            navigateSafe(R.id.action_dmsLiteHomeFragment_to_dealerDoCreateFragment)
        }
        binding.cardAccountStatement.setBounceClickListener {
            navigateSafe(R.id.action_dmsLiteHomeFragment_to_dealerStatement)
        }
        binding.cardWeeklyReport.setBounceClickListener {
            navigateSafe(R.id.action_dmsLiteHomeFragment_to_weeklyReportFragment)
        }
    }

    /**
     * Counts are shown as plain numbers. The money fields are prefixed with the currency symbol
     * exactly as received, with no formatting, so a symbol "৳" and collection 1500 show as
     * "৳1500".
     */
    internal fun updateSummaryViews(summary: SrVisitOrdersResponse.Summary) {
        binding.tvOutlets.text = summary.totalOutlets.toString()
        binding.tvVisited.text = summary.visited.toString()
        binding.tvNonVisited.text = summary.nonVisited.toString()
        binding.tvOrdered.text = summary.ordered.toString()
        binding.tvDeliver.text = summary.deliveredCount.toString()
        binding.tvStock.text = summary.currencySymbol + summary.stockCtm
        binding.tvGRV.text = summary.grvs.toString()
        binding.tvCollection.text = summary.currencySymbol + summary.collection
        binding.tvCounterSale.text = summary.currencySymbol + summary.counterSale
    }
}
