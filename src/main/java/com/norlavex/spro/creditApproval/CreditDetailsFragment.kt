/*
 * Shows one credit request, received as JSON in the "item" argument, with the outlet's dues and
 * bounced-cheque records, and lets the user approve or reject it. onViewCreated fills the header
 * from the parsed item, wires the click listeners, then starts the records request. When that
 * request succeeds, the pager and bubble tab bar are built from the returned list and the two
 * summary cards are totalled. Approving or rejecting posts a status code. On success it refreshes
 * the activity-scoped CreditApprovalVM list and pops back. Both requests check connectivity first
 * and show a progress dialog that each callback hides.
 */
package com.norlavex.spro.creditApproval

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.Response
import com.norlavex.spro.common.extension.callPhoneNumber
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.creditApproval.adapters.CreditBubbleTabBarAdapter
import com.norlavex.spro.creditApproval.model.ChequeBounceAndDues
import com.norlavex.spro.creditApproval.viewModel.CreditApprovalVM
import com.norlavex.spro.databinding.FragmentCreditDetailsBinding
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.showCustomDialog
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastySuccess
import com.wada811.viewbindingktx.viewBinding
import retrofit2.Call
import retrofit2.Callback

class CreditDetailsFragment : Fragment(R.layout.fragment_credit_details) {
    private val binding by viewBinding(FragmentCreditDetailsBinding::bind)
    /**
     * Parsed from the "item" argument string on first access and then cached, so the header, the
     * call button and approve() all read the same ApprovalItem.
     */
    private val item by lazy { Gson().fromJson(arguments?.getString("item"), ApprovalItem::class.java) }
    /**
     * Scoped to the activity rather than this fragment, so fetchApprovalList() below refreshes the
     * instance that other fragments of the same activity observe.
     */
    private val creditApprovalVM by lazy { ViewModelProvider(requireActivity())[CreditApprovalVM::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListener()
        fetchData()
    }

    private fun initViews() {
        binding.tvName.text = item.outletName
        binding.tvOrderId.text = item.orderId
        binding.date.text = "Col-Date: ${item.date}"
        binding.tvOrderAmount.text = Utils.getPriceFormat(item.orderAmount)
        binding.tvReqAmount.text = Utils.getPriceFormat(item.reqAmount)
    }

    /**
     * Holds the last pager position reported by onPageSelected; nothing in this class reads it
     * back.
     */
    var selectedTab = 0

    /**
     * Gives the whole record list to the adapter and keeps the bubble bar and pager in step both
     * ways. Bubble tabDues maps to page 0 and tabBounced to page 1, and page changes select the
     * matching bubble. It is called once per successful fetch and may receive null.
     */
    private fun setupBubbleAndViewpager(dataList: List<ChequeBounceAndDues.Data>?) {
        val adapter = CreditBubbleTabBarAdapter(requireActivity(), dataList)
        binding.viewPager.adapter = adapter
        binding.bubbleTabBar.addBubbleListener {
            when (it) {
                R.id.tabDues ->
                    binding.viewPager.currentItem = 0

                R.id.tabBounced ->
                    binding.viewPager.currentItem = 1
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectedTab = position
                Log.e("ViewPager", "onPageSelected: Tab Changed to $selectedTab")
                when (position) {
                    0 -> binding.bubbleTabBar.setSelectedWithId(R.id.tabDues, true)
                    1 -> binding.bubbleTabBar.setSelectedWithId(R.id.tabBounced, true)
                }
            }
        })
        // Starts on index 0, the dues tab, matching the pager's first page.
        binding.bubbleTabBar.setSelected(0)
    }

