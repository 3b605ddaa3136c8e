/*
 * Supplies a function object that turns a view into its generated topics-screen binding through
 * bind.
 */
package com.velsator.work_note.view

import android.view.View
import com.velsator.work_note.databinding.FragmentWorkNoteTopicsBinding

/**
 * @suppress
 */
internal object BindingFunction : (View) -> FragmentWorkNoteTopicsBinding {
    override fun invoke(p1: View) = FragmentWorkNoteTopicsBinding.bind(p1)
}
