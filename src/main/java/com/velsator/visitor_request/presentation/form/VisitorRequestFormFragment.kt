/*
 * The visitor request form. Every field is written into the activity-scoped view model as it
 * changes, and the form state the view model returns is drawn back: field errors, the meal options,
 * the chosen host, the loading bar and the submit button. The date comes from the date-time picker,
 * the host from the user search dialog, and the visitor's details can be filled from a contact once
 * contact access is granted. A submission result opens the success dialog with the OTP, or the
 * error dialog with a retry when the error allows one.
 */
package com.velsator.visitor_request.presentation.form

import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.velsator.visitor_request.R
import com.velsator.visitor_request.databinding.FragmentVisitorRequestFormBinding
import com.velsator.visitor_request.domain.model.ContactInfo
import com.velsator.visitor_request.presentation.dialog.CustomDateTimePickerDialog
import com.velsator.visitor_request.presentation.dialog.ErrorDialogFragment
import com.velsator.visitor_request.presentation.dialog.SuccessDialogFragment
import com.velsator.visitor_request.presentation.host.SearchUserDialogFragment
import com.velsator.visitor_request.presentation.main.FormField
import com.velsator.visitor_request.presentation.main.VisitorRequestFormState
import com.velsator.visitor_request.presentation.main.VisitorRequestViewModel
import com.velsator.visitor_request.presentation.util.ContactPermissionHandler
import com.velsator.visitor_request.presentation.util.ErrorType
import com.velsator.visitor_request.presentation.util.PermissionDenialReason
import com.wada811.viewbindingktx.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VisitorRequestFormFragment : Hilt_VisitorRequestFormFragment(R.layout.fragment_visitor_request_form) {

    private val binding by viewBinding(FragmentVisitorRequestFormBinding::bind)
    /**
     * Shared with the activity, so the form state survives this fragment's view being recreated.
     */
    private val viewModel: VisitorRequestViewModel by activityViewModels()

    /**
     * Registered during initialization, as the Activity Result API requires. A cancelled pick
     * gives a null uri, and an unreadable contact gives null; in both cases nothing is selected.
     */
    private val pickContact = registerForActivityResult(ActivityResultContracts.PickContact()) { uri ->
        uri?.let { readContact(it) }?.let { viewModel.selectContact(it) }
    }

    /**
     * Built in onCreate and released in onDestroy; showPermissionDenied and the contact button
     * rely on it existing in between.
     */
    private lateinit var contactPermissionHandler: ContactPermissionHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once permission is granted, the picker is launched with null, since PickContact takes no
        // input.
        contactPermissionHandler = ContactPermissionHandler(
            this,
            onPermissionGranted = { pickContact.launch(null) },
            onPermissionDenied = { reason -> showPermissionDenied(reason) }
        )
    }

    private fun showPermissionDenied(reason: PermissionDenialReason) {
        val snackbar = Snackbar.make(
            binding.root,
            contactPermissionHandler.getPermissionDenialMessage(reason),
            Snackbar.LENGTH_LONG
        )
        // The snackbar gets an action button only when the handler supplies action text for this
        // reason.
        contactPermissionHandler.getPermissionActionText(reason)?.let { action ->
            snackbar.setAction(action) { contactPermissionHandler.handlePermissionAction(reason) }
        }
        snackbar.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before collection starts, so the first render already flows
        // through setIfChanged.
        setupFields()
        setupListeners()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collects only while the view is started; each restart re-renders the current
                // state.
                viewModel.formState.collect { render(it) }
            }
        }
    }

    private fun setupFields() {
        binding.apply {
            // Every edit is pushed to the view model; render writes text back only when it
            // differs, which keeps this from looping.
            etMobileNumber.doAfterTextChanged { viewModel.updateFormField(FormField.MOBILE_NUMBER, it.toString()) }
            etName.doAfterTextChanged { viewModel.updateFormField(FormField.NAME, it.toString()) }
            etEmail.doAfterTextChanged { viewModel.updateFormField(FormField.EMAIL, it.toString()) }
            etCompany.doAfterTextChanged { viewModel.updateFormField(FormField.COMPANY, it.toString()) }
            etNumberOfVisitors.doAfterTextChanged {
                viewModel.updateFormField(FormField.NUMBER_OF_VISITORS, it.toString())
            }
            etRemarks.doAfterTextChanged { viewModel.updateFormField(FormField.REMARK, it.toString()) }
            // render sets isChecked only when it differs, so this listener does not echo the same
            // value back.
            switchSpecialRequirements.setOnCheckedChangeListener { _, checked ->
                viewModel.updateSpecialRequirements(checked)
            }
            // CompoundButton notifies only on an actual change, so render setting an equal value
            // does not call these back.
            cbLunch.setOnCheckedChangeListener { _, checked -> viewModel.updateSpecialRequirementOption(lunch = checked) }
            cbDinner.setOnCheckedChangeListener { _, checked -> viewModel.updateSpecialRequirementOption(dinner = checked) }
            cbSnacks.setOnCheckedChangeListener { _, checked -> viewModel.updateSpecialRequirementOption(snacks = checked) }
        }
    }

    private fun setupListeners() {
        // Not focusable, so a tap opens the picker or the search dialog instead of the keyboard.
        binding.etDateTime.isFocusable = false
        binding.etHostUser.isFocusable = false
        binding.etDateTime.setOnClickListener {
            // An empty stored date becomes null, so the picker opens with no preset value.
            CustomDateTimePickerDialog.newInstance(viewModel.formState.value.selectedDateTime.ifEmpty { null }) {
                viewModel.updateFormField(FormField.DATE_TIME, it)
            }.show(childFragmentManager, "date_time_picker")
        }
        binding.etHostUser.setOnClickListener {
            SearchUserDialogFragment().apply {
                onItemClick = { viewModel.selectHostUser(it) }
            }.show(childFragmentManager, "search_user")
        }
        // The end icon clears the host in the view model; render then empties the field and
        // restores the default explanation.
        binding.tilHostUser.setEndIconOnClickListener { viewModel.clearHostUser() }
        binding.btnSelectContact.setOnClickListener { contactPermissionHandler.requestContactPermission() }
        binding.btnSubmit.setOnClickListener { viewModel.submitVisitorRequest() }
    }

    private fun render(state: VisitorRequestFormState) {
        binding.apply {
            etMobileNumber.setIfChanged(state.mobileNumber)
            etName.setIfChanged(state.name)
            etEmail.setIfChanged(state.email)
            etCompany.setIfChanged(state.company)
            etDateTime.setIfChanged(state.selectedDateTime)
            etNumberOfVisitors.setIfChanged(state.numberOfVisitors)
            etRemarks.setIfChanged(state.remark)
            // With no host chosen, the field shows an empty string.
            etHostUser.setIfChanged(state.selectedHostUser?.name.orEmpty())
            tvHostUserExplanation.text = state.selectedHostUser?.let {
                getString(R.string.host_user_selected_for, it.name)
            } ?: getString(R.string.host_user_explanation)

            // Errors are keyed by name; a missing key gives null, which clears the shown error.
            // The remarks field displays the specialRequirements error.
            tilMobileNumber.error = state.errors["mobileNumber"]
            tilName.error = state.errors["name"]
            tilCompany.error = state.errors["company"]
            tilDateTime.error = state.errors["dateTime"]
            tilNumberOfVisitors.error = state.errors["numberOfVisitors"]
            tilRemarks.error = state.errors["specialRequirements"]

            if (switchSpecialRequirements.isChecked != state.hasSpecialRequirements) {
                switchSpecialRequirements.isChecked = state.hasSpecialRequirements
            }
            layoutSpecialRequirementsOptions.visibility =
                if (state.hasSpecialRequirements) View.VISIBLE else View.GONE
            cbLunch.isChecked = state.lunch
            cbDinner.isChecked = state.dinner
            cbSnacks.isChecked = state.snacks

            // Submit is disabled while loading, so a request cannot be sent twice in parallel.
            progressLoading.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            btnSubmit.isEnabled = !state.isLoading
        }
        state.submissionResult?.let { result ->
            viewModel.clearSubmissionResult()
            if (result.success) {
                // The date is taken from this state before clearForm empties it.
                SuccessDialogFragment.newInstance(result.otp, state.selectedDateTime, result.message)
                    .show(childFragmentManager, "success_dialog")
                viewModel.clearForm()
            } else {
                // A result without an error type is treated as UNKNOWN.
                val errorType = result.errorType ?: ErrorType.UNKNOWN
                ErrorDialogFragment.newInstance(
                    errorMessage = result.message,
                    showRetryButton = errorType.isRetryable && errorType != ErrorType.VALIDATION,
                    onRetryClick = { viewModel.submitVisitorRequest() },
                    errorType = errorType
                ).show(childFragmentManager, "error_dialog")
            }
        }
    }

    private fun EditText.setIfChanged(value: String) {
        // Setting the same text again would move the cursor and fire doAfterTextChanged, so the
        // text is only set when it differs.
        if (text.toString() != value) setText(value)
    }

    /**
     * Reads the picked contact's name, phone numbers, e-mail addresses and company.
     */
    private fun readContact(uri: Uri): ContactInfo? {
        val resolver = requireContext().contentResolver
        // The first query reads the contact's id and display name. No cursor or no row makes the
        // whole read return null.
        val (contactId, name) = resolver.query(
            uri,
            arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME),
            null, null, null
        )?.use { cursor ->
            if (!cursor.moveToFirst()) return null
            // Columns 0 and 1 follow the projection order: id, then display name.
            cursor.getString(0) to cursor.getString(1)
        } ?: return null

        // Collects the given column from every data row of this contact with that MIME type. Null
        // values are skipped, and a null cursor yields an empty list.
        fun dataValues(mimeType: String, column: String): List<String> = resolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(column),
            "${ContactsContract.Data.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
            arrayOf(contactId, mimeType),
            null
        )?.use { cursor ->
            buildList { while (cursor.moveToNext()) cursor.getString(0)?.let { add(it) } }
        }.orEmpty()

        // Phones and e-mails keep every row found, while the organization keeps only the first
        // company, or null when there is none.
        return ContactInfo(
            contactId = contactId,
            displayName = name,
            phoneNumbers = dataValues(
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            ),
            emailAddresses = dataValues(
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Email.ADDRESS
            ),
            organization = dataValues(
                ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Organization.COMPANY
            ).firstOrNull()
        )
    }

    override fun onDestroy() {
        // The permission handler is released before the fragment itself is destroyed.
        contactPermissionHandler.cleanup()
        super.onDestroy()
    }
}