    private fun setupListener() {
        binding.btnDeliver.setBounceClickListener {
            requireContext().showCustomDialog(
                4, getString(R.string.confirmation),
                getString(R.string.are_you_sure_want_to_accept),
                positiveText = getString(R.string.approve),
                negativeText = getString(R.string.cancel),
                onPositiveClick = {
                    approve(item, 1)
                }
            )
        }
        binding.btnCancel.setBounceClickListener {
            requireContext().showCustomDialog(
                4, getString(R.string.confirmation),
                getString(R.string.are_you_sure_want_to_reject),
                positiveText = getString(R.string.reject),
                negativeText = getString(R.string.cancel),
                onPositiveClick = {
                    approve(item, 0)
                }
            )
        }
        binding.ivCall.setBounceClickListener {
            val mobileNo = item.outletMobile
            mobileNo.callPhoneNumber(requireContext())
        }
        // The summary cards use the same indexes as the bubble bar: 0 for pending dues, 1 for
        // bounced cheques.
        binding.cardChequePending.setBounceClickListener {
            binding.bubbleTabBar.setSelected(0)
        }
        binding.cardChequeBounced.setBounceClickListener {
            binding.bubbleTabBar.setSelected(1)
        }
    }

    /**
     * Posts the decision for this request's id, requested amount and order id under the current
     * user's empId and countryId. The request is skipped with a toast when offline.
     */
    private fun approve(item: ApprovalItem, status: Int) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)
        val user = User.getInstance()

        ApiInterface.create().approveCredit(
            user.empId, user.countryId, item.id, item.reqAmount, status, item.orderId
        ).enqueue(object : Callback<Response> {
            override fun onResponse(call: Call<Response>, response: retrofit2.Response<Response>) {
                DialogManager.hideProgressDialog()
                if (!isAdded) return
                // Only a body whose success equals 1 counts as accepted; any other outcome,
                // including an empty body, shows the server message in a failure dialog and keeps
                // this screen open.
                if (response.body()?.success==1) {
                    // The shared list is refreshed before popping, so the screen returned to
                    // reflects the decision.
                    creditApprovalVM.fetchApprovalList()
                    toastySuccess(response.body()?.message)
                    findNavController().popBackStack()
                } else
                    requireContext().showCustomDialog(
                        2,
                        "Failed",
                        response.body()?.message.toString(),
                        positiveText = "Ok",
                        onPositiveClick = {})
            }

            override fun onFailure(call: Call<Response>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.showToast(context, t.message)
            }
        })
    }

    private fun fetchData() {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val user = User.getInstance()
        ApiInterface.create().siteWiseChequeBoundAndDues(
            user.empId, user.countryId, user.slgpNew, item.outletId
        ).enqueue(object : Callback<ChequeBounceAndDues> {
            override fun onResponse(
                call: Call<ChequeBounceAndDues>, response: retrofit2.Response<ChequeBounceAndDues>
            ) {
                DialogManager.hideProgressDialog()
                if (view == null) return
                // Requires both an HTTP success and success == true in the body; otherwise the
                // progress dialog closes and the pager and summary stay empty, with no message
                // shown.
                if (response.isSuccessful && response.body()?.success == true) {
                    val data = response.body()?.data
                    loge(response, "credit_details11: response:")
                    loge(data.toJson(), "credit_details11: data")

                    setupBubbleAndViewpager(data)

                    data?.let {
                        // Pending dues are the entries with tType 2. For example, two such entries
                        // with dueAmnt 500 and 250 show a total of 750 and a count of 2.
                        val chequePending = data.filter { it.tType == 2 }
                        val totalChequePendingAmount = chequePending.sumOf { it.dueAmnt }
                        binding.tvTotalChequePendingAmount.text = Utils.getPriceFormat(totalChequePendingAmount)
                        binding.tvDueInvoiceCount.text = chequePending.count().toString()

                        // Bounced entries are those with tType 46 or 47, totalled on
                        // chequeBounceReturnDue rather than dueAmnt.
                        val bounceList = data.filter { it.tType == 46 || it.tType == 47 }
                        binding.tvChequeBounceAmount.text =
                            Utils.getPriceFormat(bounceList.sumOf { it.chequeBounceReturnDue })
                        binding.tvChequeBounceCount.text = bounceList.count().toString()
                    }
                }
            }

            override fun onFailure(call: Call<ChequeBounceAndDues>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.showToast(context, t.message)
            }
        })
    }
}
