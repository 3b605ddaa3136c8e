/*
 * Exposes the generated binding's bind function as a singleton that maps a fragment's root View to
 * its binding.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import android.view.View
import com.velsator.dms.databinding.FragmentDmsUndeliveredProductsBinding

internal object UndeliveredBindingFactory : Function1<View, FragmentDmsUndeliveredProductsBinding> by FragmentDmsUndeliveredProductsBinding::bind
