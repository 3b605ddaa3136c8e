/*
 * Adapts the generated bind call into a plain function value that turns a fragment's root View
 * into its FragmentAddMachineHomeBinding.
 */
package com.velsator.addmachine.presentation.view

import android.view.View
import com.velsator.addmachine.databinding.FragmentAddMachineHomeBinding

internal object AddMachineHomeBindFunction : (View) -> FragmentAddMachineHomeBinding {

    override fun invoke(p1: View): FragmentAddMachineHomeBinding = FragmentAddMachineHomeBinding.bind(p1)

}
