/*
 * Declares serializable navigation destinations, each a singleton object with no arguments,
 * grouped under one sealed type.
 */
package com.velsator.change_request.core.navigation

import kotlinx.serialization.Serializable

sealed class AppRoute{
    @Serializable
    object NewRequestScreen: AppRoute()

    @Serializable
    object ChangeRequestView: AppRoute()

    @Serializable
    object ProductDetailsView: AppRoute()
}
