/*
 * Wraps a quest response: a success flag, a message text and the QuestResponse payload parsed by
 * Gson from the data key.
 */
package com.velsator.welcome_screen.data.models

import com.google.gson.annotations.SerializedName

data class QuestProgressItem(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: QuestResponse
)
