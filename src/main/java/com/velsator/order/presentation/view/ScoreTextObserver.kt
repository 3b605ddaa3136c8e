/*
 * Suspends while collecting the view model's scoreText and hands each value to ScoreTextCollector.
 */
package com.velsator.order.presentation.view

internal class ScoreTextObserver(private val fragment: OutletTypeTabFragment) {
    suspend fun observe() {
        fragment.viewModel.scoreText.collect(ScoreTextCollector(fragment))
    }
}
