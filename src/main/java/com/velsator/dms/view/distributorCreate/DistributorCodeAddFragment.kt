/*
 * Lets the user enter a distributor code, request an OTP for it, and confirm it by entering a
 * six-digit OTP spread over six single fields. The code button checks that the code is 2 to 10
 * characters and calls verifyDistributorUsingOTP. The observer of verifyDistributorPhoneNumber
 * then reveals the OTP area, locks the code field and starts a two-minute countdown. The submit
 * button sends the joined OTP together with the code. When submittedOtpResponse succeeds, the
 * dealer mapping list is refreshed and the screen pops. onViewCreated must build editTexts before
 * setupOTPInputs walks over them.
 */
package com.velsator.dms.view.distributorCreate

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.dms.R
import com.velsator.dms.databinding.FragmentDistributorCodeAddBinding
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DistributorCodeAddFragment : Fragment(R.layout.fragment_distributor_code_add) {
    private val binding by viewBinding(FragmentDistributorCodeAddBinding::bind)
    /**
     * activityViewModels returns the instance scoped to the host activity, shared by any fragment
     * of that activity that asks for it the same way.
     */
    private val viewModel: DmsLiteViewModel by activityViewModels()
    /**
     * Built lazily because requireContext only works once the fragment is attached. The same
     * dialog is shown and dismissed by both observers.
     */
    private val progressDialog by lazy { ProgressDialog.create(requireContext()) }
    /**
     * At 1000 ms per tick this gives 120 one-second progress steps.
     */
    private val millisInFuture: Long = 120000 // 2 minutes in milliseconds
    private val countDownInterVal: Long = 1000
    /**
     * Filled by getListOfEditTexts. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editTexts: Array<EditText>
    /**
     * Set from the mobile field of a successful verify response and shown masked by
     * startCountdown.
     */
    var phoneNumber: String = ""

    private var countDownTimer: CountDownTimer? = null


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
        // Must precede setupOTPInputs, which iterates editTexts.
        getListOfEditTexts()
        setupOTPInputs()
        setupObservers()
        // Registered with enabled set to false, so this callback does not handle back presses
        // unless it is enabled later. Its lifetime is bound to the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, false) {
            findNavController().popBackStack()
        }
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return.
            // collectLatest cancels handling of an older state when a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.verifyDistributorPhoneNumber.collectLatest {
                    when (it) {
                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(it.error)
                        }

                        RequestState.Idle -> {}
                        RequestState.Loading -> progressDialog.show()
                        is RequestState.Success -> {
                            progressDialog.dismiss()

                            // Only response code 200 moves to the OTP step. Any other successful
                            // response just closes the dialog with no message.
                            if (it.data.code == 200) {
                                phoneNumber = it.data.mobile
                                binding.otpLayout.isVisible = true
                                binding.etCode.isEnabled = false
                                binding.btnSubmit.isVisible = false
                                startCountdown()
                            }
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.submittedOtpResponse.collectLatest {

                    when (it) {
                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(it.error)
                        }

                        RequestState.Idle -> {}
                        RequestState.Loading -> progressDialog.show()
                        is RequestState.Success -> {
                            // The list is refreshed before popping, so it reflects the newly added
                            // code.
                            viewModel.fetchDealerMappingList()
                            progressDialog.dismiss()
                            toastySuccess(getString(R.string.distributor_code_add_success))
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }

    private fun validateOtp(): Boolean {
        // Joins the trimmed text of the six fields in array order, e.g. "1","2","","","","" gives
        // "12".
        val otp = editTexts.joinToString(separator = "") { it.text.toString().trim() }
        // Only the total length is checked: "12" (length 2) is rejected, while six or more
        // characters pass.
        if (otp.length < 6) {
            toastyError(getString(R.string.enter_valid_otp))
            return false
        }
        return true
    }

    private fun initListener() {
        binding.apply {
            btnBack.setBounceClickListener {
                onBackPressed(it)
            }
            etCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    if (p0.toString().isNotEmpty()) {
                        // Live feedback as the user types: "A" shows the length error, "AB" clears
                        // it. An emptied field clears it too, so a blank field shows no error.
                        if (p0.toString().length in 2..10) {
                            tlCode.error =null
                        } else {
                            tlCode.error = getString(R.string.code_length_validation_error)
                            return
                        }
                    }else{
                        tlCode.error = null
                    }

                }
            })

            resendButton.setBounceClickListener {
                // Sends the untrimmed code text and restarts the countdown at once, without
                // waiting for the response.
                viewModel.verifyDistributorUsingOTP(binding.etCode.text.toString())
                startCountdown()
            }
            submitButton.setBounceClickListener {
                if (validateOtp()) {
                    viewModel.submitOtp(
                        otp = editTexts.joinToString(separator = "") { it.text.toString().trim() },
                        distributorCode = binding.etCode.text.toString().trim()
                    )
                }
            }
            btnSubmit.setBounceClickListener {
                when {
                    binding.etCode.text.toString().isEmpty() -> {
                        toastyError(getString(R.string.enter_distributor_code))
                        return@setBounceClickListener
                    }

                    // Length is measured on the trimmed text, which is what gets sent.
                    binding.etCode.text.toString().trim().length in 2..10 ->
                        viewModel.verifyDistributorUsingOTP(
                            binding.etCode.text.toString().trim()
                        )

                    else -> toastyError(getString(R.string.code_length_validation_error))
                }
            }

        }
    }

    private fun setupView() {

    }

    private fun maskPhoneNumber(number: String): String {
        // Takes first 3 digits and last 3 digits, replaces middle with asterisks
        val start = number.substring(0, 3)
        // For "9876543210": "987" + 4 asterisks + "210" gives "987****210".
        val asterisks = "*".repeat(number.length - 6)
        val lastThree = number.takeLast(3)

        return start + asterisks + lastThree
    }

    fun startCountdown() {
        binding.apply {
            resendButton.isEnabled = false
            resendButton.visibility = View.GONE
            // Max and progress are both 120, so the bar starts full and drains one step per tick.
            progressIndicator.max = (millisInFuture / 1000).toInt()
            progressIndicator.progress = (millisInFuture / 1000).toInt()
            phoneNumberText.text = getString(R.string.sent_otp_to_number,maskPhoneNumber(phoneNumber))

            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(millisInFuture, countDownInterVal) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division floors, so 119500 ms shows 119.
                    val secondsLeft = (millisUntilFinished / 1000).toInt()
                    progressIndicator.progress = secondsLeft
                    timerText.text = "$secondsLeft sec"
                }

                // Progress is set to 0 here because the last onTick may not land on zero. The
                // resend button is only shown and enabled again after the full two minutes.
                override fun onFinish() {
                    timerText.text = getString(R.string.resend)
                    progressIndicator.progress = 0
                    resendButton.isEnabled = true
                    resendButton.visibility = View.VISIBLE
                }
            }.start()
        }
    }

    private fun setupOTPInputs() {

        for (i in editTexts.indices) {
            editTexts[i].addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Typing one character moves focus to the next field, and clearing a field
                    // moves it back. The last field never advances and the first never retreats.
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
        // Array order sets the digit order of the OTP that is joined for validation and
        // submission.
        editTexts = arrayOf(
            binding.et1,
            binding.et2,
            binding.et3,
            binding.et4,
            binding.et5,
            binding.et6
        )
    }
}
