/*
 * Shows a chart popup naming the month of the highlighted bar, drawn centred above the touched
 * point.
 */
package com.velsator.search.common

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.velsator.search.R

class MonthMarkerView(
    context: Context,
    private val months: List<String>
) : MarkerView(context, R.layout.marker_view) {

    private val tvContent: TextView = findViewById(R.id.tvContent)

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e is BarEntry) {
            // Unlike the axis formatter, x is used as the index without dividing by group width,
            // and 2.7 becomes index 2.
            val barIndex = e.x.toInt()
            // When the index is out of range the text is left as it was, so the previous month
            // stays visible.
            if (barIndex in months.indices) {
                tvContent.text = months[barIndex]
            }
        }
        // Called after the text is set, so the base marker works with the new content.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Shifting left by half the width and up by the full height puts the marker's bottom
        // centre on the point.
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
