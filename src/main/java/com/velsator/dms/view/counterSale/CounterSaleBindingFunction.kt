/*
 * Exposes the generated binding's bind as a reusable View-to-binding function.
 */
package com.velsator.dms.view.counterSale

import android.view.View
import com.velsator.dms.databinding.FragmentCounterSaleBinding

object CounterSaleBindingFunction : (View)-> FragmentCounterSaleBinding by FragmentCounterSaleBinding::bind
