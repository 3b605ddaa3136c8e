/*
 * Shows the site promotions held by the activity-scoped AroundMeViewModel as a wrapping,
 * searchable grid. onViewCreated sets up the RecyclerView, then subscribes to the promotions data,
 * then wires the back, menu and search controls. Each successful result replaces the local list,
 * passes it to SitePromotionAdapter and refreshes the count label. Text typed in the search field
 * goes to the adapter's filter, and loading and error states are only logged.
 */
package com.velsator.search.view.outlet.promotion

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.velsator.core.network.ApiResult
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.animation.FadeInItemAnimator
import com.velsator.search.data.Promotion
import com.velsator.search.databinding.FragmentAllPromotionBinding
import com.velsator.search.view.outlet.adapter.SitePromotionAdapter
import com.velsator.search.viewModel.AroundMeViewModel

class AllPromotionFragment : Fragment() {
    private lateinit var binding: FragmentAllPromotionBinding
    /**
     * activityViewModels scopes this instance to the host activity, so other fragments of that
     * activity share the same ViewModel.
     */
    private val viewModel: AroundMeViewModel by activityViewModels()
    /**
     * Cleared and refilled on every successful result, and the same list instance is passed to the
     * adapter each time.
     */
    private val sitePromotionItemsGlobal: MutableList<Promotion.Master> = mutableListOf()
    /**
     * lazy creates the adapter once on first access and reuses it for setup, data updates and
     * filtering.
     */
    private val adapterSitePromotionAdapter : SitePromotionAdapter by lazy { SitePromotionAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAllPromotionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setupObservers()
        setupListeners()
    }

    private fun setupListeners() {
        binding.btnBack.setBounceClickListener {
            onBackPressed(it)
        }

        binding.btnMenu.setBounceClickListener {
            // The drawer id is looked up by name at runtime because the drawer belongs to the
            // activity's layout rather than this fragment's binding.
            val drawerLayout: DrawerLayout = requireActivity().findViewById(resources.getIdentifier("drawer_layout", "id", requireActivity().packageName))
            drawerLayout.open()
        }

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke re-filters using the whole current text, not just the changed
                // range.
                adapterSitePromotionAdapter.filter(s.toString())
            }
        })
    }

    private fun init() {
        // Initialize RecyclerView
        binding.recyclerView.apply {
            // A ROW Flexbox wraps items onto new lines aligned to the start, giving a grid of
            // variable-width cards.
            layoutManager = FlexboxLayoutManager(requireContext()).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            adapter = adapterSitePromotionAdapter
            itemAnimator = FadeInItemAnimator()
        }
    }

    private fun setupObservers() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.sitePromotions.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Loading -> {
                    // Handle loading state
                    Log.e("DATA_FETCH","Loading...")
                }
                is ApiResult.Success -> {
                    val data = result.data
                    // Handle site promotion response
                    sitePromotionItemsGlobal.clear()
                    // If data or master is null, the list stays empty, so the adapter gets an
                    // empty list and the label shows "(0)".
                    data?.master?.let {
                        sitePromotionItemsGlobal.addAll(it)
                    }
                    adapterSitePromotionAdapter.submitPromotionsList(sitePromotionItemsGlobal)
                    // The count reflects the full list, not the filtered results; for example, 12
                    // promotions shows "(12)" whatever is typed in the search field.
                    binding.count.text = "(${sitePromotionItemsGlobal.count()})"
                }
                is ApiResult.Error -> {
                    // Handle error
                    Log.e("DATA_FETCH","Error: ${result.error}")
                }
            }
        }
    }

}
