/*
 * A full-screen dialog that lets the user pick a product from search results. The host pushes
 * results in through loadAdapter. Tapping a row stores the product in the activity-scoped
 * ProductIssueViewModel, calls clearProductData and closes the dialog.
 */
package com.velsator.product_problem.presentation.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.utils.setBounceClickListener
import com.velsator.product_problem.R
import com.velsator.product_problem.data.model.ProductSearchResponse
import com.velsator.product_problem.databinding.FragmentProductListBinding
import com.velsator.product_problem.presentation.adapter.ProductListAdapter
import com.velsator.product_problem.presentation.viemodels.ProductIssueViewModel
import com.wada811.viewbindingktx.viewBinding

class ProductListFragment : DialogFragment(R.layout.fragment_product_list) {

    private val binding: FragmentProductListBinding by viewBinding { view ->
        FragmentProductListBinding.bind(view)
    }

    /**
     * activityViewModels gives back the instance held by the hosting activity, so the activity and
     * its other fragments can observe a selection written here after this dialog is gone.
     */
    private val viewModel: ProductIssueViewModel by activityViewModels()
    /**
     * The adapter is lazy and not tied to the view, so loadAdapter can run before onViewCreated.
     * The adapter keeps the submitted list and shows it once init attaches it to rvProduct.
     */
    private val adapter: ProductListAdapter by lazy {
        ProductListAdapter()
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart. Setting MATCH_PARENT here makes the dialog cover
        // the screen on a white background.
        dialog?.window?.let { window ->
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window.setBackgroundDrawableResource(android.R.color.white)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        binding.apply {
            rvProduct.layoutManager = LinearLayoutManager(requireContext())
            rvProduct.adapter = adapter

            // The choice goes into the shared ViewModel before dismiss. After dismissal, this
            // fragment's view and adapter are no longer in use.
            adapter.onClick = {
                viewModel.selectedProduct.value = it
                viewModel.clearProductData()
                dismiss()
            }

            btnBack.setBounceClickListener { dismiss() }
        }
    }

    fun loadAdapter(products: List<ProductSearchResponse.Product>) {
        adapter.submitList(products)
    }

}
