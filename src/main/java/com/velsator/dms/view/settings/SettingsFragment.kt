/*
 * Shows settings as a side sheet dialog tied to the activity-scoped DmsLiteViewModel, covering the
 * check-stock toggle, the stock-maintain switch, adding a distributor, choosing a language and
 * closing. onCreateDialog inflates the binding, then fills the initial state, attaches listeners
 * and starts observers, so every later step relies on binding already existing. User actions write
 * straight to the view model, and two observers that run while STARTED push changes back. Settings
 * changes repaint the stock-maintain pair, and language codes go to LanguageChangeCollector, which
 * switches the locale and relabels the views. The language picker is a separate radio-list dialog
 * built at runtime from a fixed list.
 */
package com.velsator.dms.view.settings

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.sidesheet.SideSheetDialog
import com.velsator.core.model.Language
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.navigateSafe
import com.velsator.core.utils.setBounceClickListener
import com.velsator.dms.R
import com.velsator.dms.databinding.FragmentSettingsBinding
import com.velsator.dms.viewModel.DmsLiteViewModel
import kotlinx.coroutines.launch

class SettingsFragment : AppCompatDialogFragment() {

    /**
     * Shared with the host activity, so settings read and written here live in the same instance
     * that activity's other screens use.
     */
    internal val viewModel by activityViewModels<DmsLiteViewModel>()

    private lateinit var binding: FragmentSettingsBinding
    internal val progressDialog: ProgressDialog by lazy {
        ProgressDialog.create(requireContext())
    }

    /**
     * The content view comes from a binding inflated with the side sheet's own inflater.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = SideSheetDialog(requireContext())
        binding = FragmentSettingsBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)
        init()
        initListeners()
        initObservers()
        return dialog
    }

    private fun initObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted language code goes to the collector, which reapplies the locale and
                // relabels this sheet; collection stops below STARTED and restarts on return.
                viewModel.observeLanguageChanges(LanguageChangeCollector(this@SettingsFragment))
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A settings change repaints only the stock-maintain pair, while the check-stock
                // box is set once in init.
                viewModel.observeSettingsChanges(collector = {
                    populateStockMaintainSection()
                })
            }
        }
    }

    /**
     * Re-reads each label from resources so the text follows a locale switched while the sheet is
     * open.
     */
    internal fun updateViewsForLocale() {
        binding.txtSettings.text = getString(R.string.settings)
        binding.cbCheckStock.text = getString(R.string.check_stock)
        binding.cbCheckBangla.text = getString(R.string.bangla)
        binding.btnClose.text = getString(R.string.close_dms)
        binding.cbStockMaintain.text = getString(R.string.stock_maintain)
    }

    private fun init() {
        lifecycleScope.launch {


            binding.cbCheckStock.isChecked = viewModel.isStockCheckEnable()


            populateStockMaintainSection()
        }
    }

    internal fun populateStockMaintainSection() {
        // Exactly one of the two views is visible at a time: checked when stock is maintained,
        // unChecked otherwise.
        val stockMaintain = viewModel.isStockMaintain
        if (stockMaintain) {
            binding.checked.visibility = View.VISIBLE
            binding.unChecked.visibility = View.GONE
        } else {
            binding.checked.visibility = View.GONE
            binding.unChecked.visibility = View.VISIBLE
        }
    }

    private fun initListeners() {

        binding.cbCheckStock.setOnCheckedChangeListener { _, isChecked ->
            viewModel.saveCheckStock(isChecked)
        }

        // Tapping the visible view requests the opposite state, and the views repaint when the
        // settings observer fires, not here.
        binding.checked.setOnClickListener {
            viewModel.stockMaintainCheck(false)
        }
        binding.unChecked.setBounceClickListener {
            viewModel.stockMaintainCheck(true)
        }

        binding.addDistributor.setBounceClickListener {
            dismiss()
            navigateSafe(R.id.distributor_code_add)
        }

        binding.changeLanguage.setBounceClickListener {
            // showLanguageDialog returns once the radio dialog is shown, so the sheet closes while
            // the language list stays up.
            lifecycleScope.launch {
                showLanguageDialog()
                dismiss()
            }
        }


        binding.btnClose.setBounceClickListener {
            dismiss()
        }


    }

    fun getAvailableLanguages(): List<Language> {
        return listOf(
            Language("en", "English"),
            Language("bn", "Bangla"),
            Language("hi", "Hindi"),
            Language("es", "Spanish")
        )
    }

    private suspend fun showLanguageDialog() {
        val languages = getAvailableLanguages()
        val currentLangCode = viewModel.getCurrentLanguageCode()
        val index = languages.indexOfFirst { it.code == currentLangCode }
        // A stored code missing from the list, such as fr, falls back to index 0, so English is
        // preselected.
        val preSelectedIndex = if (index == -1) 0 else index

        context?.let { context ->
            val languageNames = languages.map { it.name }
            showRadioListDialog(
                context,
                languageNames,
                preSelectedIndex
            ) { selectedLanguageIndex ->
                val selectedLanguage = languages[selectedLanguageIndex]
                // Picking the language already in use does nothing.
                if (selectedLanguage.code != currentLangCode) {
                    lifecycleScope.launch {
                        saveSelectedLanguage(selectedLanguage)
                    }
                }
            }
        }
    }

    private fun dpToPx(dp: Int, context: Context): Int {
        // Scales by screen density and truncates, so 8 dp at density 1.5 gives 12 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    private fun showRadioListDialog(
        context: Context,
        items: List<String>,
        selectedPosition: Int = -1,
        onItemSelected: (Int) -> Unit
    ) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_radio_list)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.setCancelable(true)

        val radioGroup = dialog.findViewById<RadioGroup>(R.id.radioGroup)

        items.forEachIndexed { index, item ->
            val radioButton = RadioButton(context).apply {
                // The view id equals the list index, so the checked id reported below maps
                // straight back to items and languages.
                id = index
                text = item
                textSize = 16f
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, dpToPx(8, context), 0, dpToPx(8, context))
                }
                // This is set before the change listener exists, so the preselected item never
                // triggers onItemSelected.
                isChecked = (index == selectedPosition)
            }
            radioGroup.addView(radioButton)
        }

        // Passes on the chosen index and closes the dialog; tapping the already-checked button
        // does not fire this.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            onItemSelected(checkedId)
            dialog.dismiss()
        }

        dialog.show()
    }

}
