/*
 * Hosts the DMS screens under a toolbar with an up button and owns the DmsVM instance that its
 * fragments share. On creation it calls setPrevUser on the shared User. It then calls init on the
 * view model, followed by the item stock and vehicle type requests, all before any fragment reads
 * from it.
 */
package com.norlavex.spro.dmsAdvance.view

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider

import com.norlavex.spro.R
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.ActivityDmsNavBinding
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.wada811.viewbindingktx.viewBinding

class DmsNavActivity : AppCompatActivity(R.layout.activity_dms_nav) {

    private val binding by viewBinding(ActivityDmsNavBinding::bind)

    private val dmsVM by lazy {
        // Scoped to this activity; fragments that call ViewModelProvider(requireActivity()) get
        // this same instance.
        ViewModelProvider(this)[DmsVM::class.java]
    }

    private val user by lazy {
        User.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.layToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        user.setPrevUser()
        with(dmsVM) {
            init(this@DmsNavActivity)
            getDMItemStock(this@DmsNavActivity)
            fetchVehicleTypeList(this@DmsNavActivity)
        }
        // pad the root view by the system bar insets at top and bottom
        @Suppress("DEPRECATION")
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val edgeInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = edgeInsets.top, bottom = edgeInsets.bottom)
            // Returning the insets without consuming them lets child views receive them as well.
            insets
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
