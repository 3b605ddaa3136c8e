/*
 * Shows the fragment's language dialog and, once that call returns, dismisses the fragment; if the
 * dialog call throws, the dismiss is skipped.
 */
package com.norlavex.spro.dmsAdvance.view.settings

/**
 * Helper class to dismiss fragment after showing language dialog
 */
class LanguageDialogDismisser(
    private val fragment: DmsSettingsFragment
) {
    /**
     * Show language dialog, then dismiss the fragment
     */
    suspend fun dismissAfterLanguageDialog() {
        fragment.showLanguageDialog()
        fragment.dismiss()
    }
}
