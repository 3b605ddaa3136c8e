/*
 * Links a distributor code to the user in two steps, both going through the activity-scoped DmsVM.
 * A 2 to 10 character code first requests verification. A 200 response shows six OTP boxes, locks
 * the code field and starts a two-minute resend countdown. Submit joins the boxes and sends them
 * with the code, and any submit response shows a success toast and leaves the screen. A stored
 * language choice is collected for the view's life and relabels the buttons and prompt.
 */
package com.norlavex.spro.dmsAdvance.view.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentDmsDistributorCodeAddFragmentBinding
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.changeLanguage
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.datastore.store
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n")
class DmsDistributorCodeAddFragment : Fragment(R.layout.fragment_dms_distributor_code_add_fragment) {

    private val binding: FragmentDmsDistributorCodeAddFragmentBinding by viewBinding(
        FragmentDmsDistributorCodeAddFragmentBinding::bind
    )

    /**
     * Because this view model is scoped to the activity and LiveData replays its latest value to
     * new observers, a response stored earlier is delivered again when this view is recreated.
     */
    private val viewModel: DmsVM by activityViewModels()

    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog.create(requireContext())
    }

    /**
     * 120000 ms ticked every 1000 ms gives the 120 steps that match progressIndicator's max in
     * startCountdown.
     */
    private val millisInFuture: Long = 120000
    private val countDownInterVal = 1000L

    /**
     * Filled from a successful verification response and shown masked by startCountdown.
     */
    private var phoneNumber = ""

    private var codeSent = false

    private var otpSubmitted = false

    private var countDownTimer: CountDownTimer? = null

    /**
     * Holds the six OTP boxes in order. It is assigned in getListOfEditTexts, so reading it
     * earlier throws.
     */
    lateinit var editTexts: Array<EditText>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        initListener()
        getListOfEditTexts()
        // setupOTPInputs walks editTexts, so it must run after getListOfEditTexts.
        setupOTPInputs()
        setupObservers()
        // The callback is bound to the view lifecycle, so it is removed when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

    private fun setupObservers() {
        viewModel.verifyDistributorPhoneNumber.observe(viewLifecycleOwner) {
            if (it != null && codeSent) {
                // Only code 200 moves on to OTP entry. Any other response leaves the form as it
                // is.
                if (it.code == 200) {
                    phoneNumber = it.mobile
                    binding.otpLayout.visibility=View.VISIBLE
                    // Locking the field keeps resend and submit using the code that was verified.
                    binding.etCode.isEnabled = false
                    binding.btnSubmit.visibility=View.GONE
                    startCountdown()
                }
            }
        }

        // The emitted value is not inspected, so every emission counts as success.
        viewModel.submittedOtpResponse.observe(viewLifecycleOwner) {
            if (!otpSubmitted) return@observe
            otpSubmitted = false
            toastySuccess(this, getString(R.string.distributor_code_added_successfully))
            findNavController().popBackStack()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Stored language, falling back to "en" when missing or unreadable
            store.repo.readStringFlow("selected_language")
                .map { it ?: "en" }
                .catch { exception ->
                    loge("DataStore Error reading key 'selected_language': ${exception.message}")
                    emit("en")
                }
                .collect { languageCode ->
                    changeLanguage(requireContext(), languageCode)
                    updateViewsForLocale()
                }
        }
    }
    /**
     * Text set at inflation does not follow a later locale change, so each label is fetched again
     * after changeLanguage.
     */
    fun updateViewsForLocale() {
        binding.btnSubmit.text = getString(R.string.submit_code)
        binding.resendButton.text=getString(R.string.resend)
        binding.submitButton.text=getString(R.string.submit)
        binding.otpText.text=getString(R.string.please_enter_the_6_digits_otp_sent_to_your_registered_number)

    }
    private fun validateOtp(): Boolean {
        // Trimmed box contents are joined, so boxes "1","2","","4","5","6" give "12456", whose
        // length 5 fails. Only the length is checked.
        val code = editTexts.joinToString(separator = "") { it.text.toString().trim() }
        if (code.length < 6) {
            toastyError(this, getString(R.string.please_enter_valid_otp))
            return false
        }
        return true
    }

    private fun initListener() {

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The error shows only for non-empty text outside 2 to 10 characters. "A" gets the
                // error, and both "" and "AB" clear it.
                if (s.toString().isNotEmpty() && (s.toString().length < 2 || s.toString().length > 10)) {
                    binding.tlCode.error = getString(R.string.code_length_should_between_2_to_10_digits)
                }else{
                    binding.tlCode.error=null
                }
            }

        })

        binding.resendButton.setBounceClickListener {
            // This resends without waiting for a response and restarts the countdown at once.
            codeSent = true
            viewModel.verifyDistributorUsingOTP(
                requireContext(),
                binding.etCode.text.toString()
            )
            startCountdown()
        }

        binding.submitButton.setBounceClickListener {
            if (validateOtp()) {
                otpSubmitted = true
                viewModel.submitOtp(
                    requireContext(),
                    editTexts.joinToString(separator = "") { it.text.toString().trim() }, binding.etCode.text.toString().trim()
                )
            }
        }

        binding.btnSubmit.setBounceClickListener {
            // The length is measured before trimming but the trimmed text is sent, so "  AB "
            // (length 5) passes and sends "AB".
            if (binding.etCode.text.toString().isEmpty()) {
                toastyError(this, getString(R.string.please_enter_distributor_code))
            } else if ((binding.etCode.text.toString().length >= 2 && binding.etCode.text.toString().length <= 10)) {
                codeSent = true
                viewModel.verifyDistributorUsingOTP(
                    requireContext(),
                    binding.etCode.text.toString().trim()
                )
            } else {
                toastyError(this, getString(R.string.code_length_should_between_2_to_10_digits))
            }
        }
    }
    /**
     * Keeps the first and last three characters, so "12345678901" becomes "123*****901". It
     * expects at least six characters, because fewer make substring or repeat throw.
     */
    private fun maskPhoneNumber(number: String): String {
        val firstThree = number.substring(0, 3)
        val lastThree = number.takeLast(3)
        val maskedMiddle = "*".repeat(number.length - 6)
        return firstThree + maskedMiddle + lastThree
    }

    @SuppressLint("SetTextI18n")
    private fun startCountdown() {
        // The timer keeps this binding instance until it is cancelled
        val binding = this.binding
        binding.resendButton.isEnabled = false
        binding.resendButton.visibility = View.GONE
        // The progress bar counts seconds, so max and the starting value equal millisInFuture
        // divided by 1000.
        binding.progressIndicator.max = 120
        binding.progressIndicator.progress = 120
        binding.phoneNumberText.text = getString(R.string.we_have_sent_an_otp_to,maskPhoneNumber(phoneNumber))

        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterVal) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the value, so 119500 ms left shows "119 sec".
                val seconds = (millisUntilFinished / 1000).toInt()
                binding.progressIndicator.progress = seconds
                binding.timerText.text = "$seconds sec"
            }

            // The resend button comes back only when the timer ends.
            override fun onFinish() {
                binding.timerText.text = getString(R.string.resend)
                binding.progressIndicator.progress = 0
                binding.resendButton.isEnabled = true
                binding.resendButton.visibility = View.VISIBLE
            }
        }.start()
    }

    private fun setupOTPInputs() {
        for (i in editTexts.indices) {
            editTexts[i].addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Typing one character moves focus to the next box, except in the last box.
                    // Clearing a box moves focus back, except in the first. For example, a digit
                    // typed at index 2 focuses index 3.
                    if (s?.length == 1 && i < editTexts.size - 1) {
                        editTexts[i + 1].requestFocus()
                    } else if (s?.length == 0 && i > 0) {
                        editTexts[i - 1].requestFocus()
                    }
                }
            })
        }
    }

    private fun getListOfEditTexts() {
        editTexts = arrayOf(binding.et1, binding.et2, binding.et3, binding.et4, binding.et5, binding.et6)
    }

    private fun setupView() {
    }
}
