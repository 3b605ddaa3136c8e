/*
 * Function forms of the application's stores: getPref for the "spApp" preferences and getStore
 * for the DataStore, plus readAsFlow with a named default for callers that write defaultValue.
 */
package com.velsator.core.utils.datastore

import kotlinx.coroutines.flow.Flow

fun getPref(): SharedPreferenceUtils = pref

fun getStore(): DataStore = store

/** The value under [key] as a flow, [defaultValue] while nothing is stored. */
suspend inline fun <reified T> DataStore.readAsFlow(key: String, defaultValue: T): Flow<T> =
    readAsFlow(key = key, default = defaultValue)
