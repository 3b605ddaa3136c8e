/*
 * Acts as the driver module's menu screen: it inflates its binding, titles the host activity and
 * wires three buttons that each navigate, through the NavController and a navigation action id, to
 * the trip, fuel purchase or check form screen.
 */
package com.norlavex.spro.driver.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentDriverLauncherBinding

class DriverLauncherFragment : Fragment() {

    private lateinit var binding: FragmentDriverLauncherBinding

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentDriverLauncherBinding.inflate(layoutInflater, container, false)
        // init runs here, before onCreateView returns, so it must follow the binding assignment,
        // because the buttons it wires are read from binding.
        this.init()

        return binding.root
    }

    private fun init() {

        this.activity?.setTitle("Driver Module")
        setHasOptionsMenu(true)

        binding.btnTripCreate.setOnClickListener {
            findNavController().navigate(R.id.action_DriverLauncherFragment_to_TripCreateFragment)
        }

        binding.btnFuelPurchase.setOnClickListener {
            findNavController().navigate(R.id.action_DriverLauncherFragment_to_FuelPurchaseFragment)
        }

        binding.btnCheckForm.setOnClickListener {
            findNavController().navigate(R.id.action_DriverLauncherFragment_to_CheckFormFragment)
        }


    }

}
