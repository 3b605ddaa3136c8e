/*
 * Wraps the generated binding's bind call, turning a fragment root view into its
 * CreateDealerOrderFragmentBinding.
 */
package com.velsator.dms.view.doCreation

import android.view.View
import com.velsator.dms.databinding.CreateDealerOrderFragmentBinding

@Suppress("FunctionName")
private inline fun CreateDealerOrderFragmentBinder(view: View) =
    CreateDealerOrderFragmentBinding.bind(view)
