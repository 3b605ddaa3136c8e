/*
 * Hosts a two-tab screen: a toolbar with an up arrow, and a ViewPager2 whose pages come from
 * TabAdapter and whose tab labels come from TabLayoutMediator. Position 0 is the search page and
 * position 1 is the entry page, so the labels and the adapter must keep this order.
 */
package com.norlavex.spro.outletManagementUAE

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norlavex.spro.databinding.ActivityOutletManagementUaeBinding

class OutletManagementUaeActivity : AppCompatActivity() {
    lateinit var binding: ActivityOutletManagementUaeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOutletManagementUaeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init reads binding, so it must come after inflate and setContentView.
        init()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow closes the activity, and the call still falls through to super.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun init(){
        setSupportActionBar(binding.layToolbar.toolbar)
        title = "Outlet Management"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        // The adapter gets the activity's fragment manager and lifecycle, so its pages are created
        // and restored along with the activity.
        binding.viewpager.adapter = TabAdapter(supportFragmentManager, lifecycle)
        TabLayoutMediator(
            binding.tabLayout, binding.viewpager
        ) { tab, position ->
            when (position) {
                0 -> tab.text = "Search"
                1 -> tab.text = "Entry"
            }
        }.attach()
    }

    class TabAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {


        override fun createFragment(position: Int): Fragment {
            return when (position) {
                1 -> OutletEntryUaeFragment()
                else -> {
                    OutletSearchUaeFragment()
                }

            }
        }


        /**
         * This count must match the number of positions the mediator labels.
         */
        override fun getItemCount(): Int = 2
    }
}
