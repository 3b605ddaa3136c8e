/*
 * Splits a leaderboard of SalesResult rows at the first row whose empId matches the shared user
 * object's empId, so the current user's entry starts the lower part. One indexOfFirst scan locates
 * the split point, and both parts are subList views over the given list.
 */
package com.velsator.welcome_screen.data

import com.velsator.core.user
import com.velsator.welcome_screen.data.models.SalesResult

class LeaderboardListDivider {
    /**
     * Divides the leaderboard list into top/upper part and lower part
     * based on the position of user.empId
     *
     * @param leaderboardItems The full leaderboard list
     * @return Pair<List<SalesResult>, List<SalesResult>> - Pair(upperPart, lowerPart)
     *         - If user is found: Pair(items above user, items from user to end)
     *         - If user not found: Pair(all items, empty list)
     */
    fun divideLeaderboard(leaderboardItems: List<SalesResult>): Pair<List<SalesResult>, List<SalesResult>> {
        // Find the index of user.empId in the leaderboard
        val userIndex = leaderboardItems.indexOfFirst { item ->
            item.empId == user.empId
        }

        // Only the first match counts. With empIds [5, 9, 3] and user 9, userIndex is 1, so upper
        // is [5] and lower is [9, 3]. A user at index 0 gives an empty upper part.
        return if (userIndex != -1) {
            // User found in list
            // Upper part: from start (0) to userIndex (exclusive - doesn't include user)
            // Lower part: from userIndex (inclusive - starts with user) to end
            val upperPart = leaderboardItems.subList(0, userIndex)
            val lowerPart = leaderboardItems.subList(userIndex, leaderboardItems.size)
            Pair(upperPart, lowerPart)
        } else {
            // User not found in list
            // Upper part: all items
            // Lower part: empty list
            Pair(leaderboardItems, emptyList())
        }
    }
}
