/*
 * Renders a fixed list of LeaderboardUser entries as a podium row in which the second entry is
 * drawn larger than its neighbours. The list is taken once in the constructor and never changed
 * here. The Context is used only to read display density for dp-to-pixel conversion. Each bind
 * fills in score, rank and photo, then resizes the item, the photo and the rank badge.
 */
package com.velsator.welcome_screen.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.loadDrawable
import com.velsator.welcome_screen.databinding.RankItemBinding
import com.velsator.welcome_screen.presentation.ui.ZoneLeaderBoardFragment

class TopRankUserAdapter(
    private val users: List<ZoneLeaderBoardFragment.LeaderboardUser>
    ,private val context: Context) :
    RecyclerView.Adapter<TopRankUserAdapter.LeaderboardViewHolder>() {

    inner class LeaderboardViewHolder(val binding: RankItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardViewHolder {
        val binding =
            RankItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LeaderboardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {
        val user = users[position]
        val isCenter = position == 1 // Center item is the 2nd user

        // Bind data
        holder.binding.apply {
            textScore.text = user.score
            // The rank comes from position, not from user data, so position 0 shows 1.
            textRank.text = "${position + 1}"
            imageProfile.loadDrawable(user.image,isCircle = true)
        }

        // Apply width change for center item using RecyclerView.LayoutParams
        val baseWidth = if (isCenter) 100 else 80
        // Every bind sets the size for both branches, so a reused holder that last showed the
        // centre item drops its larger size; at density 2.0 the centre item is 200px wide and the
        // others are 160px.
        val layoutParams = RecyclerView.LayoutParams(dpToPx(baseWidth), ViewGroup.LayoutParams.WRAP_CONTENT)
        holder.itemView.layoutParams = layoutParams

        // Adjust dimensions for imageProfile
        holder.binding.imageProfile.layoutParams.apply {
            // The changed params are assigned back through also, so the view takes the new size.
            width = dpToPx(if (isCenter) 80 else 70)
            height = dpToPx(if (isCenter) 80 else 70)
        }.also { holder.binding.imageProfile.layoutParams = it }

        // Adjust dimensions for textRank
        holder.binding.textRank.layoutParams.apply {
            width = dpToPx(if (isCenter) 32 else 24)
            height = dpToPx(if (isCenter) 32 else 24)
        }.also { holder.binding.textRank.layoutParams = it }

        // Adjust text size for textRank
        holder.binding.textRank.textSize = if (isCenter) 14f else 12f
    }

    override fun getItemCount(): Int = users.size

    // Convert dp to pixels
    private fun dpToPx(dp: Int): Int {
        val density = context.resources.displayMetrics.density
        // Truncates rather than rounds: 70dp at density 2.625 gives 183.75, stored as 183.
        return (dp * density).toInt()
    }
}
