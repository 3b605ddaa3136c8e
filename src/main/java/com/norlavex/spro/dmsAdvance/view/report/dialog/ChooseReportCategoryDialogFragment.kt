/*
 * Shows a dialog with three report-category buttons, and each tap calls the matching method on an
 * optional listener and then dismisses the dialog. While the dialog is open, a coroutine reads the
 * saved language from the datastore, applies it to the context and relabels the buttons. The
 * button fields are assigned in onCreateView before anything uses them.
 */
package com.norlavex.spro.dmsAdvance.view.report.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.onClick
import com.norlavex.spro.common.extension.toast
import com.velsator.core.utils.changeLanguage
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.loge
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ChooseReportCategoryDialogFragment : DialogFragment() {

    private lateinit var btnSrWise: AppCompatButton
    private lateinit var btnSkuWise: AppCompatButton
    private lateinit var btnHourlyVisit: AppCompatButton

    interface ReportCategoryClickListener {
        fun onSrWiseClick()
        fun onSkuWiseClick()
        fun onHourlyVisitClick()
    }

    /**
     * Holds only the most recently set listener; if none was set, taps just close the dialog.
     */
    private var listener: ReportCategoryClickListener? = null

    fun setReportCategoryClickListener(listener: ReportCategoryClickListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.choose_report_cat_dialog, container, false)

        btnSrWise = view.findViewById(R.id.btnSrWise)
        btnSkuWise = view.findViewById(R.id.btnSkuWise)
        btnHourlyVisit = view.findViewById(R.id.btnHourlyVisit)

        // The callback runs before dismiss, so the caller is notified first; only the SR-wise and
        // hourly taps show a toast.
        btnSkuWise.onClick {
            listener?.onSkuWiseClick()
            dismiss()
        }
        btnSrWise.onClick {
            val msg = getString(R.string.sr_wise_report)
            toast(msg)
            listener?.onSrWiseClick()
            dismiss()
        }

        btnHourlyVisit.onClick {
            val msg = getString(R.string.hourly_report)
            toast(msg)
            listener?.onHourlyVisitClick()
            dismiss()
        }

        // Runs inside the fragment's lifecycleScope, so each emission of the saved value applies
        // the locale again and refreshes the labels. A missing value becomes "en", and a read
        // error logs the message and emits "en".
        lifecycleScope.launch {
            store.repo
                .readStringFlow("selected_language") // Read the saved language
                .map { lang -> lang ?: "en" } // Default to English if no language is saved
                .catch { e ->
                    loge("DataStore Error reading key 'selected_language': ${e.message}")
                    emit("en") // Emit a default language on error
                }
                .collect { savedLanguage ->
                    changeLanguage(requireContext(), savedLanguage)
                    updateViewsForLocale()
                }
        }

        return view
    }

    /**
     * The strings are reread here because the labels set at inflation may still use the earlier
     * locale.
     */
    private fun updateViewsForLocale() {
        btnSrWise.text = getString(R.string.sr_wise_report)
        btnSkuWise.text = getString(R.string.sku_wise_report)
        btnHourlyVisit.text = getString(R.string.hourly_report)
    }
}
