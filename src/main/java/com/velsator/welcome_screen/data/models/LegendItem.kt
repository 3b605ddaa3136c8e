/*
 * Pairs a text label with a color Int for a legend.
 */
package com.velsator.welcome_screen.data.models

data class LegendItem(val label: String, val color: Int)
