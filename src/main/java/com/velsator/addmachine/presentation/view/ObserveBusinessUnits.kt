/*
 * Collects the view model's businessUnits stream with a collector bound to this fragment; the call
 * suspends for as long as that collection runs.
 */
package com.velsator.addmachine.presentation.view

/**
 * Observes the ViewModel for business unit updates.
 *
 * Each emitted state is handled by [AddMachineHomeBusinessUnitCollector].
 */
internal suspend fun AddMachineHomeFragment.observeBusinessUnits() {
    viewModel
        .businessUnits
        .collect(
            AddMachineHomeBusinessUnitCollector(
                fragment = this@observeBusinessUnits,
            )
        )
}
