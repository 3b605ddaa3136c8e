/*
 * Wraps the fragment's onBackPressed extension as a one-argument function that takes a View.
 */
package com.velsator.search.view

import android.view.View
import androidx.fragment.app.Fragment
import com.velsator.core.utils.onBackPressed

internal class BackPressedFunction(private val fragment: Fragment) : Function1<View, Unit> {

    override fun invoke(v: View) {
        fragment.onBackPressed(v)
    }
}
