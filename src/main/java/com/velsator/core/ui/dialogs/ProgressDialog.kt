/*
 * A small blocking loader shown while a request runs. It cannot be cancelled by the user unless
 * setCancelable(true) is called, and has no title or window background of its own.
 */
package com.velsator.core.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.velsator.core.R

class ProgressDialog(context: Context) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_custom_loader)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
    }

    class Builder(private val context: Context) {
        fun build(): ProgressDialog = ProgressDialog(context)
    }

    companion object {
        fun create(context: Context): ProgressDialog = Builder(context).build()
    }
}
