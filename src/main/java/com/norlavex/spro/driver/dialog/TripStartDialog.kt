/*
 * Shows a full-screen, title-less dialog for starting a trip from the dialog_start_trip layout,
 * with a start_trip button and a cancel button that cancels it. The fragment lifecycle calls these
 * methods in order: onCreate sets the style, onCreateDialog inflates DialogStartTripBinding and
 * builds the AlertDialog around it, and onCreateView calls init.
 */
package com.norlavex.spro.driver.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.norlavex.spro.R
import com.norlavex.spro.databinding.DialogStartTripBinding

class TripStartDialog : DialogFragment() {

    private lateinit var binding: DialogStartTripBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var style: Int = DialogFragment.STYLE_NO_TITLE
        var theme: Int = android.R.style.Theme_Material_Light_NoActionBar_Fullscreen
        setStyle(style, theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Turns off dismissal by back press or by touching outside, which leaves the buttons as
        // the way to close it.
        dialog?.setCancelable(false)

        init()
        return null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no attached activity there is no context for the builder, so the elvis throws
        // IllegalStateException.
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            // Get the layout inflater
            val inflater = requireActivity().layoutInflater;
            // Inflating with a null parent means the layout's root layout parameters are ignored.
            binding = DialogStartTripBinding.inflate(inflater)
            builder
                .setView(binding.root)
                // Add action buttons
                .setPositiveButton(R.string.start_trip) { dialog, id ->

                }
                .setNegativeButton(R.string.cancel) { dialog, id ->
                    getDialog()?.cancel()
                }
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }


    private fun init() {

    }

}
