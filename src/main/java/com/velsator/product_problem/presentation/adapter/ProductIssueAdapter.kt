/*
 * Shows paged product issues as cards. A PagingDataAdapter receives pages of ProductIssueModel,
 * DiffUtil compares them by issueId and by content, and ProductIssueViewHolder binds each visible
 * row. Binding fills the card's text and turns the status string into a localized badge with a
 * matching background and text color. It also forwards the card's click to the adapter-wide
 * onClick callback, which is read at click time, so it can be assigned after the adapter is
 * attached.
 */
package com.velsator.product_problem.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.load
import com.velsator.core.utils.toMonthDateYearTimeAMPM
import com.velsator.product_problem.R
import com.velsator.product_problem.databinding.IssueCardLayoutBinding
import com.velsator.product_problem.domain.ProductIssueModel

class ProductIssueAdapter :
    PagingDataAdapter<ProductIssueModel, ProductIssueAdapter.ProductIssueViewHolder>(ProductIssueDiffCallback()) {

    /**
     * All rows share this callback, and a null value means taps do nothing. Each row's listener
     * reads this property when tapped, so replacing it later also takes effect for rows already on
     * screen.
     */
    var onClick: ((ProductIssueModel) -> Unit)? = null

    class ProductIssueDiffCallback : DiffUtil.ItemCallback<ProductIssueModel>() {
        /**
         * Identity rests on issueId alone. An issue whose other fields changed counts as the same
         * row and is updated in place, not removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: ProductIssueModel, newItem: ProductIssueModel) =
            oldItem.issueId == newItem.issueId

        /**
         * Relies on the model's equals. When it returns true for two items with the same issueId,
         * the row is not rebound.
         */
        override fun areContentsTheSame(oldItem: ProductIssueModel, newItem: ProductIssueModel) =
            oldItem == newItem
    }

    inner class ProductIssueViewHolder(private val binding: IssueCardLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Fills one card from the item, whether the holder is new or recycled. Every text view is
         * set on each call.
         */
        fun bind(item: ProductIssueModel) {
            binding.apply {
                tvIssueTitle.text = item.title
                tvDescription.text = item.description
                tvDeviceName.text = item.productName
                tvDeviceCategory.text = item.productCategory
                tvPostedByName.text = item.posterName
                // The poster's id is kept as the view's tag next to the shown name, so code
                // holding the view can get the id without the model. The assignee name below does
                // the same with assignToId.
                tvPostedByName.tag = item.posterId
                tvAssignedToName.text = item.assignTo
                tvAssignedToName.tag = item.assignToId
                // The date is formatted with the core toMonthDateYearTimeAMPM extension.
                tvDate.text = item.date.toMonthDateYearTimeAMPM()
                tvAttachmentCount.text = "${item.attachmentAmount} attachment"

                // The product image is loaded on every bind, attachments or not, so a recycled card
                // never keeps the previous issue's image; a blank one shows the layout's placeholder.
                ivDeviceIcon.load(item.productImage, R.drawable.placeholder_image)

                // Status Badge UI Update
                when (item.status) {
                    "Open" -> {
                        // The status strings map to badges as follows: "Open" shows pending, "On
                        // Process" shows in progress, "Close" shows resolved and "Cancel" shows
                        // canceled. The match is exact and case-sensitive. A status outside these
                        // four matches no branch, so the badge's text, background and color are
                        // not set.
                        tvStatus.text = tvStatus.context.getString(R.string.pending)
                        // The drawable and the color state list are resolved through
                        // AppCompatResources with the root view's context.
                        tvStatus.background =
                            AppCompatResources.getDrawable(
                                root.context,
                                R.drawable.bg_status_badge_pending
                            )
                        tvStatus.setTextColor(
                            AppCompatResources.getColorStateList(
                                root.context,
                                R.color.status_pending_text
                            )
                        )
                    }

                    "On Process" -> {
                        tvStatus.text = tvStatus.context.getString(R.string.in_progress)
                        tvStatus.background =
                            AppCompatResources.getDrawable(
                                root.context,
                                R.drawable.bg_status_badge_in_progress
                            )
                        tvStatus.setTextColor(
                            AppCompatResources.getColorStateList(
                                root.context,
                                R.color.status_in_progress
                            )
                        )
                    }

                    "Close" -> {
                        tvStatus.text = tvStatus.context.getString(R.string.resolved)
                        tvStatus.background =
                            AppCompatResources.getDrawable(
                                root.context,
                                R.drawable.bg_status_badge_resolved
                            )
                        tvStatus.setTextColor(
                            AppCompatResources.getColorStateList(
                                root.context,
                                R.color.status_completed
                            )
                        )
                    }

                    "Cancel" -> {
                        tvStatus.text = tvStatus.context.getString(R.string.canceled)
                        tvStatus.background =
                            AppCompatResources.getDrawable(
                                root.context,
                                R.drawable.bg_status_badge_canceled
                            )
                        tvStatus.setTextColor(
                            AppCompatResources.getColorStateList(
                                root.context,
                                R.color.status_cancelled
                            )
                        )
                    }
                }

                // A new listener is set on every bind and captures this item, so a recycled card
                // reports the item it currently shows.
                root.setOnClickListener { onClick?.invoke(item) }

            }
        }
    }

    /**
     * The row is inflated with attachToParent false because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductIssueViewHolder {
        return ProductIssueViewHolder(
            IssueCardLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ProductIssueViewHolder, position: Int) {
        // getItem returns null for a placeholder position whose page has not loaded yet. That
        // holder stays unbound until the data arrives and the adapter binds it again.
        getItem(position)?.let { holder.bind(it) }
    }
}
