/*
 * Shows the start/end trip screen: after inflating its binding it titles the host activity, and
 * tapping a button opens a TripStartDialog or TripEndDialog. The dialogs go on the activity's
 * fragment manager, not this fragment's child manager, so the host activity owns them.
 */
package com.norlavex.spro.driver.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norlavex.spro.databinding.FragmentTripCreateBinding
import com.norlavex.spro.driver.dialog.TripEndDialog
import com.norlavex.spro.driver.dialog.TripStartDialog

class TripCreateFragment : Fragment() {

    lateinit var binding: FragmentTripCreateBinding


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentTripCreateBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.init()

        binding.btnStartTrip.setOnClickListener {
            // requireActivity throws if the fragment is detached; the null tag means the dialog
            // cannot later be found by tag.
            TripStartDialog().show(requireActivity().supportFragmentManager,null)
        }

        binding.btnEndTrip.setOnClickListener {
            TripEndDialog().show(requireActivity().supportFragmentManager,null)
        }
    }

    private fun init() {
        this.activity?.setTitle("Start/End Trip")
        setHasOptionsMenu(true)
    }

}
