/*
 * Removes the saved selected outlet entry from the shared key-value store, acting on an
 * OrderViewModel.
 */
package com.velsator.order.presentation.viewmodels

import com.velsator.core.utils.datastore.store

/**
 * Clears the saved selected outlet from local storage.
 */
private suspend fun OrderViewModel.clearSavedOutlet() {
    store.clearKeyValue("SELECTED_OUTLET")
}
