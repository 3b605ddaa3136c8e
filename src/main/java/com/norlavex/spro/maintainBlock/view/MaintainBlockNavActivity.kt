/*
 * Hosts the maintain-block screens. It makes the toolbar the action bar with an up arrow, then
 * creates the activity-scoped MaintainBlockVM and has it init and load blocked orders. The
 * fragments get this same ViewModel through the activity, so this load fills their lists.
 */
package com.norlavex.spro.maintainBlock.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.norlavex.spro.R
import com.norlavex.spro.databinding.ActivityMaintaionBlockBinding
import com.norlavex.spro.maintainBlock.viewmodel.MaintainBlockVM
import com.wada811.viewbindingktx.viewBinding

class MaintainBlockNavActivity : AppCompatActivity(R.layout.activity_maintaion_block) {

    private val binding: ActivityMaintaionBlockBinding by viewBinding(ActivityMaintaionBlockBinding::bind)

    private val viewModel by lazy { ViewModelProvider(this)[MaintainBlockVM::class.java] }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       setSupportActionBar(binding.layToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewModel.init(this)
        viewModel.getBlockedOrders(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts like the back key, and the result of super is returned either way.
        if (item.itemId == android.R.id.home){
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
