/*
 * Provides a WelcomeScreenNavigator whose navigateToWelcomeScreen has an empty body, so calls
 * return without effect. The nested Dagger module binds it to the interface.
 */
package com.norlavex.spro.navigator

import com.velsator.core.shared.navigator.WelcomeScreenNavigator

import dagger.Binds

import javax.inject.Inject

class WelcomeScreenNavigatorImpl @Inject constructor() : WelcomeScreenNavigator {

    @dagger.Module
    abstract class NavigationModule {
        @Binds
        abstract fun bindNavigator(impl: WelcomeScreenNavigatorImpl): WelcomeScreenNavigator
    }

    override fun navigateToWelcomeScreen() {
    }
}
