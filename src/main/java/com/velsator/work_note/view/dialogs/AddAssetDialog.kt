/*
 * Builds a Material dialog for choosing an asset type, an asset group and an ownership type, then
 * passes their ids to onSubmitted. The layout is inflated and its views looked up while the object
 * is constructed; init then fills the two dropdowns with names and adds one radio button per
 * ownership type. Submit runs validate, shows a progress dialog, and after a one-second delay maps
 * the chosen texts back to ids by name. It then calls onSubmitted and closes both dialogs, so a
 * caller only needs to build the dialog and call show.
 */
package com.velsator.work_note.view.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toastyError
import com.velsator.work_note.R
import com.velsator.work_note.model.AssetResponse
import com.velsator.work_note.model.UserResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddAssetDialog(
    val context: Context,
    val groupList: List<UserResponse.Group> = emptyList(),
    val assetList: List<AssetResponse.AssetType> = emptyList(),
    val ownerList: List<AssetResponse.AssetOwnershipType> = emptyList(),
    private val onSubmitted: (groupId: Int, astmId: Int, asotId: Int) -> Unit
) {

    /**
     * Created only on the first submit that passes validation.
     */
    private val progressDialog by lazy { ProgressDialog.create(context) }
    val dialogView: View =
        LayoutInflater.from(context).inflate(R.layout.asset_add_dialog, null)
    /**
     * Not cancelable, so back press and outside touches do nothing; it closes only through the
     * cancel button or a finished submit.
     */
    val dialiog: AlertDialog = MaterialAlertDialogBuilder(context).setView(dialogView)
        .setCancelable(false).create()

    val title = dialogView.findViewById<TextView>(R.id.title)
    val assetMenu = dialogView.findViewById<TextInputLayout>(R.id.assetMenu)
    val assetMenuText = dialogView.findViewById<MaterialAutoCompleteTextView>(R.id.assetMenuText)
    val groupMenu = dialogView.findViewById<TextInputLayout>(R.id.groupMenu)
    val groupMenuText = dialogView.findViewById<MaterialAutoCompleteTextView>(R.id.groupMenuText)
    val assetOwnerTitle = dialogView.findViewById<TextView>(R.id.asset_owner_title)
    val radioGroup = dialogView.findViewById<RadioGroup>(R.id.radio_group)
    val cancelButton = dialogView.findViewById<ImageView>(R.id.cancel_button)
    val submitButton = dialogView.findViewById<TextView>(R.id.submit)

    init {
        initViews()
        initValues()
        setupListeners()
    }

    private fun initViews() {
        groupMenuText.setDropDownBackgroundTint(ContextCompat.getColor(context, R.color.white))

    }

    private fun initValues() {
        // The dropdowns hold names only; ids are recovered later by matching the selected text, so
        // duplicate names resolve to the first matching entry.
        assetList.map { it.astmName }.also { it.loge("asset list") }.let {
            ArrayAdapter(
                context,
                android.R.layout.simple_dropdown_item_1line,
                it
            ).also { adapter -> assetMenuText.setAdapter(adapter) }
        }
        groupList.map { it.name }.let {
            ArrayAdapter(
                context,
                android.R.layout.simple_dropdown_item_1line,
                it
            ).also { adapter -> groupMenuText.setAdapter(adapter) }
        }

        ownerList.forEach { type ->
            RadioButton(context).apply {
                // Each button's view id is set to its ownership type's id.
                this.id = type.id
                text = type.asotName
                radioGroup.addView(this)
            }
        }
    }

    private fun setupListeners() {
        cancelButton.setBounceClickListener {
            dismiss()
        }
        submitButton.setBounceClickListener {
            if (validate()) {
                progressDialog.show()
                CoroutineScope(Dispatchers.Main).launch {
                    // Runs on the main dispatcher, so fields are read on the UI thread one second
                    // after the tap while the progress dialog stays visible.
                    delay(1_000)
                    val group = groupMenuText.text.toString()
                    val assetType = assetMenuText.text.toString()
                    // Validation has already ensured a button is checked, so the checked id finds
                    // one of the added buttons.
                    val ownerType =
                        dialogView.findViewById<RadioButton>(radioGroup.checkedRadioButtonId).text.toString()
                    val groupId = groupList.firstOrNull { group == it.name }?.id
                    val ownerTypeId = ownerList.firstOrNull { ownerType == it.asotName }?.id
                    val typeTypeId = assetList.firstOrNull { assetType == it.astmName }?.id
                    // Argument order is group, asset type, ownership type, matching the
                    // onSubmitted parameters.
                    onSubmitted(groupId!!, typeTypeId!!, ownerTypeId!!)
                    progressDialog.dismiss()
                    dismiss()
                }
            }
        }
        // Choosing an item clears the error validate may have set on that field.
        assetMenuText.setOnItemClickListener { adapterView, view, i, l ->
            assetMenu.error = null
        }
        groupMenuText.setOnItemClickListener { adapterView, view, i, l ->
            groupMenu.error = null
        }
    }

    /**
     * All three checks run rather than stopping at the first failure, so every missing choice is
     * flagged at once; e.g. with asset and group empty and an owner checked, both field errors
     * show, no toast appears, and the result is false.
     */
    private fun validate(): Boolean {
        var isValid = true

        // A null or empty text counts as no selection.
        if (!assetMenu.editText?.text.isNullOrEmpty()) {
            assetMenu.error = null
        } else {
            assetMenu.error = context.getString(R.string.please_select_asset_type)
            isValid = false
        }

        if (!groupMenu.editText?.text.isNullOrEmpty()) {
            groupMenu.error = null
        } else {
            groupMenu.error = context.getString(R.string.please_select_asset_group)
            isValid = false
        }
        // The radio group has no error slot, so a missing owner choice is reported by toast; -1
        // means no button is checked.
        if (radioGroup.checkedRadioButtonId == -1) {
            isValid = false
            context.toastyError(context.getString(R.string.please_select_asset_owner))
        }

        return isValid
    }

    fun show() {
        dialiog.show()
    }

    /**
     * Called by the cancel button and at the end of a successful submit.
     */
    fun dismiss() {
        dialiog.dismiss()
    }
}
