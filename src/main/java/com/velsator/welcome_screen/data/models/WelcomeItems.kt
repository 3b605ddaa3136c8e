/*
 * One welcome-screen entry; isSelected and nonSelectedImageRes can change after construction,
 * imageRes and screenName cannot.
 */
package com.velsator.welcome_screen.data.models

data class WelcomeItems(
    val imageRes: Int,
    var isSelected: Boolean,
    var nonSelectedImageRes: Int,
    val screenName: String
)
