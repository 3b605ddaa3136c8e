/*
 * Shows a searchable, wrapping list of manager notes fed by the activity-scoped view model.
 * onViewCreated sets up the list, then the observers, then the listeners, and all three use one
 * lazily created adapter. A successful managerActivities result fills the adapter and the count
 * label, typing filters the adapter, and tapping an item opens a detail screen with that item
 * passed as JSON. A stored language preference is also read, and each value it emits applies that
 * locale.
 */
package com.velsator.search.view.outlet.note

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.velsator.core.network.ApiResult
import com.velsator.core.utils.changeLanguage
import com.velsator.core.utils.loge
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toJson
import com.velsator.core.utils.animation.FadeInItemAnimator
import com.velsator.core.utils.datastore.store
import com.velsator.search.R
import com.velsator.search.data.ManagerNote
import com.velsator.search.data.Promotion
import com.velsator.search.databinding.FragmentAllManagerNoteBinding
import com.velsator.search.view.outlet.adapter.ManagerActivityAdapter
import com.velsator.search.viewModel.AroundMeViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AllManagerNoteFragment : Fragment() {

    private lateinit var binding: FragmentAllManagerNoteBinding

    /**
     * activityViewModels returns the activity's instance, so data loaded by other fragments in the
     * same activity shows up here without a new fetch.
     */
    private val viewModel: AroundMeViewModel by activityViewModels()

    private val sitePromotionItemsGlobal = mutableListOf<Promotion.Master>()


    /**
     * The lazy delegate makes init, setupObservers and setupListeners all act on the same adapter
     * instance.
     */
    private val adapterManagerActivity by lazy {
        ManagerActivityAdapter()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllManagerNoteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // init runs first, so the recycler already has its layout manager and adapter before any
        // items are submitted.
        init()
        setupObservers()
        setupListeners()

    }

    private fun setupListeners() {

        binding.btnBack.setBounceClickListener {
            onBackPressed(it)
        }
        binding.btnMenu.setBounceClickListener {
            // The drawer is found by resource name in the host activity's package, so it belongs
            // to the activity's layout, not to this fragment's binding.
            requireActivity().findViewById<DrawerLayout>(
                resources.getIdentifier(
                    "drawer_layout",
                    "id",
                    requireActivity().packageName
                )
            ).open()
        }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The whole current text is passed on every change, not only the edited range, so
                // the adapter re-filters from scratch each time.
                adapterManagerActivity.filter(s.toString())

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        adapterManagerActivity.onClick = {
            // The clicked item goes to the detail screen serialized as JSON under the "data" key,
            // and the destination must read that same key.
            findNavController().navigate(
                R.id.action_navAllManagerNote_to_navNoteDetails,
                bundleOf(
                    "data" to it.toJson()
                )
            )
        }

    }

    private fun init() {
        val recyclerView = binding.recyclerView
        // ROW direction with FLEX_START puts items side by side, wraps them onto new rows and
        // aligns them to the start edge.
        val layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapterManagerActivity
        recyclerView.itemAnimator = FadeInItemAnimator()
    }

    private fun setupObservers() {
        // --- Observer untuk Perubahan Bahasa ---
        viewLifecycleOwner.lifecycleScope.launch {
            // A missing key maps to "en". A read error is logged, emits "en" once and then ends
            // the flow, so later changes are no longer observed.
            store.repo.readStringFlow("selected_language")
                .map { storedLang -> storedLang ?: "en" }
                .catch { e ->
                    ("DataStore Error reading key 'selected_language': " + e.message).loge()
                    emit("en")
                }
                .collect { langCode ->
                    changeLanguage(requireContext(), langCode)
                    updateViewsForLocale()
                }
        }


        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not touched after that.
        viewModel.managerActivities.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Loading -> Log.e("DATA_FETCH", "managerActivities: Loading...")
                is ApiResult.Error -> Log.e("DATA_FETCH", "managerActivities: Error: ${result.error}")
                is ApiResult.Success -> {
                    val data = result.data
                    // A null payload or list leaves the adapter's current items unchanged.
                    data?.data?.let {
                        adapterManagerActivity.submitItems(
                            it
                        )
                    }
                    // A list of 3 items shows "(3)", and a null list shows "(null)".
                    binding.count.text = "(${data?.data?.size})"
                }
            }
        }
    }

    fun updateViewsForLocale() {

    }
}
