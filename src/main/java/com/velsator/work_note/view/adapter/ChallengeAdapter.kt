/*
 * Lists challenges by name and reports taps through onItemClick, passing the item and the adapter
 * position it had when bound.
 */
package com.velsator.work_note.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.model.ChallengeModel
import com.velsator.work_note.databinding.ItemChallengeBinding

class ChallengeAdapter : ListAdapter<ChallengeModel, ChallengeAdapter.ChallengeViewHolder>(DiffCallback()) {

    /**
     * Receives the tapped challenge and the position it was bound at; while this is null, taps are
     * ignored.
     */
    var onItemClick: ((ChallengeModel, Int) -> Unit)? = null

    inner class ChallengeViewHolder(private val binding: ItemChallengeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(challenge: ChallengeModel, position: Int) {
            binding.tvChallenge.text = challenge.name
            // The challenge id is stored as the view's tag, so code holding only the TextView can
            // recover it.
            binding.tvChallenge.tag = challenge.id

            itemView.setOnClickListener {
                onItemClick?.invoke(challenge, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeViewHolder {
        val binding = ItemChallengeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChallengeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChallengeViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    /**
     * Both checks use full equality, so an edited challenge counts as a new item: the old row is
     * removed and a new one inserted instead of being updated in place.
     */
    class DiffCallback : DiffUtil.ItemCallback<ChallengeModel>() {
        override fun areItemsTheSame(oldItem: ChallengeModel, newItem: ChallengeModel) = oldItem == newItem
        override fun areContentsTheSame(oldItem: ChallengeModel, newItem: ChallengeModel) = oldItem == newItem
    }
}
