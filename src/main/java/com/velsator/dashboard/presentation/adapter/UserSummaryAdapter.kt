/*
 * Binds a list of per-employee summaries into cards with counts, order figures, badges and action
 * buttons. Most taps go to the three constructor callbacks, each with the summary and its
 * UserBasicInfo where the callback takes one. Phone calls and sharing are handled directly in the
 * row. Rows are matched by empId, so a new list with changed figures for the same employee updates
 * that card in place. notifyItemChangedBy lets the host force one card to rebind.
 */
package com.velsator.dashboard.presentation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.R
import com.velsator.core.user
import com.velsator.core.navigation.model.UserBasicInfo
import com.velsator.core.utils.animation.animateVisibility
import com.velsator.core.utils.getImageBaseUrl
import com.velsator.core.utils.gone
import com.velsator.core.utils.isSR
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.makePhoneCallOrWhatsApp
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.core.utils.visible
import com.velsator.dashboard.databinding.ItemUserSummaryBinding
import com.velsator.dashboard.domain.model.UserSummary
import com.velsator.dashboard.domain.toUserBasicInfo
import com.velsator.dashboard.presentation.DashboardFragment

class UserSummaryAdapter(
    private val onClick: (UserSummary, UserBasicInfo) -> Unit,
    private val onMapClick: (UserSummary) -> Unit,
    private val onSummaryClick: (UserSummary, UserBasicInfo) -> Unit
) : ListAdapter<UserSummary, UserSummaryAdapter.ViewHolder>(DIFF_CALLBACK) {

    inner class ViewHolder(private val binding: ItemUserSummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindView(item: UserSummary, position: Int) {
            binding.apply {
                // noSRLayout is hidden for roles that isSR accepts and shown for all others.
                if (item.roleId.isSR()) noSRLayout.gone() else noSRLayout.visible()

                // The image path is appended to the base URL derived from the signed-in user.
                image.loadDrawable(getImageBaseUrl(user) + item.image)
                name.text = item.name
                staffId.text = item.userName

                sr.text = item.srTotal.toString()
                phone.text = item.phone
                timeAttend.text = item.timeAttend
                timeOrder.text = item.timeOrder
                // The order value is passed through roundTo(2) before it is turned into text.
                orderValue.text = item.orderValue.roundTo(2).toString()

                outletTotal.text = item.outletTotal.toString()
                visitProd.text = item.visitProd.toString()
                visitTotal.text = item.visitTotal.toString()

                // A null or empty user type hides the whole holder, not just the text.
                if (item.userType.isNullOrEmpty()) {
                    holderPM.gone()
                } else {
                    holderPM.show()
                    tvUserType.text = item.userType
                }

                // ndCount is a nullable string that must parse as an Int, or toInt throws; for
                // example "-3" gives a red card and "0" or "4" gives a green one.
                if (item.ndCount.isNullOrEmpty()) {
                    holderNd.gone()
                } else {
                    holderNd.show()
                    ndCount.text = item.ndCount.toString()
                    if (item.ndCount!!.toInt() < 0) holderNd.setCardBackgroundColor(
                        ContextCompat.getColor(
                            ndCount.context,
                            R.color.core_red
                        )
                    ) else holderNd.setCardBackgroundColor(
                        ContextCompat.getColor(
                            ndCount.context,
                            R.color.core_green
                        )
                    )
                }

                btnCall.setBounceClickListener {
                    binding.root.context.makePhoneCallOrWhatsApp(item.phone)
                }

                btnMap.setBounceClickListener {
                    onMapClick(item)
                }

                // Expand and close run the same action: both toggle cardReport and call
                // onSummaryClick, so the host is notified on opening and on closing.
                listOf(btnExpand, btnClose).forEach { view ->
                    view.setBounceClickListener {
                        cardReport.animateVisibility()
                        onSummaryClick(item, item.toUserBasicInfo())
                    }
                }

                // The dashboard button and the info card lead to the same onClick.
                listOf(btnDashboard, cardInfo).forEach {
                    it.setBounceClickListener {
                        onClick(item, item.toUserBasicInfo())
                    }
                }

                btnShare.setBounceClickListener {
                    with(DashboardFragment) { it.context.showDashboardShareIntent(item.toUserBasicInfo()) }
                }
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UserSummary>() {
            // empId is the identity key; any other field change is handled as a content change of
            // the same row.
            override fun areItemsTheSame(oldItem: UserSummary, newItem: UserSummary) =
                oldItem.empId == newItem.empId

            override fun areContentsTheSame(oldItem: UserSummary, newItem: UserSummary) =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemUserSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(getItem(position), position)
    }

    /**
     * indexOf uses equality, so the argument must equal an entry in currentList; a null argument,
     * or a summary with the same empId but different fields, changes nothing.
     */
    fun notifyItemChangedBy(userSummary: UserSummary?) {
        userSummary?.also { u ->
            val i = currentList.indexOf(u)
            if (i != -1) notifyItemChanged(i)
        }
    }
}
