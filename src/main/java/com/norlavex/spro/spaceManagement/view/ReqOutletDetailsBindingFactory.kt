package com.norlavex.spro.spaceManagement.view

import android.view.View
import com.norlavex.spro.databinding.FragmentReqOutletDetailsFormBinding

// Binds the details form layout to an inflated view
internal val reqOutletDetailsBindingFactory: (View) -> FragmentReqOutletDetailsFormBinding =
    FragmentReqOutletDetailsFormBinding::bind
