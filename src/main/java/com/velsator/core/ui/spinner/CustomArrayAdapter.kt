/*
 * Lists the spinners' strings in the dialog row layout; its filter narrows the rows to those that
 * match the typed search text.
 */
package com.velsator.core.ui.spinner

import android.content.Context
import android.widget.ArrayAdapter
import com.velsator.core.R

class CustomArrayAdapter(
    context: Context,
    items: List<String>
) : ArrayAdapter<String>(context, R.layout.list_item_dialog, R.id.textView, items)
