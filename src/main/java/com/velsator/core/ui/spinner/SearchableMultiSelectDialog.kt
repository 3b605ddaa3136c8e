/*
 * A dialog listing items with check marks and a search box. Items for which isSelected answers
 * true start ticked; the search narrows the rows by their text. OK hands the ticked items, in list
 * order, to onConfirm and closes; Cancel closes without a change.
 */
package com.velsator.core.ui.spinner

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.velsator.core.R
import com.velsator.core.ui.adapter.SearchableMultiSelectAdapter
import com.velsator.core.utils.setBounceClickListener

class SearchableMultiSelectDialog<T>(
    context: Context,
    private val title: String,
    private val items: List<T>,
    private val itemToString: (T) -> String,
    private val isSelected: (T) -> Boolean,
    private val onConfirm: (List<T>) -> Unit
) : Dialog(context) {

    private val selectedItems: MutableSet<T> = items.filter(isSelected).toMutableSet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_multiple_search_spinner)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        findViewById<TextView>(R.id.title).text = title
        val adapter = SearchableMultiSelectAdapter(context, items, itemToString, selectedItems)
        findViewById<ListView>(R.id.listView).adapter = adapter
        findViewById<EditText>(R.id.searchEditText).doAfterTextChanged { text ->
            val query = text.toString().trim()
            adapter.updateItems(items.filter { itemToString(it).contains(query, ignoreCase = true) })
        }
        findViewById<TextView>(R.id.btnPositive).setBounceClickListener {
            onConfirm(items.filter { it in selectedItems })
            dismiss()
        }
        findViewById<TextView>(R.id.btnNegative).setBounceClickListener { dismiss() }
    }
}
