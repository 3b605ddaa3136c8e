/*
 * One challenge a survey note can be tagged with: its id and display name. Serializable, because
 * the work-note view model keeps the list in its SavedStateHandle.
 */
package com.velsator.core.model

import java.io.Serializable

data class ChallengeModel(
    val id: Int,
    val name: String
) : Serializable
