/*
 * Shows the add fuel screen: it inflates its view binding, then in onViewCreated sets the host
 * activity's title and enables the options menu for this fragment.
 */
package com.norlavex.spro.driver.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norlavex.spro.databinding.FragmentFuelPurchaseBinding

class FuelPurchaseFragment : Fragment() {

    lateinit var binding: FragmentFuelPurchaseBinding
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentFuelPurchaseBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.init()
    }

    private fun init() {
        // activity is null once the fragment is detached, in which case the title is left
        // unchanged.
        this.activity?.setTitle("Add Fuel")
        setHasOptionsMenu(true)

    }

}
