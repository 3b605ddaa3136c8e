/*
 * Shows a site's order history in a list, lets the user narrow it with period chips, and turns
 * typed or submitted text into navigation to an item search screen. onViewCreated wires the list,
 * requests the default period, installs input listeners, then observes the activity-scoped view
 * model, whose orderHistory results drive a progress dialog, an error toast or an adapter update.
 * The view model's isRejectSearchCall flag is shared by the debounced text search and explicit
 * searches so one search leads to only one navigation. The stored language is also collected to
 * relabel the back text and search hint.
 */
package com.velsator.search.view.outlet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.network.ApiResult
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.changeLanguage
import com.velsator.core.utils.debounce
import com.velsator.core.utils.invisible
import com.velsator.core.utils.loge
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.visible
import com.velsator.core.utils.datastore.store
import com.velsator.search.R
import com.velsator.search.data.OrderHistoy
import com.velsator.search.databinding.FragmentSiteOrdersBinding
import com.velsator.search.view.outlet.adapter.OrderHistoryAdapter
import com.velsator.search.viewModel.AroundMeViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class OrderHistoryFragment : Fragment() {

    private lateinit var binding: FragmentSiteOrdersBinding
    private lateinit var debouncedSearch: (String) -> Unit
    /**
     * Activity-scoped, so isRejectSearchCall and orderHistory are shared with other fragments of
     * the same activity.
     */
    private val viewModel: AroundMeViewModel by activityViewModels()
    /**
     * Kept so performSearch can detach the same watcher instance that was attached.
     */
    private var textWatcher: TextWatcher? = null
    private val progressDialog by lazy {
        ProgressDialog.Builder(requireContext())
            .build()
    }
    /**
     * Null when the fragment has no arguments, and 0 when the bundle lacks the key. It is passed
     * unchanged to every fetch and to the search screen.
     */
    private val siteId by lazy {
        arguments?.getInt("siteId")
    }

    private val adapter by lazy {
        OrderHistoryAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSiteOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * setupListener assigns the lateinit debouncedSearch, which the text watcher calls, so it must
     * run before the search field can fire edits.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareRv()
        fetchData()
        setupListener()
        setupObservers()
    }

    private fun prepareRv() {
        binding.rvOrderHistory.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@OrderHistoryFragment.adapter
        }
    }

    private fun fetchData() {
        // Period code 4 is the same one the month-to-date chip sends, so the first load matches
        // that filter.
        viewModel.fetchOrderHistory(siteId, 4)
    }

    private fun setupObservers() {
        // Period filter: 1 = 7 days, 2 = 1 month, 3 = 2 months, 4 = month to date
        binding.statusChipFilter.setOnCheckedStateChangeListener { group, checkedIds ->
            checkedIds.forEach { id ->
                when (id) {
                    // Every checked id is handled, so if the group allows several checked chips,
                    // each one triggers its own fetch.
                    R.id.chip7Days -> {
                        viewModel.fetchOrderHistory(siteId, 1)
                    }
                    R.id.chip1Month -> {
                        viewModel.fetchOrderHistory(siteId, 2)
                    }
                    R.id.chip2Months -> {
                        viewModel.fetchOrderHistory(siteId, 3)
                    }
                    R.id.chipMtd -> {
                        viewModel.fetchOrderHistory(siteId, 4)
                    }
                }
            }
        }
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed. Loading shows
        // the dialog, and both Error and Success dismiss it.
        viewModel.orderHistory.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Loading -> {
                    Log.e("DATA_FETCH", "Loading...")
                    progressDialog.show()
                }

                is ApiResult.Error -> {
                    Log.e("DATA_FETCH", "Error: ${it.error}")
                    progressDialog.dismiss()
                    toastyError(it.error.toString())
                }

                is ApiResult.Success -> {
                    it.data.let {
                        progressDialog.dismiss()
                        // A Success with a null payload or null inner list leaves the adapter's
                        // current items as they are.
                        it?.data?.let {
                            adapter.submitItems(it)
                        }

                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Non-string values become "en", and a read failure emits "en" instead of ending
            // collection with the exception. Each language emitted reapplies the locale, then
            // reloads the locale-dependent strings.
            store.repo.readStringFlow("selected_language").map { value ->
                    value as? String ?: "en"
                }.catch { exception ->
                    loge("DataStore Error reading key 'selected_language': ${exception.message}")
                    emit("en")
                }.collect { language ->
                    changeLanguage(requireContext(),language)
                    updateViewsForLocale()
                }
        }
    }

    /**
     * Reads the strings again after changeLanguage so text already on screen follows the new
     * locale.
     */
    fun updateViewsForLocale() {
        binding.tvBack.text = getString(com.velsator.core.R.string.back)
        binding.search.hint = getString(com.velsator.core.R.string.search)
    }

    private fun setupListener() {
        // Wraps the search with debounce using a 2000 window and the view's lifecycle scope. When
        // isRejectSearchCall is set, the block clears it and skips only that one call. For
        // example, performSearch raises the flag, then setText("") fires onTextChanged with "",
        // and that call is dropped instead of navigating again with an empty query.
        debouncedSearch = debounce(2000, viewLifecycleOwner.lifecycleScope) { query ->
            if (viewModel.isRejectSearchCall) {
                viewModel.isRejectSearchCall = false
                Log.e("DATA_FETCH", "fetchAroundMeSites: rejected")
                return@debounce
            }
            performSearch(query)
        }

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // not needed
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.e("DATA_FETCH", "onTextChanged: $s")
                // Every edit, including clearing to empty, goes to debouncedSearch. The clear
                // button is shown only while text is present.
                debouncedSearch(s.toString())
                if (s.toString().isNotEmpty()) {
                    binding.btnClearText.visible()
                } else {
                    binding.btnClearText.invisible()
                }
            }
            override fun afterTextChanged(s: Editable?) {
                // not needed
            }
        }
        binding.btnBack.setBounceClickListener(this::onBackPressed)
        binding.search.apply {
            addTextChangedListener(textWatcher)
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The flag is raised before the explicit search so that a pending debounced
                    // call from the last keystroke is rejected rather than navigating a second
                    // time.
                    viewModel.isRejectSearchCall = true
                    performSearch(binding.search.text.toString())
                    true
                } else false
            }
        }
        binding.btnMenu.setBounceClickListener {
            // The drawer is found by the resource name "drawer_layout" in the host activity's
            // package at run time.
            requireActivity().findViewById<DrawerLayout>(
                resources.getIdentifier(
                    "drawer_layout", "id", requireActivity().packageName
                )
            ).open()
        }
        adapter.apply {
            onClick = {
                // The clicked item's ordmOrnm is passed under "orderNo" to the products screen.
                val bundle = bundleOf("orderNo" to it.ordmOrnm)

                findNavController().navigate(
                    R.id.action_navSiteOrderHistory_to_navSiteProducts, bundle
                )
            }
        }
    }

    private fun performSearch(text: String) {
        viewModel.isRejectSearchCall = true
        // siteId is forwarded with the query so the search screen keeps the site context.
        val bundle = bundleOf("siteId" to siteId, "query" to text)
        findNavController().navigate(R.id.action_navOrderHistory_to_navItemSearch, bundle)
        // This runs while the watcher is still attached, so it schedules one more debounced call,
        // which the flag set above rejects. The watcher is then removed, so further typing in this
        // view no longer triggers a search.
        binding.search.setText("")
        textWatcher?.let { binding.search.removeTextChangedListener(it) }
    }

}
