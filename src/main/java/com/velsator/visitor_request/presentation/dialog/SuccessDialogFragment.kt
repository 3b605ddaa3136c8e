/*
 * Shows a confirmation dialog with a message and, when an OTP is supplied, lets the user copy or
 * share that OTP. newInstance stores the three values as fragment arguments, and onCreate reads
 * them back into fields. onViewCreated then sizes the window, binds the values through setupUI and
 * wires the buttons. Sharing builds a text message from the current user's full name and a
 * reformatted meeting time; if anything on that path throws, it copies the OTP instead. The view
 * binding is only usable between onCreateView and onDestroyView.
 */
package com.velsator.visitor_request.presentation.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.snackbar.Snackbar
import com.velsator.core.user
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.visitor_request.R
import com.velsator.visitor_request.databinding.DialogSuccessBinding
import java.text.SimpleDateFormat
import java.util.Locale

class SuccessDialogFragment : DialogFragment() {

    /**
     * Holds the binding only while the view exists; onDestroyView clears it so the fragment does
     * not keep the old view hierarchy.
     */
    private var _binding: DialogSuccessBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so click handlers and Snackbar
     * anchors depend on running while the view is alive.
     */
    private val binding get() = _binding!!

    /**
     * Filled from arguments in onCreate. A null otp hides the OTP section, and copy or share then
     * show a Snackbar instead.
     */
    private var otp: String? = null
    private var dateTime: String? = null
    private var message: String? = null

    companion object {
        private const val ARG_OTP = "arg_otp"
        private const val ARG_DATE_TIME = "arg_date_time"
        private const val ARG_MESSAGE = "arg_message"
        
        /**
         * Values go through the arguments Bundle rather than constructor parameters, so onCreate
         * can read them again when the system recreates the fragment.
         */
        fun newInstance(otp: String?, dateTime: String?, message: String): SuccessDialogFragment {
            return SuccessDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_OTP, otp)
                    putString(ARG_DATE_TIME, dateTime)
                    putString(ARG_MESSAGE, message)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)
        
        arguments?.let {
            otp = it.getString(ARG_OTP)
            dateTime = it.getString(ARG_DATE_TIME)
            message = it.getString(ARG_MESSAGE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = DialogSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            // The dialog takes 80% of the screen width, e.g. a 1080 px wide display gives 864 px;
            // the height follows the content.
            val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A transparent window background lets the layout's own background shape show.
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog?.setCanceledOnTouchOutside(true)
        isCancelable = true
        setupUI()
        setupClickListeners()
    }

    private fun setupUI() {
        binding.textMessage.text = message
        
        // Only a null OTP hides the section; an empty string still shows it, along with both
        // buttons.
        if (otp != null) {
            binding.layoutOtp.visibility = View.VISIBLE
            binding.textOtp.text = otp
            binding.buttonShareOtp.visibility = View.VISIBLE
            binding.buttonCopyOtp.visibility = View.VISIBLE
        } else {
            binding.layoutOtp.visibility = View.GONE
            binding.buttonShareOtp.visibility = View.GONE
            binding.buttonCopyOtp.visibility = View.GONE
        }
    }

    private fun setupClickListeners() {
        binding.buttonClose.setOnClickListener {
            dismiss()
        }
        
        binding.buttonCopyOtp.setOnClickListener {
            copyOtpToClipboard()
        }
        
        binding.buttonShareOtp.setOnClickListener {
            shareOtp()
        }
        
        // Make OTP layout clickable for copying
        binding.layoutOtp.setOnClickListener {
            copyOtpToClipboard()
        }
    }
    
    private fun shareOtp() {
        // A null otp skips to the run branch below, which logs and shows a Snackbar.
        otp?.let { otpValue ->
            try {
                // Get user information
                val userFullName = user.fullName
                // A missing date becomes an empty string, which the parser in buildShareMessage
                // rejects by throwing. The catch below then copies the OTP instead of sharing.
                val meetingDateTime = dateTime ?: ""
                
                // Create share message
                val shareMessage = buildShareMessage(otpValue, userFullName, meetingDateTime)
                
                // Create share intent
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareMessage)
                    putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_otp_subject))
                }
                
                // Launch share dialog
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_otp_chooser_title)))
                
                Log.d("SuccessDialog", "OTP share intent launched successfully")
                
            } catch (e: Exception) {
                Log.e("SuccessDialog", "Failed to share OTP: ${e.message}")
                // Fallback to copy if sharing fails
                copyOtpToClipboard()
                // view is null once the view is torn down, and the Snackbar is then skipped.
                view?.let { root ->
                    Snackbar.make(root, getString(R.string.msg_otp_share_failed), Snackbar.LENGTH_SHORT)
                        .setAnchorView(binding.buttonClose)
                        .show()
                }
            }
        } ?: run {
            Log.w("SuccessDialog", "No OTP available to share")
            view?.let { root ->
                Snackbar.make(root, getString(R.string.msg_no_otp_to_share), Snackbar.LENGTH_SHORT)
                    .setAnchorView(binding.buttonClose)
                    .show()
            }
        }
    }
    
    /**
     * Reformats a local timestamp such as yyyy-MM-ddTHH:mm:ss into the "dd MMM yyyy, h:mm a"
     * pattern, so a time of 14:30:00 prints as 2:30 PM, using the device locale for month names.
     */
    private fun buildShareMessage(otpValue: String, userFullName: String, meetingDateTime: String): String {
        // Format date for better readability; a parse failure propagates to the caller
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val date = inputFormat.parse(meetingDateTime)
        val outputFormat = SimpleDateFormat("dd MMM yyyy, h:mm a", Locale.getDefault())
        // The raw string is used only when parse returns null; unparseable input throws instead of
        // reaching this line.
        val formattedDate = date?.let { outputFormat.format(it) } ?: meetingDateTime
        
        // trimIndent removes the common leading whitespace, so every line of the shared text
        // starts at column zero despite the source indentation.
        return """
        🗓️ Meeting Confirmation
        Your meeting with $userFullName has been confirmed on $formattedDate.
        
        📋 Your OTP: $otpValue
        
        🏢️ Please present this OTP at the reception for entry.
        ⚠️ Keep this OTP secure and only share with authorized visitors.
    """.trimIndent()
    }
    
    private fun copyOtpToClipboard() {
        otp?.let { otpValue ->
            try {
                // requireContext throws when the fragment is detached; the catch reports that as a
                // copy failure.
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The label describes the clip to the system; only otpValue is the copied text.
                val clip = ClipData.newPlainText("Visitor Request OTP", otpValue)
                clipboard.setPrimaryClip(clip)
                
                Log.d("SuccessDialog", "OTP copied to clipboard")
                toastySuccess(getString(R.string.msg_otp_copied))
            } catch (e: Exception) {
                Log.e("SuccessDialog", "Failed to copy OTP to clipboard: ${e.message}")
                toastyError(getString(R.string.msg_copy_failed))
            }
        } ?: run {
            Log.w("SuccessDialog", "No OTP available to copy")
            view?.let { root ->
                Snackbar.make(root, getString(R.string.msg_no_otp_to_copy), Snackbar.LENGTH_SHORT)
                    .setAnchorView(binding.buttonClose)
                    .show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference; the fragment instance can outlive its view.
        _binding = null
    }
}
