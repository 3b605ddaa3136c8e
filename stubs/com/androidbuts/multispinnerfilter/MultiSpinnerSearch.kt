// Stand-in for androidbuts multispinnerfilter, which no registry serves: a spinner-like view that opens a searchable
// list with check boxes and hands the listener every item, each with its ticked state.
package com.androidbuts.multispinnerfilter

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.widget.AppCompatTextView

/** One choice: its id, its shown name and whether it is ticked. */
class KeyPairBoolData {
    var id: Long = 0
    var name: String = ""
    var isSelected: Boolean = false

    override fun toString(): String = name
}

interface MultiSpinnerListener {
    fun onItemsSelected(items: List<KeyPairBoolData>)
}

class MultiSpinnerSearch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private var items: List<KeyPairBoolData> = emptyList()
    private var listener: MultiSpinnerListener? = null

    init {
        setOnClickListener { showChoices() }
        showSelection()
    }

    fun setItems(items: List<KeyPairBoolData>, listener: MultiSpinnerListener) {
        this.items = items
        this.listener = listener
        showSelection()
    }

    private fun showSelection() {
        text = items.filter { it.isSelected }.joinToString { it.name }.ifEmpty { "Select" }
    }

    /** The search box narrows the list by name; OK hands the listener all items with their ticks. */
    private fun showChoices() {
        val search = EditText(context).apply { hint = "Search" }
        val list = ListView(context).apply { choiceMode = ListView.CHOICE_MODE_MULTIPLE }
        val shown = ArrayList(items)
        val adapter = ArrayAdapter(context, android.R.layout.simple_list_item_multiple_choice, shown)
        list.adapter = adapter
        fun tick() = shown.forEachIndexed { i, item -> list.setItemChecked(i, item.isSelected) }
        list.setOnItemClickListener { _, _, position, _ -> shown[position].isSelected = list.isItemChecked(position) }
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                shown.clear()
                shown.addAll(items.filter { it.name.contains(s.toString().trim(), ignoreCase = true) })
                adapter.notifyDataSetChanged()
                tick()
            }
        })
        tick()
        AlertDialog.Builder(context)
            .setView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; addView(search); addView(list) })
            .setPositiveButton(android.R.string.ok) { _, _ ->
                showSelection()
                listener?.onItemsSelected(items)
            }
            .show()
    }
}
