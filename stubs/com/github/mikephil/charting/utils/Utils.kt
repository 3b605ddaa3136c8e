// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay), which no registry serves: points, highlights and colour lists.
package com.github.mikephil.charting.utils

class MPPointF(var x: Float = 0f, var y: Float = 0f)

object ColorTemplate {
    @JvmField
    val COLORFUL_COLORS = intArrayOf(
        0xFFC12552.toInt(), 0xFFFF6600.toInt(), 0xFFF5C700.toInt(), 0xFF6A961F.toInt(), 0xFFB36435.toInt()
    )
}
