/*
 * A day, month and year picker for a stock item's expiry date. It opens on today's date, keeps the
 * day within the chosen month's length, and hands the picked date as "yyyy-MM-dd" to the callback
 * given to newInstance when OK is pressed; Cancel and Close dismiss without a date.
 */
package com.velsator.work_note.view.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.velsator.work_note.databinding.DialogCustomDatePickerBinding
import java.util.Calendar
import java.util.Locale

class CustomDatePickerDialog : DialogFragment() {

    private var onDateSelected: ((String) -> Unit)? = null
    private var _binding: DialogCustomDatePickerBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogCustomDatePickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val today = Calendar.getInstance()
        val year = today.get(Calendar.YEAR)
        binding.numberPickerYear.minValue = year - 1
        binding.numberPickerYear.maxValue = year + 10
        binding.numberPickerYear.value = year
        binding.numberPickerMonth.minValue = 1
        binding.numberPickerMonth.maxValue = 12
        binding.numberPickerMonth.value = today.get(Calendar.MONTH) + 1
        binding.numberPickerDay.minValue = 1
        updateDayRange()
        binding.numberPickerDay.value = today.get(Calendar.DAY_OF_MONTH)
        binding.numberPickerMonth.setOnValueChangedListener { _, _, _ -> updateDayRange() }
        binding.numberPickerYear.setOnValueChangedListener { _, _, _ -> updateDayRange() }
        binding.buttonOk.setOnClickListener {
            onDateSelected?.invoke(
                String.format(
                    Locale.ENGLISH, "%04d-%02d-%02d",
                    binding.numberPickerYear.value, binding.numberPickerMonth.value, binding.numberPickerDay.value
                )
            )
            dismiss()
        }
        binding.buttonCancel.setOnClickListener { dismiss() }
        binding.buttonClose.setOnClickListener { dismiss() }
    }

    // The last day follows the month and, for February, the year: 2024-02 allows 29, 2025-02 28.
    private fun updateDayRange() {
        val calendar = Calendar.getInstance().apply {
            clear()
            set(binding.numberPickerYear.value, binding.numberPickerMonth.value - 1, 1)
        }
        binding.numberPickerDay.maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(onDateSelected: (String) -> Unit) = CustomDatePickerDialog().apply {
            this.onDateSelected = onDateSelected
        }
    }
}
