// Stand-in for toptoche searchablespinner, which no registry serves: a spinner whose tap opens a list of its
// adapter's items with a search box; picking one selects it.
package com.toptoche.searchablespinnerlibrary

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.widget.AppCompatSpinner

class SearchableSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSpinner(context, attrs) {

    override fun performClick(): Boolean {
        val all = (0 until (adapter?.count ?: 0)).map { it to adapter.getItem(it).toString() }
        val shown = ArrayList(all)
        val names = ArrayAdapter(context, android.R.layout.simple_list_item_1, shown.map { it.second }.toMutableList())
        val search = EditText(context).apply { hint = "Search" }
        val list = ListView(context).apply { adapter = names }
        val dialog = AlertDialog.Builder(context)
            .setView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; addView(search); addView(list) })
            .create()
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                shown.clear()
                shown.addAll(all.filter { it.second.contains(s.toString().trim(), ignoreCase = true) })
                names.clear()
                names.addAll(shown.map { it.second })
            }
        })
        list.setOnItemClickListener { _, _, position, _ ->
            setSelection(shown[position].first)
            dialog.dismiss()
        }
        dialog.show()
        return true
    }
}
