/*
 * Shows the fragment_load_reverse layout and calls setUpRv once its view has been created.
 */
package com.norlavex.spro.vanSales.view

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentLoadReverseBinding
import com.wada811.viewbindingktx.viewBinding

class LoadReverseFragment : Fragment(R.layout.fragment_load_reverse) {
    /**
     * The binding is made from the fragment's view with FragmentLoadReverseBinding::bind, so it is
     * only usable after the view exists.
     */
    private val binding by viewBinding(FragmentLoadReverseBinding::bind)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setUpRv()
    }

    private fun setUpRv() {

    }
}
