/*
 * Adapts the generated binding's bind call into a function value mapping an inflated view to its
 * typed binding.
 */
package com.velsator.work_note.view

import android.view.View

import com.velsator.work_note.databinding.FragmentAssetTrackingBinding

private class AssetTrackingBindingFunction : (View) -> FragmentAssetTrackingBinding {
    override fun invoke(view: View): FragmentAssetTrackingBinding {
        return FragmentAssetTrackingBinding.bind(view)
    }
}
