// Stand-in for the BubbleTabBar view of io.ak1 bubbletabbar, which no registry serves: a row of tabs from the menu named by app:bubbletab_menuResource, with the listener and selection the code calls.
package io.ak1

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.MenuInflater
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

/** One tab per menu item, with the item's id; tapping a tab selects it and tells the listener. */
class BubbleTabBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var listener: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        val menuRes = attrs?.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "bubbletab_menuResource", 0) ?: 0
        if (menuRes != 0) {
            val menu = PopupMenu(context, this).menu
            MenuInflater(context).inflate(menuRes, menu)
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                addView(TextView(context).apply {
                    id = item.itemId
                    text = item.title
                    gravity = Gravity.CENTER
                    setPadding(24, 16, 24, 16)
                    setOnClickListener { setSelected(indexOfChild(this), true) }
                }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            setSelected(0, false)
        }
    }

    fun addBubbleListener(onBubbleClick: (Int) -> Unit) {
        listener = onBubbleClick
    }

    fun setSelected(position: Int, callListener: Boolean = true) {
        for (i in 0 until childCount) {
            val tab = getChildAt(i) as TextView
            tab.isSelected = i == position
            tab.setTypeface(null, if (i == position) Typeface.BOLD else Typeface.NORMAL)
        }
        if (callListener && position in 0 until childCount) listener?.invoke(getChildAt(position).id)
    }

    /** Selects the tab of the menu item with this id. */
    fun setSelectedWithId(id: Int, callListener: Boolean = true) {
        setSelected(indexOfChild(findViewById(id)), callListener)
    }
}
