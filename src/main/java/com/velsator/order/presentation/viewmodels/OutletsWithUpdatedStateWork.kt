/*
 * Recomputes visit status and distance for every outlet in a successful outlet list, then reports
 * visited counts to OrderViewModel on the main dispatcher and returns the list narrowed by filter
 * and sorted with UpdatedOutletComparator. Outlets are changed in place through apply, so the
 * caller's Outlet objects carry the new status and distance afterwards. invoke requires state to
 * be RequestState.Success, because the cast fails for any other state.
 */
package com.velsator.order.presentation.viewmodels

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.loge
import com.velsator.order.presentation.models.Outlet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("LocalVariableName")
internal class OutletsWithUpdatedStateWork(
    val `$this`: OrderViewModel,
    private val state: RequestState<List<Outlet>>,
    private val filter: String
) {

    suspend operator fun invoke(): RequestState.Success<List<Outlet>> {
        "started".loge("test123456")
        // With no cached location, or a missing coordinate, the value falls back to 0.0, so
        // handleDistance always receives a number.
        val location = `$this`.getCachedUserLocation()
        val userLat = location?.first?.toDouble() ?: 0.0
        val userLng = location?.second?.toDouble() ?: 0.0

        // Process large data in chunks
        val outletsWithUpdatedState = (state as RequestState.Success).data.let { outlets ->
            if (outlets.size > 100) {
                // Lists longer than 100 are split into chunks of 50, and flatMap rejoins them in
                // their original order. For example, 230 outlets become chunks of 50, 50, 50, 50
                // and 30. Each outlet gets the same work as in the small-list branch.
                outlets.chunked(50).flatMap { chunk ->
                    chunk.map { outlet ->
                        outlet.apply {
                            this.status =
                                `$this`.getVisitStatus(`$this`.context, outlet.id)
                            with(`$this`) { handleDistance(userLat, userLng) }
                        }
                    }
                }
            } else {
                outlets.map { it ->
                    it.apply {
                        this.status =
                            `$this`.getVisitStatus(`$this`.context, this.id)
                        with(`$this`) { handleDistance(userLat, userLng) }
                    }
                }
            }
        }

        // Apply filter
        val filteredData = when (filter) {
            "Productive" -> outletsWithUpdatedState.filter { it.status == "Productive" }
            "Non-Productive" -> outletsWithUpdatedState.filter { it.status == "Non-Productive" }
            "Yet to Visit" -> outletsWithUpdatedState.filter { it.status == "Yet to Visit" }
            else -> outletsWithUpdatedState
        }

        // Update UI on main thread
        val prdCount = outletsWithUpdatedState.count { it.status == "Productive" } +
                        outletsWithUpdatedState.count { it.status == "Non-Productive" }

        // prdCount adds Productive and Non-Productive outlets from the unfiltered list, so the
        // reported counts do not depend on filter. For example, 3 Productive and 2 Non-Productive
        // give 5.
        withContext(Dispatchers.Main) {
            `$this`.updateScoreText(prdCount, outletsWithUpdatedState)
        }
        "ended".loge("test123456")
        // The filter matches status strings exactly. Any other filter value returns every outlet.
        // Sorting is applied only after filtering.
        return RequestState.Success(filteredData.sortedWith(UpdatedOutletComparator<Outlet>()))
    }
}
