/*
 * Sets the score text state from a visit count and an outlet list.
 */
package com.velsator.order.presentation.viewmodels

import com.velsator.order.presentation.models.Outlet

/**
 * Updates the score text based on total visits vs. total outlets.
 */
fun OrderViewModel.updateScoreText(totalVisitCount: Int, updatedOutlets: List<Outlet>) {
    // Only the list size counts, e.g. 3 visits and 8 outlets gives "Score: 3/8".
    _scoreText.value = "Score: $totalVisitCount/${updatedOutlets.size}"
}
