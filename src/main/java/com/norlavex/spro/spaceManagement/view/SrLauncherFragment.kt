/*
 * Launcher screen that offers three entry points into space management and shares the activity's
 * view model. The SR section appears only for role 1 users who are not TM. The application and
 * program-wise buttons first record on the shared view model which path was taken, then navigate.
 * The activities button navigates without changing that flag. The home item closes the whole
 * activity.
 */
package com.norlavex.spro.spaceManagement.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.FragmentLauncherBinding
import com.norlavex.spro.spaceManagement.viewmodel.SpaceManagementVM
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener

class SrLauncherFragment : Fragment() {
    private lateinit var binding: FragmentLauncherBinding
    private val user = User.getInstance()
    /**
     * This is resolved on first use against the host activity, so it gives the same instance the
     * activity created and must only be touched while the fragment is attached.
     */
    private val spaceManagementVM: SpaceManagementVM by lazy {
        ViewModelProvider(requireActivity()).get(SpaceManagementVM::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created before init() because init wires listeners and observers onto its
        // views.
        binding = FragmentLauncherBinding.inflate(layoutInflater, container, false)
        init()
        return binding.root
    }

    /** Initialize the things */
    private fun init() {

        activity?.title = (getString(R.string.space_management))

        // Without this call, onOptionsItemSelected below is not delivered to this fragment.
        setHasOptionsMenu(true)

        // This is tied to the view lifecycle, so each new view gets its own observer and the old
        // one is removed.
        spaceManagementVM.spaceUserType.observe(viewLifecycleOwner) {
            if (it != null) {
                // Only an explicit false shows the view, and a null tmUserType keeps it hidden.
                // Nothing in this code hides it again.
                if (it.roleId == 1 && it.tmUserType == false) {
                    binding.srView.visibility = View.VISIBLE
                }
            }
        }

        binding.btnApplication.setBounceClickListener {
            // The flag is set before navigating so it already holds the chosen mode when the next
            // destination opens.
            spaceManagementVM.isProgramWise = false
            findNavController().navigate(R.id.action_launcherFragment_to_spOutletFragment)
        }

        binding.btnProgramWise.setBounceClickListener {
            spaceManagementVM.isProgramWise = true
            loge(spaceManagementVM.isProgramWise, "isProgramWise")
            findNavController().navigate(R.id.action_launcherFragment_to_spProgramFragment)
        }

        binding.btnActivities.setBounceClickListener {
            findNavController().navigate(R.id.action_launcherFragment_to_cancelReqFragment)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // This finishes the host activity instead of popping the back stack. Other items use
            // the default handling.
            R.id.home -> {
                requireActivity().finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
