/*
 * Wraps the fragment's back-press helper as a view click handler, passing the clicked view
 * through.
 */
package com.velsator.work_note.view

import android.view.View

import androidx.fragment.app.Fragment

import com.velsator.core.utils.onBackPressed

private class BackPressedListener(
    private val fragment: Fragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.onBackPressed(view)
    }
}
