// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay), which no registry serves: the highlighted value.
package com.github.mikephil.charting.highlight

class Highlight(val x: Float = 0f, val y: Float = 0f, val dataSetIndex: Int = 0)
