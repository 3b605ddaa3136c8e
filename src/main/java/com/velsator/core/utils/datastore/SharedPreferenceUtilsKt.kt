/*
 * Gives the app two shared SharedPreferenceUtils instances, each fetched lazily from
 * CoreApplication.application.
 */
@file:JvmName("SharedPreferenceUtilsKt")

package com.velsator.core.utils.datastore

import com.velsator.core.CoreApplication

val pref:SharedPreferenceUtils by lazy {
    CoreApplication.application.preference
}

val prefUser:SharedPreferenceUtils by lazy {
    CoreApplication.application.preferenceUserSession
}
