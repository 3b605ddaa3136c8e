package com.norlavex.spro

import android.view.LayoutInflater
import android.widget.AutoCompleteTextView
import org.robolectric.RuntimeEnvironment
import com.google.android.material.textfield.TextInputLayout
import com.velsator.stock_taking.databinding.DropdownReasonBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    /** A project layout inflates from the linked resource APK into the views its binding names. */
    @Test
    fun bindingInflatesLayoutFromResourceApk() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val binding = DropdownReasonBinding.inflate(LayoutInflater.from(context))
        assertTrue(binding.root is TextInputLayout)
        assertTrue(binding.autoComTv is AutoCompleteTextView)
        assertEquals(R.id.autoComTv, binding.autoComTv.id)
        // the ids of the committed R files are kept
        assertEquals(2131362273, R.id.autoComTv)
        assertEquals("dropdown_reason", context.resources.getResourceEntryName(R.layout.dropdown_reason))
    }
}
