package com.velsator.dms.view.grv

import com.velsator.dms.databinding.FragmentGrvBinding

/**
 * File         : GrvBindingFactory.kt
 * Purpose      : Provides view binding factory for GRV fragment layout initialization.
 * Dependencies : FragmentGrvBinding for generated layout binding.
 * Platform / OS: Android (Kotlin)
 */
internal val grvBindingFactory = FragmentGrvBinding::bind
