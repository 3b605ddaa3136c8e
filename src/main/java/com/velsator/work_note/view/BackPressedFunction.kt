/*
 * A function object that forwards a view click to the fragment's onBackPressed helper, passing
 * along the clicked view.
 */
package com.velsator.work_note.view

import android.view.View
import androidx.fragment.app.Fragment
import com.velsator.core.utils.onBackPressed

/**
 * @suppress
 */
internal class BackPressedFunction(private val fragment: Fragment) : (View) -> Unit {
    override fun invoke(p1: View) = fragment.onBackPressed(p1)
}
