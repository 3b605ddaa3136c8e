/*
 * Turns each upload request state into feedback on the fragment: Loading shows the progress
 * dialog, while Success and Error dismiss it and show a toast. Idle changes nothing.
 */
package com.velsator.addmachine.presentation.view

import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import kotlinx.coroutines.flow.FlowCollector

class UploadStateCollector(private val fragment: AddMachineHomeFragment) : FlowCollector<RequestState<UploadResponse>> {
    override suspend fun emit(value: RequestState<UploadResponse>) {
        when(value){
            is RequestState.Idle -> {}
            is RequestState.Loading -> fragment.progressDialog.show()
            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                // The success flag in the response body chooses the toast kind, so a Success state
                // can still show an error toast with the server's message.
                if(value.data.success){
                    fragment.toastySuccess(value.data.message)
                }else{
                    fragment.toastyError(value.data.message)
                }
                // Machine data is reloaded after every Success state, whether or not the server
                // reported success.
                fragment.getMachineData()
            }
            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                // Error states reload nothing; only the error text is shown.
                fragment.toastyError(value.error)
            }
        }
    }
}
