/*
 * Shows a dialog with six NumberPickers (month, day, year, 12-hour hour, minute and AM/PM) and
 * returns the chosen moment as a yyyy-MM-dd'T'HH:mm:ss string. newInstance stores the optional
 * starting string in the arguments, and onCreate parses it into initialDateTime. onCreateDialog
 * then binds the layout and seeds the pickers from that Calendar. OK rebuilds a Calendar from the
 * picker values and formats it with the same pattern. It passes the string to the callback and
 * closes the dialog.
 */
package com.velsator.visitor_request.presentation.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.velsator.visitor_request.R
import com.velsator.visitor_request.databinding.DialogCustomDatetimePickerBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CustomDateTimePickerDialog : DialogFragment() {

    private var _binding: DialogCustomDatetimePickerBinding? = null
    /**
     * This is valid only after onCreateDialog assigns _binding and before onDestroyView clears it.
     * Reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * This is set only by newInstance and is not stored in the arguments. A dialog recreated by
     * the system therefore has none, and OK only dismisses.
     */
    private var onDateTimeSelectedListener: ((String) -> Unit)? = null
    /**
     * This defaults to the current time. onCreate may replace it, and setupNumberPickers reads it
     * to set the starting picker values.
     */
    private var initialDateTime: Calendar = Calendar.getInstance()

    companion object {
        private const val ARG_INITIAL_DATE_TIME = "arg_initial_date_time"

        /**
         * Create a new instance of CustomDateTimePickerDialog
         * @param initialDateTime Initial date time in ISO format (yyyy-MM-dd'T'HH:mm:ss) or null for current time
         * @param onDateTimeSelected Callback when user selects date and time
         */
        fun newInstance(
            initialDateTime: String? = null,
            onDateTimeSelected: ((String) -> Unit)? = null
        ): CustomDateTimePickerDialog {
            return CustomDateTimePickerDialog().apply {
                arguments = Bundle().apply {
                    // A null value is stored as-is, so onCreate skips parsing and keeps the
                    // current time.
                    putString(ARG_INITIAL_DATE_TIME, initialDateTime)
                }
                onDateTimeSelectedListener = onDateTimeSelected
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Parse initial date time if provided
        arguments?.getString(ARG_INITIAL_DATE_TIME)?.let { dateTimeString ->
            try {
                // This pattern matches the one in getSelectedDateTime, so a string the dialog
                // returned can be passed back in as the starting value.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                val date = dateFormat.parse(dateTimeString)
                if (date != null) {
                    initialDateTime.time = date
                }
            } catch (e: Exception) {
                // Text that fails to parse falls back to the current time instead of failing the
                // dialog.
                initialDateTime = Calendar.getInstance()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())

        // The title feature must be removed before setContentView, so this call comes first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The view is inflated without a parent, so the layout's root size is not applied. The
        // show listener sets the window width instead.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_datetime_picker, null)
        _binding = DialogCustomDatetimePickerBinding.bind(view)
        dialog.setContentView(view)
        dialog.setCancelable(true)

        // Set dialog size
        dialog.setOnShowListener {
            // The width is 90% of the screen and the height wraps the content, e.g. a 1080 px wide
            // screen gives 972 px.
            val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
            dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Both setup calls need binding, so they must run after _binding is assigned.
        setupNumberPickers()
        setupClickListeners()

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupNumberPickers() {
        // Setup Month Picker (0-11)
        binding.numberPickerMonth.apply {
            minValue = 0
            maxValue = 11
            // NumberPicker shows displayedValues[value - minValue], so the 12 labels cover 0..11.
            // This matches Calendar.MONTH, which counts from 0.
            displayedValues = arrayOf("Jan", "Feb", "Mar", "Apr", "May", "Jun",
                "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
            value = initialDateTime.get(Calendar.MONTH)
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }

        // Setup Day Picker (1-31)
        binding.numberPickerDay.apply {
            minValue = 1
            // The range is 1..31 for every month. See getSelectedDateTime for how a day past the
            // month's end is handled.
            maxValue = 31
            value = initialDateTime.get(Calendar.DAY_OF_MONTH)
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }

        // Setup Year Picker (current year + 2 years)
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        binding.numberPickerYear.apply {
            // Only the current year and the next two can be chosen.
            minValue = currentYear
            maxValue = currentYear + 2
            value = initialDateTime.get(Calendar.YEAR)
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }

        // Setup Hour Picker (1-12)
        binding.numberPickerHour.apply {
            minValue = 1
            maxValue = 12
            // For example, HOUR_OF_DAY 15 shows as 3, and the AM/PM picker below shows PM.
            value = convert24To12Hour(initialDateTime.get(Calendar.HOUR_OF_DAY))
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }

        // Setup Minute Picker (00-59)
        binding.numberPickerMinute.apply {
            minValue = 0
            maxValue = 59
            value = initialDateTime.get(Calendar.MINUTE)
            // This pads the minute to two digits, e.g. 5 shows as "05".
            setFormatter { i -> String.format("%02d", i) }
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }

        // Setup AM/PM Picker
        binding.numberPickerAmpm.apply {
            minValue = 0
            maxValue = 1
            displayedValues = arrayOf("AM", "PM")
            // 0 means AM and 1 means PM. getSelectedDateTime treats value 1 as PM.
            value = if (initialDateTime.get(Calendar.AM_PM) == Calendar.AM) 0 else 1
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }
    }

    private fun setupClickListeners() {
        binding.buttonClose.setOnClickListener {
            dismiss()
        }

        binding.buttonCancel.setOnClickListener {
            dismiss()
        }

        binding.buttonOk.setOnClickListener {
            val selectedDateTime = getSelectedDateTime()
            // The callback runs before dismiss, while the dialog is still attached.
            onDateTimeSelectedListener?.invoke(selectedDateTime)
            dismiss()
        }
    }

    private fun getSelectedDateTime(): String {
        val month = binding.numberPickerMonth.value
        val day = binding.numberPickerDay.value
        val year = binding.numberPickerYear.value
        val hour12 = binding.numberPickerHour.value
        val minute = binding.numberPickerMinute.value
        val isPM = binding.numberPickerAmpm.value == 1

        // Every field down to the millisecond is set, so nothing left over from the current time
        // reaches the result. The default Calendar is lenient, so a day past the month's end
        // carries forward, e.g. Apr 31 becomes May 1.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, day)
            set(Calendar.HOUR_OF_DAY, convert12To24Hour(hour12, isPM))
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // Format to ISO format: yyyy-MM-dd'T'HH:mm:ss
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        return dateFormat.format(calendar.time)
    }

    /**
     * This maps the hour picker and AM/PM picker back to HOUR_OF_DAY, e.g. 12 AM gives 0 and 7 PM
     * gives 19.
     */
    private fun convert12To24Hour(hour12: Int, isPM: Boolean): Int {
        return when {
            hour12 == 12 && !isPM -> 0  // 12 AM = 0
            hour12 == 12 && isPM -> 12  // 12 PM = 12
            isPM -> hour12 + 12         // 1 PM = 13, 2 PM = 14, etc.
            else -> hour12              // 1 AM = 1, 2 AM = 2, etc.
        }
    }

    /**
     * This is the reverse of convert12To24Hour. It only gives the 1..12 hour; setupNumberPickers
     * reads AM or PM separately from Calendar.AM_PM.
     */
    private fun convert24To12Hour(hour24: Int): Int {
        return when {
            hour24 == 0 -> 12           // 00:xx = 12 AM
            hour24 in 1..12 -> hour24   // 01:xx - 12:xx = 1-12
            else -> hour24 - 12         // 13:xx - 23:xx = 1-11 PM
        }
    }
}
