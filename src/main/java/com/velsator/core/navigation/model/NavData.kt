/*
 * Pairs the payload from getData with its app-module flag.
 */
package com.velsator.core.navigation.model

data class NavData<T>(val isFromAppModule: Boolean, var obj: T?)
