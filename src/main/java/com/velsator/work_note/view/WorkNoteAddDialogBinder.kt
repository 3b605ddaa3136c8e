/*
 * Exposes the generated binding's bind function as a reusable View-to-binding function.
 */
package com.velsator.work_note.view

import android.view.View
import com.velsator.work_note.databinding.FragmentWorkNoteAddDialogBinding

val workNoteAddDialogBinder: (View) -> FragmentWorkNoteAddDialogBinding = FragmentWorkNoteAddDialogBinding::bind
