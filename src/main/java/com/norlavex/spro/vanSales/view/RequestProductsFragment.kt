/*
 * Picks the items of a van load request (the trip dashboard's Request button). The van's item list
 * comes from the activity-scoped VanSalesVM; RequestProductsAdapter picks a tapped item with one
 * carton and edits its cartons and pieces in place, so the view model's selection is what the rows
 * show. Next goes on to the selected items (SelectedProductsVanLoadFragment), which sends the
 * request.
 */
package com.norlavex.spro.vanSales.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ActivityOrderFromUaeBinding
import com.norlavex.spro.vanSales.adapter.RequestProductsAdapter
import com.norlavex.spro.vanSales.viewmodel.VanSalesVM

class RequestProductsFragment : Fragment() {

    private lateinit var binding: ActivityOrderFromUaeBinding
    private val vanSalesVM: VanSalesVM by lazy {
        ViewModelProvider(requireActivity())[VanSalesVM::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityOrderFromUaeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = "Request Items"
        // The van's items come as one list, without categories to choose from.
        binding.spnCategory.root.visibility = View.GONE

        val adapter = RequestProductsAdapter(requireContext())
        binding.listviewUae.layoutManager = LinearLayoutManager(context)
        binding.listviewUae.adapter = adapter
        vanSalesVM.items.observe(viewLifecycleOwner) {
            adapter.setItems(it)
            binding.tvCount.text = "Total: ${it.size}"
        }
        vanSalesVM.fetchProducts(requireContext())

        binding.btnNext.setOnClickListener {
            if (vanSalesVM.getSelectedOrders().isEmpty())
                Utils.showToast(context, getString(R.string.you_did_not_pick_any_item))
            else
                Navigation.findNavController(binding.root).navigate(R.id.navToSelectedItems)
        }
    }
}
