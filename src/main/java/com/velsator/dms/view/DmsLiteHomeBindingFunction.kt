/*
 * Wraps the generated binding's static bind call in a function object, so it can be passed
 * wherever a (View) -> FragmentDmsLiteHomeBinding is expected.
 */
package com.velsator.dms.view

import android.view.View
import com.velsator.dms.databinding.FragmentDmsLiteHomeBinding

/**
 * Binds the DmsLiteHomeFragment view to its FragmentDmsLiteHomeBinding.
 */
internal object DmsLiteHomeBindingFunction : (View) -> FragmentDmsLiteHomeBinding {
    override fun invoke(view: View): FragmentDmsLiteHomeBinding {
        return FragmentDmsLiteHomeBinding.bind(view)
    }
}
