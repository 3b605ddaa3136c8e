/*
 * Lets a view's click trigger the fragment's back navigation by passing the clicked view to the
 * onBackPressed helper.
 */
package com.velsator.work_note.view

import android.view.View
import androidx.fragment.app.Fragment
import com.velsator.core.utils.onBackPressed

// Forwards a click to the fragment's back navigation
class BackPressedAction(private val fragment: Fragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.onBackPressed(v)
    }
}
