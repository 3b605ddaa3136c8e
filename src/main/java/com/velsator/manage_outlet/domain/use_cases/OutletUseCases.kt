/*
 * Groups the five outlet use cases into one injectable object, so callers take a single
 * dependency.
 */
package com.velsator.manage_outlet.domain.use_cases

import javax.inject.Inject

data class OutletUseCases @Inject constructor(
    val createOutlet: CreateOutlet,
    val updateOutlet: UpdateOutlet,
    val createOutletMalaysia: CreateOutletMalaysia,
    val updateOutletMalaysia: UpdateOutletMalaysia,
    val deleteOutlet: DeleteOutlet,
)
