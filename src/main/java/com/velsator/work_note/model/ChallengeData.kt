/*
 * Holds one challenge selection; only the id may be null, the rest are strings.
 */
package com.velsator.work_note.model

data class ChallengeData(
    val selectedChallenge: String = "",
    val challengeId: String? = null,
    val challengeComment: String = "",
    val otherChallenge: String = ""
)
