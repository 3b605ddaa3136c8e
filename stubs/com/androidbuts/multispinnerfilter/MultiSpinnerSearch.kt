// Stand-in for androidbuts' multispinnerfilter library (com.androidbuts.multispinnerfilter), which no registry serves:
// the searchable multi-choice spinner view, here a plain spinner.
package com.androidbuts.multispinnerfilter

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

class MultiSpinnerSearch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSpinner(context, attrs)
