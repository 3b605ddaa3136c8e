/*
 * Provides one shared function object that binds an already inflated view to
 * FragmentMerchandiseSurveyBinding, for any caller taking a (View) -> binding function.
 */
package com.velsator.merchandise.presentation.view.fragments

import android.view.View
import com.velsator.merchandise.databinding.FragmentMerchandiseSurveyBinding

@Suppress("ClassName")
internal object MerchandiseSurveyBindingFactory: (View) -> FragmentMerchandiseSurveyBinding {
    override fun invoke(view: View): FragmentMerchandiseSurveyBinding {
        return FragmentMerchandiseSurveyBinding.bind(view)
    }
}
