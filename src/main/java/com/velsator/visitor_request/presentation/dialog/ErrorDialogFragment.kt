/*
 * Shows an error message in a dialog whose title, and whether it offers retry, depend on an
 * ErrorType. newInstance stores the message, the retry flag and the type's name in the arguments,
 * and onCreate reads them back into fields. onViewCreated sizes the window and then calls setupUI
 * and setupClickListeners, in that order, once the binding exists. Tapping retry runs the caller's
 * callback and then dismisses the dialog.
 */
package com.velsator.visitor_request.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.velsator.visitor_request.databinding.DialogErrorBinding
import com.velsator.visitor_request.presentation.util.ErrorType

class ErrorDialogFragment : DialogFragment() {

    private var _binding: DialogErrorBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private var errorMessage: String? = null
    /**
     * This is not stored in the arguments, so it is null after the system recreates the dialog.
     * Retry then only dismisses.
     */
    private var onRetryClickListener: (() -> Unit)? = null
    /**
     * This field starts as false, but newInstance defaults the flag to true. onCreate also falls
     * back to true when the argument is missing.
     */
    private var showRetryButton: Boolean = false
    private var errorType: ErrorType = ErrorType.UNKNOWN

    companion object {
        private const val ARG_ERROR_MESSAGE = "arg_error_message"
        private const val ARG_SHOW_RETRY = "arg_show_retry"
        private const val ARG_ERROR_TYPE = "arg_error_type"

        /**
         * Create a new instance of ErrorDialogFragment
         *
         * @param errorMessage The error message to display
         * @param showRetryButton Whether to show retry button (default: true)
         * @param onRetryClick Callback when retry button is clicked
         * @param errorType The type of error for retry logic
         */
        fun newInstance(
            errorMessage: String,
            showRetryButton: Boolean = true,
            onRetryClick: (() -> Unit)? = null,
            errorType: ErrorType = ErrorType.UNKNOWN
        ): ErrorDialogFragment {
            val fragment = ErrorDialogFragment()
            val args = Bundle().apply {
                putString(ARG_ERROR_MESSAGE, errorMessage)
                putBoolean(ARG_SHOW_RETRY, showRetryButton)
                // The type is stored by name because the Bundle holds a String. onCreate turns it
                // back into the enum with valueOf.
                putString(ARG_ERROR_TYPE, errorType.name)
            }
            fragment.arguments = args
            fragment.onRetryClickListener = onRetryClick
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)

        arguments?.let {
            errorMessage = it.getString(ARG_ERROR_MESSAGE)
            showRetryButton = it.getBoolean(ARG_SHOW_RETRY, true)
            // A missing argument gives UNKNOWN through the default. A name that matches no
            // constant throws IllegalArgumentException, which is also mapped to UNKNOWN.
            val errorTypeString = it.getString(ARG_ERROR_TYPE, ErrorType.UNKNOWN.name)
            errorType = try {
                ErrorType.valueOf(errorTypeString)
            } catch (e: IllegalArgumentException) {
                ErrorType.UNKNOWN
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set dialog width to 80% of screen width
        dialog?.window?.apply {
            // The width is 80% of the screen, e.g. 1080 px becomes 864 px. The transparent window
            // background leaves only the layout's own background visible.
            val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            setLayout(width, height)
            setBackgroundDrawableResource(android.R.color.transparent)
        }

        // Make dialog cancelable by tapping outside
        dialog?.setCanceledOnTouchOutside(true)
        // Besides tapping outside, this also allows the back key to close the dialog.
        isCancelable = true

        setupUI()
        setupClickListeners()
    }

    /**
     * The retry button shows only when the caller allowed it and errorType.isRetryable is true.
     * A retryable type with showRetryButton false still hides it.
     */
    private fun setupUI() {
        // Set error message
        binding.textErrorMessage.text = errorMessage ?: "An unexpected error occurred. Please try again."

        // Show/hide retry button based on error type and setting, with text based on error type
        if (showRetryButton && errorType.isRetryable) {
            binding.buttonRetry.visibility = android.view.View.VISIBLE
            binding.buttonRetry.text = getRetryButtonText()
        } else {
            binding.buttonRetry.visibility = android.view.View.GONE
        }

        // Set title based on error type
        binding.textErrorTitle.text = getErrorTitle()
    }

    private fun getErrorTitle(): String {
        // This when is exhaustive over ErrorType, so adding a constant requires a title here.
        // getRetryButtonText instead falls back to "Retry".
        return when (errorType) {
            ErrorType.NETWORK -> "Connection Error"
            ErrorType.TIMEOUT -> "Request Timeout"
            ErrorType.SERVER -> "Server Error"
            ErrorType.AUTHENTICATION -> "Authentication Error"
            ErrorType.AUTHORIZATION -> "Permission Error"
            ErrorType.NOT_FOUND -> "Not Found"
            ErrorType.VALIDATION -> "Validation Error"
            ErrorType.SECURITY -> "Security Error"
            ErrorType.MAINTENANCE -> "Service Maintenance"
            ErrorType.RATE_LIMIT -> "Too Many Requests"
            ErrorType.UNKNOWN -> "Error"
        }
    }

    private fun getRetryButtonText(): String {
        return when (errorType) {
            ErrorType.NETWORK -> "Check Connection & Retry"
            ErrorType.TIMEOUT -> "Try Again"
            ErrorType.SERVER -> "Retry"
            ErrorType.MAINTENANCE -> "Try Later"
            ErrorType.RATE_LIMIT -> "Wait & Retry"
            else -> "Retry"
        }
    }

    private fun setupClickListeners() {
        binding.buttonClose.setOnClickListener {
            dismiss()
        }

        binding.buttonRetry.setOnClickListener {
            // The callback runs before dismiss, and nothing happens here if no callback was set.
            onRetryClickListener?.invoke()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the view reference so the fragment does not keep a destroyed view alive.
        _binding = null
    }
}
