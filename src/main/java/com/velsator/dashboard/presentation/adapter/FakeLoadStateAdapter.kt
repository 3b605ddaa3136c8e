/*
 * Renders the footer row of a paging LoadStateAdapter, with a spinner while loading and a
 * load-more button after an error. Both behaviours come from the constructor lambdas: canLoadMore
 * is asked on every bind, and onLoadMore runs on each button tap.
 */
package com.velsator.dashboard.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.changeVisibility
import com.velsator.core.utils.log
import com.velsator.core.utils.setBounceClickListener
import com.velsator.dashboard.databinding.LoadMoreItemBinding

class FakeLoadStateAdapter(private val onLoadMore: () -> Unit, private val canLoadMore: () -> Boolean) :
    LoadStateAdapter<FakeLoadStateAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder = ViewHolder(
        LoadMoreItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
    )

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) = holder.bind(loadState)

    inner class ViewHolder(private val binding: LoadMoreItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is registered once per holder rather than on every bind, so a recycled
            // holder keeps a single listener.
            binding.btnLoadMore.setBounceClickListener { onLoadMore() }
        }

        fun bind(loadState: LoadState) {
            loadState.log("FakeLoadStateAdapter")
            with(binding) {
                // The button appears only when a load failed and canLoadMore() returns true; in
                // every other case it is hidden.
                btnLoadMore.changeVisibility(canLoadMore() && loadState is LoadState.Error, false)
                loading.changeVisibility(loadState is LoadState.Loading, false)
            }
        }
    }
}
