/*
 * An EditText whose text can only be typed: copy, cut and paste are refused, so a note cannot be
 * pasted in from elsewhere.
 */
package com.velsator.core.ui.edittext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class NoCopyPasteEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onTextContextMenuItem(id: Int): Boolean = when (id) {
        android.R.id.copy, android.R.id.cut, android.R.id.paste, android.R.id.pasteAsPlainText -> false
        else -> super.onTextContextMenuItem(id)
    }
}
