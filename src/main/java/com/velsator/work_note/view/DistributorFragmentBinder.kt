/*
 * Turns an already inflated view into its FragmentDistributorBinding by calling the generated
 * static bind method.
 */
package com.velsator.work_note.view

import android.view.View

import com.velsator.work_note.databinding.FragmentDistributorBinding

private object DistributorFragmentBinder : (View) -> FragmentDistributorBinding {
    override fun invoke(view: View): FragmentDistributorBinding = FragmentDistributorBinding.bind(view)
}
