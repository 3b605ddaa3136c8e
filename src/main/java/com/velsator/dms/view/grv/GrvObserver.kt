/*
 * Wraps a lambda as a LiveData Observer of type T, forwarding each emitted value to it unchanged.
 */
package com.velsator.dms.view.grv

import androidx.lifecycle.Observer

/**
 * File         : GrvObserver.kt
 * Purpose      : Creates typed observer helper for ViewModel LiveData bindings.
 * Dependencies : androidx.lifecycle Observer.
 * Platform / OS: Android (Kotlin)
 */
internal inline fun <T> grvObserver(crossinline onChanged: (T) -> Unit) = Observer<T> {
    onChanged(it)
}
