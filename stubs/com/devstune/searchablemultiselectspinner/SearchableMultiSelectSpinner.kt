// Stand-in for devstune searchablemultiselectspinner, which no registry serves: a dialog listing the items with check boxes and a search box, returning the checked items.
package com.devstune.searchablemultiselectspinner

import android.app.Activity
import android.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView

/** One choice: the shown text and the caller's code for it; isSelected keeps the tick between showings. */
class SearchableItem(var text: String, var code: String) {
    var isSelected: Boolean = false

    override fun toString(): String = text
}

interface SelectionCompleteListener {
    fun onCompleteSelection(selectedItems: ArrayList<SearchableItem>)
}

object SearchableMultiSelectSpinner {

    /** Shows the items; the search box narrows the list by text, the positive button hands over the ticked items. */
    fun show(
        activity: Activity,
        title: String,
        positiveText: String,
        items: MutableList<SearchableItem>,
        listener: SelectionCompleteListener
    ) {
        val search = EditText(activity).apply { hint = "Search" }
        val list = ListView(activity).apply { choiceMode = ListView.CHOICE_MODE_MULTIPLE }
        val shown = ArrayList(items)
        val adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_multiple_choice, shown)
        list.adapter = adapter
        fun refreshTicks() {
            for (i in shown.indices) list.setItemChecked(i, shown[i].isSelected)
        }
        list.setOnItemClickListener { _, _, position, _ ->
            shown[position].isSelected = list.isItemChecked(position)
        }
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString().orEmpty().trim()
                shown.clear()
                shown.addAll(items.filter { it.text.contains(query, ignoreCase = true) })
                adapter.notifyDataSetChanged()
                refreshTicks()
            }
        })
        refreshTicks()
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(search)
            addView(list)
        }
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setView(content)
            .setPositiveButton(positiveText) { _, _ ->
                listener.onCompleteSelection(ArrayList(items.filter { it.isSelected }))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
