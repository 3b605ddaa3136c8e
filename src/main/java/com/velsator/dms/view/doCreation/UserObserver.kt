/*
 * Follows the stored "user" JSON, reading it on Dispatchers.IO through flowOn while collecting in
 * the caller's context, so the view and viewModel updates run there. Each parsed user's dlrmIdList
 * drives the distributor controls, and a null user or list changes nothing. The call suspends for
 * as long as the flow keeps emitting.
 */
package com.velsator.dms.view.doCreation

import android.view.View
import com.velsator.core.domain.model.CoreUser
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.isJson
import com.velsator.core.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal suspend fun CreateDealerOrderFragment.observeUser() {
    val dataStore = store
    dataStore.repo.readStringFlow("user")
        .flowOn(Dispatchers.IO)
        .map { json ->
            "DataStore readObject Flow $json".log()
            // Only valid JSON is parsed; anything else yields no user
            if (json.isJson()) dataStore.gson.fromJson(json, CoreUser::class.java) else null
        }
        .collect { user ->
            user?.dlrmIdList?.also { dlrmIdList ->
                when (dlrmIdList.size) {
                    // An empty list leaves the controls as they are.
                    0 -> {}

                    // One id needs no choice: the spinner hides and that id, e.g. 7 from [7], is
                    // added as selected.
                    1 -> {
                        binding.spinnerDistributorId.visibility = View.GONE
                        user.dlrmIdList?.first()?.also { dlrmId ->
                            viewModel.selectedDistributorIdList.add(dlrmId)
                        }
                    }

                    else ->
                        user.dlrmIdList?.also { dlrmIdList ->
                            viewModel.distributorIdLists = dlrmIdList.toMutableList()
                            populateDistributorListSpinners()
                        }

                }
            }
        }
}
