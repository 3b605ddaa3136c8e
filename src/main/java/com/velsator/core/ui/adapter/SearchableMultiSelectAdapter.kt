/*
 * Shows items as rows, each with a text label and a checkbox image, and lets the user tick several
 * of them. Row text comes from itemToString. The ticked state lives in the selectedItems set,
 * which the caller passes in and keeps. A row click adds or removes its item in that set and swaps
 * the image at once, so the caller reads the choice straight from the set.
 */
package com.velsator.core.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.velsator.core.R
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toJson

class SearchableMultiSelectAdapter<T>(
    private val context: Context,
    private var items: List<T>,
    private val itemToString: (T) -> String,
    private val selectedItems: MutableSet<T>
) : ArrayAdapter<T>(context, R.layout.list_item_multiple_select, items) {

    /**
     * Keeps the given list reference and redraws the rows. The selection set is left as it is, so
     * items that are no longer in the list stay selected.
     */
    fun updateItems(newItems: List<T>) {
        items = newItems
        notifyDataSetChanged()
    }

    // Count follows the list set by updateItems, not the one given to the superclass
    override fun getCount(): Int = items.size

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled row when one is given, otherwise inflates a new one. Views are looked
        // up on every call, which is why the lint warning is suppressed.
        val view = convertView ?: LayoutInflater.from(context).inflate(
            R.layout.list_item_multiple_select,
            parent,
            false
        )
        val parent = view.findViewById<ConstraintLayout>(R.id.parent)
        val checkBox = view.findViewById<ImageView>(R.id.ivCheckBox)
        val textView = view.findViewById<TextView>(R.id.itemTextView)
        // Position stays below items.size because getCount reads the same list.
        val item = items[position]
        textView.text = itemToString(item)
        selectedItems.toJson().loge("SearchableMultiSelectAdapter: selectedItems")
        // Set checkbox state
        if (selectedItems.contains(item)) {
            checkBox.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.checkbox
                )
            )
        } else {
            checkBox.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.unchecked
                )
            )
        }
        // Toggle selection on click
        parent.setBounceClickListener {
            // Membership uses the item's equals and hashCode, so items that compare equal share
            // one tick.
            if (selectedItems.contains(item)) {
                selectedItems.remove(item)
                checkBox.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.unchecked
                    )
                )
            } else {
                selectedItems.add(item)
                checkBox.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.checkbox
                    )
                )
            }
        }

        return view
    }
}
