/*
 * Passes a PagingData snapshot to the fragment's adapter; submitData suspends until a newer
 * snapshot replaces it.
 */
package com.velsator.merchandise.presentation.view.fragments

import androidx.paging.PagingData

import com.velsator.core.model.Outlet

class SubmitOutletsData(private val fragment: MerchandiseOutletsFragment) {
    suspend operator fun invoke(data: PagingData<Outlet>) {
        fragment.adapter.submitData(data)
    }
}
