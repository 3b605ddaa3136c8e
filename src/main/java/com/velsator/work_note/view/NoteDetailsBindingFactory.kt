/*
 * Turns an already-inflated note details view into its generated binding, so it can be passed
 * wherever a View-to-binding function is expected.
 */
package com.velsator.work_note.view

import android.view.View
import com.velsator.work_note.databinding.FragmentNoteDetailsWnBinding

// Binding factory for the note details layout
object NoteDetailsBindingFactory : (View) -> FragmentNoteDetailsWnBinding {
    override fun invoke(view: View): FragmentNoteDetailsWnBinding =
        FragmentNoteDetailsWnBinding.bind(view)
}
