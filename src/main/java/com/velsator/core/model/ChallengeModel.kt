/*
 * One challenge that a work note can name, as mapped from NoteDto.ChallengeDTO.
 */
package com.velsator.core.model

data class ChallengeModel(
    val id: Int,
    val name: String
)
