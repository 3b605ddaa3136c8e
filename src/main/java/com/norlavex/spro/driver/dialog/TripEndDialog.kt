/*
 * Full-screen, untitled, non-cancelable dialog fragment for ending a trip, built on the
 * dialog_end_trip layout. onCreate sets the style before any dialog exists, and onCreateDialog
 * inflates the view binding, runs init and builds an AlertDialog around it with End Trip and
 * cancel buttons. onCreateView only configures the dialog window.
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
import com.norlavex.spro.databinding.DialogEndTripBinding

class TripEndDialog : DialogFragment() {

    /**
     * Assigned in onCreateDialog, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogEndTripBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var style: Int = DialogFragment.STYLE_NO_TITLE
        var theme: Int = android.R.style.Theme_Material_Light_NoActionBar_Fullscreen
        // setStyle only affects a dialog created after it, so it has to run here in onCreate.
        setStyle(style, theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window features can only be requested before the window gets content, so this comes
        // before any view is returned.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(false)

        return null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            // Get the layout inflater
            val inflater = requireActivity().layoutInflater;
            binding = DialogEndTripBinding.inflate(inflater)
            init()
            builder
                .setView(binding.root)
                // Add action buttons
                .setPositiveButton("End Trip") { dialog, id ->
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
