/*
 * Sends an SOS as soon as the screen opens: it takes the current location and its address, asks
 * the view model to submit them, shows a progress dialog while the request runs and, when it ends,
 * shows the server's message or the error and leaves the screen.
 */
package com.velsator.sos.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.collectWithLifecycle
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.getGeoAddress
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.sos.R
import com.velsator.sos.viewModel.SosViewModel
import kotlinx.coroutines.launch

class SosRequestFragment : Fragment(R.layout.fragment_sos_request) {

    /**
     * Scoped to this screen, so each visit sends one SOS; the activity's factory is Hilt's, which
     * builds the view model with its service.
     */
    private val viewModel: SosViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    private val progressDialog by lazy { ProgressDialog.create(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.collectWithLifecycle(viewModel.data) { state ->
            when (state) {
                is RequestState.Idle -> {}
                is RequestState.Loading -> progressDialog.show()
                is RequestState.Success -> {
                    progressDialog.dismiss()
                    toastySuccess(state.data.message ?: "SOS sent")
                    findNavController().popBackStack()
                }
                is RequestState.Error -> {
                    progressDialog.dismiss()
                    toastyError(state.error)
                    findNavController().popBackStack()
                }
            }
        }
        // A recreated view keeps the view model, so only the first one sends.
        if (viewModel.data.value is RequestState.Idle) {
            viewLifecycleOwner.lifecycleScope.launch {
                val (lat, lon) = requireContext().getCurrentLocationSuspend()
                viewModel.requestSos(lat, lon, requireContext().getGeoAddress(lat, lon) ?: "")
            }
        }
    }
}
