/*
 * Supplies one shared function object that turns a view into its FragmentCollectionDmsBinding, for
 * callers that expect a (View) -> binding function.
 */
package com.velsator.dms.view.collection

import android.view.View
import com.velsator.dms.databinding.FragmentCollectionDmsBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal object BindCollectionDmsBinding : FunctionReferenceImpl(
    1,
    FragmentCollectionDmsBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/velsator/dms/databinding/FragmentCollectionDmsBinding;",
    0
), Function1<View, FragmentCollectionDmsBinding> {

    /**
     * Passes p0 unchanged to bind and returns its result.
     */
    override fun invoke(p0: View): FragmentCollectionDmsBinding {
        return FragmentCollectionDmsBinding.bind(p0)
    }
}
