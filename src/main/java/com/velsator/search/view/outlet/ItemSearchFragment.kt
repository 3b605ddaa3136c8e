/*
 * Shows a site's purchase items that match a search query, using a view model shared with the
 * activity. onViewCreated sets up the list, listeners and observers before the first search, so
 * the first result reaches a live observer and adapter. Typed text goes through a two-second
 * debounce before searching, while the keyboard search action searches at once. Back and clear
 * set a flag on the view model so that the next debounced call is skipped, and keyboard search
 * sets it only while a debounced call is queued. A stored language preference is collected, and
 * each value it emits relabels the back text and the search hint.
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
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.network.ApiResult
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.visible
import com.velsator.core.utils.invisible
import com.velsator.core.utils.changeLanguage
import com.velsator.core.utils.debounce
import com.velsator.core.utils.loge
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.datastore.store
import com.velsator.search.data.SitePurchaseItem
import com.velsator.search.databinding.FragmentItemSearchBinding
import com.velsator.search.view.outlet.adapter.SiteSearchProductAdapter
import com.velsator.search.viewModel.AroundMeViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ItemSearchFragment : Fragment() {
    private val viewModel: AroundMeViewModel by activityViewModels()
    /**
     * Null only when there are no arguments; a bundle without the key gives 0.
     */
    private val siteId by lazy { arguments?.getInt("siteId") }
    private val query by lazy { arguments?.getString("query")  }
    private lateinit var binding: FragmentItemSearchBinding
    private val adapter by lazy { SiteSearchProductAdapter() }

    /**
     * Assigned in setupListener, which must run before any text change, because the text watcher
     * calls it.
     */
    private lateinit var debouncedSearch: (String) -> Unit
    private var isSearchPending = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding=FragmentItemSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareRv()
        setupListener()
        setupObservers()
        // Must come last: setText below fires the text watcher, which needs debouncedSearch and
        // the observer to be ready.
        prepareInitialSearch()
    }

    private fun prepareInitialSearch() {
        // Besides the direct search below, this also passes the query to the debounced callback
        // through the text watcher.
        binding.search.setText(query)
        query?.let { performSearch(it) }
    }

    private fun prepareRv()=binding.rvItems.apply {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = this@ItemSearchFragment.adapter
    }

    /**
     * Built on the first Loading result, which needs the fragment to be attached for
     * requireContext.
     */
    private val progressDialog by lazy {
        ProgressDialog.Builder(requireContext())
            .build()
    }

    private fun setupObservers() {
        // Tied to the view's lifecycle, so the observer is removed when the view is destroyed and
        // added again when it is recreated.
        viewModel.sitePurchaseItems.observe(viewLifecycleOwner) { result ->
            when(result){
                is ApiResult.Loading -> {
                    Log.e("DATA_FETCH", "Loading...")
                    progressDialog.show()
                }
                is ApiResult.Error -> {
                    Log.e("DATA_FETCH", "Error: ${result.error}")
                    progressDialog.dismiss()
                    toastyError(this, result.error.toString())
                }
                is ApiResult.Success -> {
                    val data=result.data
                    progressDialog.dismiss()
                    // A Success with a null body or a null inner list leaves the adapter's current
                    // items in place.
                    data?.let {
                        it.data?.let { nonNullData ->
                            adapter.submitItems(nonNullData)
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            store.repo.readStringFlow("selected_language")
                .map {
                    // A missing preference becomes "en", so the collector always gets a language
                    // code.
                    it ?: "en"
                }.catch { e ->
                    // Fall back to the default language when the preference can't be read
                    loge("DataStore Error reading key 'selected_language': ${e.message}")
                    emit("en")
                }
                .collect { language ->
                    // 1. Apply language/locale changes
                    changeLanguage(requireContext(), language)

                    // 2. Update the current fragment's views
                    updateViewsForLocale()
                }
        }
    }

    fun updateViewsForLocale() {
        // Labels are read again after the locale changes, because text already set on a view keeps
        // the old language.
        binding.tvBack.text = getString(com.velsator.core.R.string.back)
        binding.search.hint = getString(com.velsator.core.R.string.search)
    }

    private fun performSearch(query: String) {
        viewModel.searchSitePurchaseItems(siteId, query)
    }
    private fun setupListener() {
        // The callback gets the latest typed text, with a delay of 2000 and the view lifecycle
        // scope as arguments.
        debouncedSearch = debounce(2000, viewLifecycleOwner.lifecycleScope) { query ->
            isSearchPending = false
            if (viewModel.isRejectSearchCall) {
                // The flag is reset here, so it blocks only one debounced call.
                viewModel.isRejectSearchCall = false
                Log.e("DATA_FETCH", "fetchAroundMeSites: rejected")
            } else {
                performSearch(query)
            }
        }
        binding.btnBack.setBounceClickListener {
            viewModel.isRejectSearchCall = true
            onBackPressed()
        }
        binding.btnMenu.setBounceClickListener {
            // The drawer's id is looked up by name at runtime in the host activity's layout.
            requireActivity().findViewById<DrawerLayout>(resources.getIdentifier("drawer_layout", "id", requireActivity().packageName)).open()
        }
        binding.btnClearText.setOnClickListener {
            viewModel.isRejectSearchCall = true
            // Leaves the screen rather than clearing the field, and the flag stops the pending
            // debounced search.
            findNavController().navigateUp()
        }

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.e("DATA_FETCH", "onTextChanged: $s", )
                debouncedSearch(s.toString())
                isSearchPending = true
                // The clear button is shown only while the field has text.
                if(s.toString().isNotEmpty()) binding.btnClearText.visible() else binding.btnClearText.invisible()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search runs right away, and when a debounced call is still queued from
                // typing, the flag drops it.
                if (isSearchPending) viewModel.isRejectSearchCall = true
                performSearch(binding.search.text.toString())
                true
            } else false
        }
    }
}
