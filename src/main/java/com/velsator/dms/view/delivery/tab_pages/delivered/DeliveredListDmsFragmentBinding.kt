package com.velsator.dms.view.delivery.tab_pages.delivered

import android.view.View
import com.velsator.dms.databinding.FragmentDmsDeliveredListBinding

// Binds the fragment's root view to its generated view binding.
internal val bindDeliveredList: (View) -> FragmentDmsDeliveredListBinding = FragmentDmsDeliveredListBinding::bind
