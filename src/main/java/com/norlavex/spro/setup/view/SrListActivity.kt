/*
 * The SR setup list: one tab of SRs whose setup is pending and one of SRs already set up. Tapping
 * an SR in either opens their setup.
 */
package com.norlavex.spro.setup.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.norlavex.spro.R
import com.norlavex.spro.databinding.ActivitySrListBinding

class SrListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySrListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.layToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.sr_setup)

        // The titles list sets both the page count and the tab labels, so a new tab needs a title
        // here and a branch in createFragment.
        val titles = listOf(getString(R.string.pending), getString(R.string.updated))
        // FragmentStateAdapter(this) ties the pages to this activity's lifecycle; pages it has to
        // rebuild come again from createFragment.
        binding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size
            // Position 0 gives the pending list; every other position, here only 1, gives the
            // updated list.
            override fun createFragment(position: Int): Fragment =
                if (position == 0) PendingSrFragment() else UpdatedSrFragment()
        }
        // attach links tabs and pages both ways: a tab tap turns the page and a swipe selects the
        // tab.
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position -> tab.text = titles[position] }.attach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow goes through the back dispatcher, so it closes this screen the
        // same way the back button does.
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
