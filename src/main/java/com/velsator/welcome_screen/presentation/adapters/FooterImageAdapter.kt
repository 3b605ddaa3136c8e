/*
 * Adapter that always shows exactly one static footer row, inflated from item_leaderboard_footer.
 */
package com.velsator.welcome_screen.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velsator.welcome_screen.R

class FooterImageAdapter : RecyclerView.Adapter<FooterImageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_leaderboard_footer, parent, false)
        return ViewHolder(view)
    }

    /**
     * Left empty because the footer layout carries no per-item data.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    /**
     * Fixed at one, so the footer appears once whatever the data holds.
     */
    override fun getItemCount(): Int = 1

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
