/*
 * Shows the trip-wise returned products held by the activity-shared DmsVM in a list, with a
 * no-data label whenever that list is empty, and returns to the previous screen when the accept
 * button is tapped.
 */
package com.norlavex.spro.dmsAdvance.view.onTransit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.gone
import com.norlavex.spro.common.extension.show
import com.norlavex.spro.databinding.FragmentReturnItemsBinding
import com.norlavex.spro.dmsAdvance.adapter.ReturnProductsAdapter
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.wada811.viewbindingktx.viewBinding

class ReturnItemsFragment : Fragment(R.layout.fragment_return_items) {

    private val binding by viewBinding(FragmentReturnItemsBinding::bind)
    /**
     * Scoped to the hosting activity rather than this fragment, so it is the same DmsVM instance
     * any other screen of that activity obtains the same way.
     */
    private val dmsVM: DmsVM by lazy {
        ViewModelProvider(requireActivity()).get(DmsVM::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        activity?.title = getString(R.string.return_products)
        val adapter =  ReturnProductsAdapter(){
                order, list ->

        }
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@ReturnItemsFragment.context)
            this.adapter = adapter
        }

        // Tied to the view's lifecycle, so updates stop once the view is destroyed; each emission
        // replaces the adapter's items and toggles the no-data label.
        dmsVM.getDmsTripWiseReturnsLiveData().observe(viewLifecycleOwner){
            adapter.setItems(it)
            if (it.isEmpty())
                binding.tvNoData.show()
            else
                binding.tvNoData.gone()
        }



        binding.btnAccept.setOnClickListener {
            findNavController().popBackStack()
        }
    }

}
