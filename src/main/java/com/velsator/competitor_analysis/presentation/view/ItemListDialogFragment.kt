/*
 * Shows, in a bottom sheet, the items of the activity-scoped CompetitorAnalysisViewModel whose
 * commonId matches an id from the fragment arguments, so the sheet shares its data with the host
 * screen. onCreateView inflates the binding. onViewCreated sizes and expands the sheet, reads the
 * id, fills the lazily created adapter and attaches it to the list. Done logs the view model's
 * answerMap and dismisses.
 */
package com.velsator.competitor_analysis.presentation.view

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velsator.competitor_analysis.presentation.adapter.CompetitorAnalysisDetailsAdapter
import com.velsator.competitor_analysis.presentation.viewmodels.CompetitorAnalysisViewModel
import com.velsator.compititor_analysis.R
import com.velsator.compititor_analysis.databinding.FragmentItemListDialogListDialogBinding
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener

const val ARG_ITEM_COUNT = "item_count"

class ItemListDialogFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentItemListDialogListDialogBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    var itemId : Int = 0

    /**
     * activityViewModels returns the host activity's instance, so answerMap and allItems outlive
     * this dialog.
     */
    private val viewModel by activityViewModels<CompetitorAnalysisViewModel>()

    // Delay the creation of the adapter until we need it.
    private val adapter: CompetitorAnalysisDetailsAdapter by lazy {
        CompetitorAnalysisDetailsAdapter(viewModel = viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = FragmentItemListDialogListDialogBinding.inflate(
            inflater, container, /* attachToRoot= */ false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The behavior is taken from the standard_bottom_sheet view inside this layout, and from()
        // throws if that view does not carry a BottomSheetBehavior.
        val bottomSheetBehavior = BottomSheetBehavior.from(view.findViewById<FrameLayout>(R.id.standard_bottom_sheet))
        // This is the full screen height in pixels, so a 2400 px display gives a 1200 px peek
        // height.
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        bottomSheetBehavior.peekHeight = screenHeight / 2

        // Opens fully expanded. With skipCollapsed false, dragging down can stop at the peek
        // height before the sheet hides.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.skipCollapsed = false

        // getBundleData must run before initView so the filter uses the real itemId. initView can
        // fill the adapter before initRecyclerView attaches it because the adapter is created on
        // first access.
        getBundleData()
        initClickListener()
        initView()
        initRecyclerView()
    }

    private fun initClickListener() {
        binding.btnDone.setBounceClickListener {
            saveInputData()
            dismiss()
        }
    }

    private fun getBundleData() {
        // Missing arguments or a missing "ItemID" key both give 0.
        itemId = arguments?.getInt("ItemID") ?: 0
        loge(itemId, "itemId")
    }

    fun initView(){

        // Filter items based on itemId
        val filteredItems = viewModel.getItemById(itemId = itemId)

        loge(filteredItems, "debug1122")

        // Update the adapter with the filtered list
        adapter.updateList(filteredItems)
        binding.apply {

        }
    }

    private fun initRecyclerView(){
        binding.rvItem.layoutManager = LinearLayoutManager(requireContext())
        binding.rvItem.adapter = adapter
    }

    private fun saveInputData(){
        // Only logs the shared map; nothing is stored here.
        loge(viewModel.answerMap, "debug1122: savedAnswer")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop it holding
        // destroyed views.
        _binding = null
    }
}
