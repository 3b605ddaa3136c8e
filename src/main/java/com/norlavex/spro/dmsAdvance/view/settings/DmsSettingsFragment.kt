/*
 * Shows a side sheet of DMS settings that reads and writes preferences through the DmsVM it shares
 * with the host activity. onCreateDialog inflates the binding, then fills the controls and wires
 * their listeners before returning the dialog. The observers set up in onCreateDialog do two
 * things: they re-apply localized texts each time the stored "selected_language" value emits, and
 * they redraw the stock-maintain toggle when the view model's LiveData reports a non-null value.
 * The language picker builds a radio list at runtime and writes the chosen code to the store,
 * which loops back through that language observer.
 */
package com.norlavex.spro.dmsAdvance.view.settings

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
import androidx.lifecycle.lifecycleScope
import com.google.android.material.sidesheet.SideSheetDialog
import com.norlavex.spro.R
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.velsator.core.model.Language
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.navigateSafe
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.datastore.readAsFlow
import com.velsator.core.utils.datastore.store
import com.velsator.dms.databinding.FragmentSettingsBinding
import kotlinx.coroutines.launch

class DmsSettingsFragment : AppCompatDialogFragment() {
    private lateinit var binding: FragmentSettingsBinding
    /**
     * Scoped to the activity, so this sheet and other screens of the same activity see the same
     * view model state.
     */
    private val viewModel: DmsVM by activityViewModels()

    private val progressDialog by lazy {
        ProgressDialog.create(this.requireContext())
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = SideSheetDialog(requireContext())
        // The binding must be assigned here, before init and initListeners read it, or the
        // lateinit access would throw.
        binding = FragmentSettingsBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)
        init()
        initListeners()
        initObservers()
        return dialog
    }

    private fun initObservers() {
        // Refresh the texts whenever the stored language changes
        lifecycleScope.launch {
            // Falls back to "en" when nothing is stored. The emitted code is ignored, because
            // updateViewsForLocale re-reads every string from resources.
            store.readAsFlow("selected_language", "en")
                .collect { updateViewsForLocale() }
        }

        val stockMaintainChecked = viewModel.isStockMaintainChecked
        stockMaintainChecked.observe(this) {

            // Null emissions are skipped. The emitted value itself is not used, since
            // populateStockMaintainSection asks the view model again.
            it?.let {
                populateStockMaintainSection()
            }
        }
    }

    internal fun updateViewsForLocale() {
        binding.txtSettings.text = getString(R.string.settings)
        binding.cbCheckStock.text = getString(R.string.stock_check)
        binding.cbCheckBangla.text = getString(R.string.check_bangla)
        binding.btnClose.text = getString(R.string.ok)
        binding.cbStockMaintain.text = getString(R.string.dms_stock_maintain)
    }

    private fun init() {

        lifecycleScope.launch {
            binding.cbCheckStock.isChecked = viewModel.isStockCheckEnable()
            binding.cbCheckBangla.isChecked = viewModel.isBanglaEnable()
            populateStockMaintainSection()
        }
    }

    private fun populateStockMaintainSection(){
        // Exactly one of the two views is visible at a time, and each one's click handler sets the
        // opposite state.
        if (viewModel.isStockMaintain) {
            binding.checked.visibility = View.VISIBLE
            binding.unChecked.visibility = View.GONE
        } else {
            binding.checked.visibility = View.GONE
            binding.unChecked.visibility = View.VISIBLE
        }
    }

    private fun initListeners() {
        binding.cbCheckStock.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.saveCheckStock(isChecked)
        }
        binding.cbCheckBangla.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.saveCheckBangla(isChecked)
        }

        // Tapping the visible "checked" view turns maintenance off, and "unChecked" turns it on.
        // Either way the sheet closes at once.
        binding.checked.setOnClickListener {
            viewModel.stockMaintainCheck(requireContext() , false)
            dismiss()
        }

        binding.unChecked.setBounceClickListener {
            viewModel.stockMaintainCheck(requireContext(), true)
            dismiss()
        }


        binding.addDistributor.setBounceClickListener {
            // The sheet is dismissed before navigating, so it does not stay over the destination.
            dismiss()
            navigateSafe(R.id.dist_code_add)
        }

        binding.changeLanguage.setBounceClickListener {
            lifecycleScope.launch {
                showLanguageDialog()
            }
        }

        binding.btnClose.setBounceClickListener {
            dismiss()
        }

    }

    fun getAvailableLanguages(): List<Language> = listOf(
        Language("en", "English"),
        Language("bn", "Bangla"),
        Language("hi", "Hindi"),
        Language("es", "Spanish")
    )


    internal suspend fun showLanguageDialog() {

        val languages = getAvailableLanguages()
        val currentCode = viewModel.getCurrentLanguageCode()
        // An unknown or missing code falls back to index 0. For example, "hi" gives 2, while "fr"
        // gives -1 and so becomes 0, which is English.
        val position = languages.indexOfFirst { it.code == currentCode }.takeIf { it != -1 } ?: 0
        showRadioListDialog(
            requireContext(),
            languages.map { it.name },
            position
        ) { select ->
            val selectedLang = languages[select]
            // Only a real change is written. The write then reaches the flow collected in
            // initObservers and relabels the views. It is launched because this callback is not a
            // suspend function.
            if (selectedLang.code != currentCode) {
                lifecycleScope.launch {
                    store.repo.saveString("selected_language", selectedLang.code)
                }
            }

        }
    }


    /**
     * Truncates rather than rounds. For example, 8dp at density 2.0 gives 16px, and at 1.5 it
     * gives 12px.
     */
    private fun dpToPx(dp: Int, context: Context): Int {
        val metrics = context.resources.displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            metrics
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

        val radioGroup: RadioGroup = dialog.findViewById(R.id.radioGroup)

        // Dynamically add radio buttons
        items.forEachIndexed { index, itemText ->
            val radioButton = RadioButton(context).apply {
                // Ids are 0-based, so the checkedId handed to the listener indexes straight back
                // into items and into the caller's language list.
                id = index
                text = itemText
                textSize = 16f
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        0,
                        dpToPx(8, context),
                        0,
                        dpToPx(8, context)
                    )
                }
                // The default of -1 matches no index, so no button starts selected.
                isChecked = index == selectedPosition // Set initial selection
            }
            radioGroup.addView(radioButton)
        }

        // Button ids are the item positions
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            onItemSelected(checkedId)
            // The dialog closes on any new selection. Tapping the already-checked button does not
            // fire the listener, so the dialog stays open.
            dialog.dismiss()
        }

        dialog.show()
    }
}
