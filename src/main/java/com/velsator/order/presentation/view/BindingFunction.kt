/*
 * Adapts FragmentOrderNewProductsBinding.bind into a function object that takes an already
 * inflated View.
 */
package com.velsator.order.presentation.view

import android.view.View
import com.velsator.order.databinding.FragmentOrderNewProductsBinding

internal object BindingFunction : (View) -> FragmentOrderNewProductsBinding {



    override fun invoke(p1: View): FragmentOrderNewProductsBinding = FragmentOrderNewProductsBinding.bind(p1)
}
