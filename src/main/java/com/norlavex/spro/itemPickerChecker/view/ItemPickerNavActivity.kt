/*
 * Hosts the item picker screens below a toolbar with an up arrow, and owns the ItemPickerVM that
 * its fragments retrieve through the activity scope. onCreate sets the content, installs the
 * toolbar as the action bar and initializes the view model.
 */
package com.norlavex.spro.itemPickerChecker.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.norlavex.spro.R
import com.norlavex.spro.databinding.ActivityItemPickerNavBinding
import com.norlavex.spro.itemPickerChecker.viewModel.ItemPickerVM
import com.wada811.viewbindingktx.viewBinding

class ItemPickerNavActivity : AppCompatActivity(R.layout.activity_item_picker_nav) {
    private val binding by viewBinding(ActivityItemPickerNavBinding::bind)
    private val viewModel by lazy { ViewModelProvider(this).get(ItemPickerVM::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                // The up arrow acts like back, and the item is still passed on to the default
                // handling.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun init() {
        // The binding's root view is set as the content, so the toolbar below is found through the
        // same binding.
        setContentView(binding.root)
        setSupportActionBar(binding.layToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The view model is initialized during activity creation, which happens before the
        // fragments read it.
        viewModel.init()
    }
}
