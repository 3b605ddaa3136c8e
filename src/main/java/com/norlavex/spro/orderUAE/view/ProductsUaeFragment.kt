/*
 * Hosts the product lists in a ViewPager2 with tabs. The number of tabs depends on whether
 * OrderDao returns any focus items: with some, there are two tabs with focus items first, and with
 * none, there is a single "All Items" tab and the tab bar is hidden. TabAdapter is a nested class
 * that reads tabCount through the companion's instance. For that reason, tabCount must be settled
 * before the adapter is attached.
 */
package com.norlavex.spro.orderUAE.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.databinding.ActivityOrderFormUaeBinding
import com.norlavex.spro.orderUAE.view.products.AllProductsUaeFragment
import com.norlavex.spro.orderUAE.viewModel.OrderUaeViewModel

class ProductsUaeFragment : Fragment() {
companion object{
    /**
     * Every constructed fragment overwrites this field, so TabAdapter always reads the most
     * recently created ProductsUaeFragment.
     */
    lateinit var instance:ProductsUaeFragment
}
    init {
        instance = this
    }
    lateinit var orderUaeViewModel: OrderUaeViewModel

    /**
     * Stays at 1 unless init finds at least one focus item.
     */
    var tabCount = 1

    override fun onCreateView(
        inflate: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityOrderFormUaeBinding.inflate(layoutInflater)
        init()
        return binding.root
    }

    lateinit var binding: ActivityOrderFormUaeBinding

    private fun init() {

        orderUaeViewModel = ViewModelProvider(requireActivity()).get(OrderUaeViewModel::class.java)
        orderUaeViewModel.state = 1
        binding.layToolbar.toolbar.setVisibility(View.GONE)
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED

        // Focus items are queried again every time the view is created, so the tab count can
        // differ between visits.
        val orderDao = OrderDao(context)
        val orderProducts = orderDao.getFocusItems()

        if (orderProducts.size > 0) {
            tabCount = 2
        } else {
            tabCount = 1
            binding.tabLayout.setVisibility(View.GONE)
        }
        // Attached only after tabCount is final, since getItemCount reads it through instance.
        binding.viewpager.adapter = TabAdapter(childFragmentManager, lifecycle)

        // Titles follow the adapter's order: with two tabs, position 0 is the focus list and
        // position 1 is all items.
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            if (tabCount == 1) {
                tab.text = "All Items"
            } else {
                when (position) {
                    0 -> tab.text = "Focus Items"
                    1 -> tab.text = "All Items"
                }
            }
        }.attach()
    }


    /**
     * Because the class is not inner, it has no reference to the fragment and reaches tabCount
     * only through the companion's instance.
     */
    class TabAdapter(fm: FragmentManager, lifeCycle: Lifecycle) :
        FragmentStateAdapter(fm, lifeCycle) {
        override fun getItemCount(): Int {
            return instance.tabCount
        }

        override fun createFragment(position: Int): Fragment {
            // Any other count, or an unexpected position, falls through to the all-products list.
            if (instance.tabCount == 2) {
                when (position) {
                    0 -> return FocusProductsUaeFragment()
                    1 -> return AllProductsUaeFragment()
                }
            }
            return AllProductsUaeFragment()
        }
    }
}
