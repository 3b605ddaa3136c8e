/*
 * Groups the outlet create, update and delete use cases so they can be injected as one object.
 */
package com.velsator.manage_dealer.domain.use_cases

import javax.inject.Inject

data class OutletUseCases @Inject constructor(
    val createOutlet: CreateOutlet,
    val updateOutlet: UpdateOutlet,
    val deleteOutlet: DeleteOutlet,
)
