package com.norlavex.spro.dmsAdvance.view.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Falls back to the activity's extras when no producer is given or it yields null.
fun Fragment.requireDefaultViewModelCreationExtras(extrasProducer: (() -> CreationExtras?)?): CreationExtras =
    extrasProducer?.invoke() ?: requireActivity().defaultViewModelCreationExtras
