/*
 * Hosts the GRV release screen: it installs the layout's toolbar as the action bar with an Up
 * button, pads the root content view for the system bars, and initializes the shared GrvReleaseVM
 * with this activity. Because the view model comes from ViewModelProvider(this), fragments that
 * ask ViewModelProvider(requireActivity()) get this same instance.
 */
package com.norlavex.spro.grvRelease.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider

import com.norlavex.spro.R
import com.norlavex.spro.databinding.ActivityGrvReleaseNavBinding
import com.norlavex.spro.grvRelease.viewModel.GrvReleaseVM
import com.wada811.viewbindingktx.viewBinding
import androidx.appcompat.app.AppCompatActivity

class GrvReleaseNavActivity : AppCompatActivity(R.layout.activity_grv_release_nav) {

    private val binding by viewBinding(ActivityGrvReleaseNavBinding::bind)

    /**
     * Created lazily on first access, which is the init call in onCreate, and scoped to this
     * activity.
     */
    private val viewModel: GrvReleaseVM by lazy {
        ViewModelProvider(this).get(GrvReleaseVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.layToolbar.toolbar)



        // Targets the first child of android.R.id.content, the layout inflated from the
        // constructor's layout id. Only top and bottom padding follow the system bars, and
        // returning the insets unconsumed lets child views see them too.
        ViewCompat.setOnApplyWindowInsetsListener((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        ) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                top = bars.top,
                bottom = bars.bottom,
            )
            insets
        }

        // Show the Up button in the action bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "Release GRV"
        viewModel.init(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button is handled as a back press, but the call still falls through to super for
        // the return value.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
