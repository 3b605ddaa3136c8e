/*
 * Wraps FragmentOutletAnalitycsBinding.bind as a one-argument function object, so code that takes
 * a (View) -> binding function can bind a view that is already inflated.
 */
package com.velsator.dms.view.outletAnalytics

import android.view.View

import com.velsator.dms.databinding.FragmentOutletAnalitycsBinding

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal object OutletAnalitycsBindingFunction:
    FunctionReferenceImpl(1, FragmentOutletAnalitycsBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/velsator/dms/databinding/FragmentOutletAnalitycsBinding;", 0),
    Function1<View, FragmentOutletAnalitycsBinding> {
    /**
     * Passes the view straight to bind, which fails if the view lacks the layout's required
     * children.
     */
    override fun invoke(p1: View): FragmentOutletAnalitycsBinding {
        return FragmentOutletAnalitycsBinding.bind(p1)
    }
}
