/*
 * Returns a click lambda that passes the clicked view on to the fragment's btnDateRangeOnClick,
 * for wiring the date range button.
 */
package com.velsator.dms.view.grv

import android.view.View

/**
 * File         : GrvDatePickerClick.kt
 * Purpose      : Provides lambda click listener wiring for GRV date range button.
 * Dependencies : GrvFragment.btnDateRangeOnClick method and android.view.View callback type.
 * Platform / OS: Android (Kotlin)
 */
internal fun GrvFragment.dateRangeClickListener(): (View) -> Unit {
    return { view -> btnDateRangeOnClick(view) }
}
