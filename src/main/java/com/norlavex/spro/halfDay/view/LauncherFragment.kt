/*
 * Entry screen for the report section, with two buttons that navigate to the cumulative outlets
 * report or the half-day report. The cumulative path is blocked when the current user's companyId
 * is 0.
 */
package com.norlavex.spro.halfDay.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.FragmentLauncherSpReportBinding
import timber.log.Timber

class LauncherFragment : Fragment(){
    private val user= User.getInstance()
    private lateinit var binding: FragmentLauncherSpReportBinding
    /**
     * init runs here, after binding is assigned, because the click listeners it registers attach
     * to binding's buttons.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLauncherSpReportBinding.inflate(layoutInflater,container,false)
        init()
        return binding.root
    }

    private fun init(){
        activity?.title="Sp Report"
        setHasOptionsMenu(true)
        Timber.d("company_id: #id ${user.companyId}")
        binding.btnCumulative.setOnClickListener {
            // A companyId of 0 keeps the user on this screen with a toast. The half-day button has
            // no such check.
            if (user.companyId == 0) {
                Toast.makeText(requireContext(),"Company not found, contact with Admin.", Toast.LENGTH_SHORT).show()
            }else {
                findNavController().navigate(R.id.action_LauncherFragment_to_CumulativeOutletsFragment)
            }
        }
        binding.btnHalfDay.setOnClickListener {
            findNavController().navigate(R.id.action_LauncherFragment_to_halfDayReportFragment)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the hosting activity instead of navigating back inside the graph.
        if (item.itemId == android.R.id.home) {
            requireActivity().finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
