/*
 * Wraps a fragment so that its back navigation can be passed anywhere a (View) -> Unit click
 * handler is expected.
 */
package com.velsator.addmachine.presentation.view

import android.view.View
import androidx.fragment.app.Fragment
import com.velsator.core.utils.onBackPressed

/**
 * A click listener that triggers [onBackPressed] on the given fragment with the clicked view.
 *
 * @property fragment The fragment instance in which back navigation is handled.
 */
internal class AddMachineHomeBackPressedListener(
    private val fragment: Fragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The clicked view is handed unchanged to the core onBackPressed helper, together with the
        // wrapped fragment.
        fragment.onBackPressed(view)
    }
}
