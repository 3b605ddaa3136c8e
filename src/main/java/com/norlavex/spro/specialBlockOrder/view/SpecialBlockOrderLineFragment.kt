/*
 * Shows the line items of the invoice selected in the activity-scoped SpecialBlockOrderVM and lets
 * the user approve or cancel that invoice. init connects a RecyclerView to the VM's pending or
 * approved LiveData, filtered to the selected order id, and keeps the last filtered list in items
 * for later submission. Approving disables both buttons and goes through fetchAvailableBalance,
 * which checks discounts either per category or against one total balance before calling
 * submitData. Cancelling collects a reason in a dialog and calls submitData directly. submitData
 * posts the invoice with a JSON array built from items, then hides or re-enables the buttons
 * depending on the response.
 */
package com.norlavex.spro.specialBlockOrder.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.UploadResponse
import com.norlavex.spro.common.extension.disable
import com.norlavex.spro.common.extension.enable
import com.norlavex.spro.common.extension.gone
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentSpecialBlockOrderLineBinding
import com.norlavex.spro.databinding.SpecialOrderCancelReasonSpinnerBinding
import com.norlavex.spro.order.Config
import com.norlavex.spro.specialBlockOrder.adapter.SpecialBlockOrderLineAdapter
import com.norlavex.spro.specialBlockOrder.model.BlockOrderDetails
import com.norlavex.spro.specialBlockOrder.model.SpecialBlockBalanceResponse
import com.norlavex.spro.specialBlockOrder.viewModel.CheckBalanceCallBack
import com.norlavex.spro.specialBlockOrder.viewModel.SpecialBlockOrderVM
import com.velsator.core.user
import com.velsator.core.utils.log
import com.velsator.core.utils.loge
import com.velsator.core.utils.showCustomDialog
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class SpecialBlockOrderLineFragment : Fragment() {

    /**
     * Assigned in onCreateView before init runs, so every use of it in init and in the callbacks
     * sees the inflated view.
     */
    private lateinit var binding: FragmentSpecialBlockOrderLineBinding
    private var specialBlockOrderVM: SpecialBlockOrderVM? = null
    /**
     * Comes from the "fragment" argument; only the exact value "Pending" enables approve and
     * cancel, and any other value, null included, gives the read-only view.
     */
    private var whichOne: String? = null
    private var adapter: SpecialBlockOrderLineAdapter? = null
    private var dataAdapter: ArrayAdapter<String>? = null
    /**
     * orderCancelList and orderCancelIdList are read by the same position, so the reason shown at
     * index n must match the id at index n.
     */
    private var orderCancelList: ArrayList<String>? = null
    private var orderCancelIdList: ArrayList<String>? = null
    /**
     * Stays null until a reason is picked in the cancel dialog, and is sent as-is by submitData on
     * both the approve and the cancel path.
     */
    private var selectedOrderCancelReason: String? = null
    /**
     * Holds the list from the latest LiveData emission; submitting before the first emission sends
     * an empty details array and totals of 0.0.
     */
    private var items: List<BlockOrderDetails.Data> = ArrayList()
    private var orderAmount: Double? = 0.0
    /**
     * Set from the single balance in the response, or to 0.0 when the response carries no data.
     */
    private var availableBalance: Double? = 0.0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSpecialBlockOrderLineBinding.inflate(layoutInflater, container, false)
        // init runs on each view creation; its observers use viewLifecycleOwner, so they are
        // dropped when this view is destroyed.
        init()
        return binding.root
    }

    private fun init() {
        // getDouble yields 0.0 for a missing key; orderAmount is null only when there are no
        // arguments at all.
        orderAmount = arguments?.getDouble("amount")
        whichOne = arguments?.getString("fragment")

        specialBlockOrderVM = ViewModelProvider(requireActivity())[SpecialBlockOrderVM::class.java]
        requireActivity().setTitle("${specialBlockOrderVM!!.selectedInvoice?.orderId} - Invoice")

        // The click callback only logs, so rows trigger no action here.
        adapter = SpecialBlockOrderLineAdapter(object : SpecialBlockOrderLineAdapter.OnItemClickListener {
            override fun onClick(action: SpecialBlockOrderLineAdapter.Action, position: Int, order: BlockOrderDetails.Data) {
                Utils.log("call")
            }
        })

        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter

        if (whichOne == "Pending") {
            specialBlockOrderVM!!.pendingBlockOrderDetailsLD?.observe(viewLifecycleOwner) {
                val filtered = it.filter { item -> item.orderId == specialBlockOrderVM!!.selectedInvoice?.orderId }
                items = filtered
                // Sorting on a Boolean puts true first, so discounted rows lead; the sort is
                // stable, so discounts [0, 5, 0, 2] display as [5, 2, 0, 0]. items keeps the
                // unsorted order.
                adapter?.setItems(filtered.sortedByDescending { it.confirmDiscount > 0.0 })
            }
        } else {
            binding.submit.visibility = View.GONE
            binding.cancel.visibility = View.GONE

            specialBlockOrderVM!!.approvedBlockOrderDetailsLD?.observe(viewLifecycleOwner) {
                val filtered = it.filter { item -> item.orderId == specialBlockOrderVM!!.selectedInvoice?.orderId }
                items = filtered
                adapter?.setItems(filtered)
            }
        }

        binding.submit.setOnClickListener {
            // The status is written to the shared invoice before the balance check runs, and the
            // check does not reset it when it fails.
            specialBlockOrderVM?.selectedInvoice?.statusId = 1
            // Both buttons stay disabled while the check and the request run; each rejection path
            // below re-enables them.
            binding.submit.disable()
            binding.cancel.disable()
            fetchAvailableBalance()
        }

        binding.cancel.setOnClickListener {
            // Set when the dialog opens, not when Submit is pressed; a later approve click
            // overwrites it with 1.
            specialBlockOrderVM?.selectedInvoice?.statusId = 18

            // The reason and id lists are fetched again each time the dialog opens.
            orderCancelList = specialBlockOrderVM!!.fetchCancelReason()
            orderCancelIdList = specialBlockOrderVM!!.fetchCancelReasonId()

            val spinnerBinding = SpecialOrderCancelReasonSpinnerBinding.inflate(layoutInflater)
            spinnerBinding.layReason.root.hint = "Select Cancel Reason"
            val dialogBuilder = AlertDialog.Builder(context)

            // With no context, dataAdapter stays null and the dropdown has no entries.
            dataAdapter = context?.let {
                ArrayAdapter(it, android.R.layout.simple_spinner_item, orderCancelList!!)
            }
            dataAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            spinnerBinding.layReason.autoComTv.setAdapter(dataAdapter)
            spinnerBinding.layReason.autoComTv.setOnItemClickListener { _, _, position, _ ->
                selectedOrderCancelReason = orderCancelIdList!![position]
            }

            dialogBuilder.setView(spinnerBinding.root)
                .setCancelable(true)
                .setPositiveButton("Submit") { _, _ -> submitData() }

            val alertDialog = dialogBuilder.create()
            // A touch outside the dialog does not close it, but setCancelable(true) still lets the
            // back button close it.
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()
        }
    }

    private fun fetchAvailableBalance() {
        specialBlockOrderVM?.fetchAvailableBalance(context, object : CheckBalanceCallBack {
            override fun onSuccess(balanceResponse: SpecialBlockBalanceResponse?) {
                binding.apply {
                    val balanceData = balanceResponse?.receiveData?.data

                    if (balanceData != null) {
                        // These countries validate discounts against category-wise budgets
                        if (user.countryId == Config.COUNTRY_UAE || user.countryId == 30) {
                            // On failure, validateDiscountAgainstBalance shows its own dialog, so
                            // this branch only re-enables the buttons.
                            if (validateDiscountAgainstBalance(balanceResponse!!)) {
                                "all discounts are ok".log("validateDiscount")
                                submitData()
                            } else {
                                binding.submit.enable()
                                binding.cancel.enable()
                            }
                        } else {
                            availableBalance = balanceData.balance
                            val discountSum = adapter?.getTotalDiscount()!!

                            // The comparison is strict: with a balance of 100.0 and a total
                            // discount of 100.0, the toast is shown and nothing is submitted.
                            if ( discountSum < availableBalance!!) {
                                submitData()
                                // return@apply only leaves the apply block; the callback ends
                                // there either way.
                                return@apply
                            } else {
                                binding.submit.enable()
                                binding.cancel.enable()
                                Utils.showToast(
                                    context,
                                    "The discount amount cannot be greater than available balance: $availableBalance"
                                )
                                return@apply
                            }
                        }
                    } else {
                        availableBalance = 0.0
                        // If balanceData is null, treat the balance as 0
                        Utils.showToast(context, "There is not enough balance in your account !")
                        binding.submit.enable()
                        binding.cancel.enable()
                        return@apply
                    }
                }
            }
        })
    }

    /**
     * Sums discounts per category through the adapter and compares each sum with the budget whose
     * itsgId matches. Without a budget list it returns true, and a category that has no budget
     * counts as 0.0 available. Example: discounts {7: 50.0} against budget 7 with balance 40.0 add
     * "Category <name> (Max: 40.00)" and the method returns false.
     */
    fun validateDiscountAgainstBalance(balanceResponse: SpecialBlockBalanceResponse): Boolean {
        val categories = balanceResponse.receiveData.categoryWiseBudgets ?: return true
        val discounts = adapter!!.getDiscountedItemsByCategory()

        val invalidCategories = mutableListOf<String>()

        for ((categoryId, discountAmount) in discounts) {
            val category = categories.firstOrNull { it.itsgId == categoryId }
            val available = category?.balance ?: 0.0

            if (discountAmount > available) {
                // The label comes from the budget name, then from the adapter's category name,
                // then "Unknown".
                val label = category?.itsgName ?: adapter!!.itemCategoryName(categoryId) ?: "Unknown"
                invalidCategories.add("Category $label (Max: ${"%.2f".format(available)})")
            }

            // Logged for every category, whether it passes or not.
            loge(
                "discounted subCategoryId:$categoryId -- find subCategoryId:${category?.itsgId} -- ${category?.itsgName} -- AV: ${category?.balance} -- DS: $discountAmount",
                "validateDiscount"
            )
        }

        if (invalidCategories.isNotEmpty()) {
            val message = "Discount exceeds balance for:\n" + invalidCategories.joinToString("\n")
            // One dialog lists all failing categories together; its button only closes it.
            requireContext().showCustomDialog(
                4, "Budget Not Available", message,
                false, getString(R.string.ok), onPositiveClick = {}
            )
            return false
        }

        return true
    }


    private fun submitData() {
        // Without a connection it returns before any request is made.
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            binding.submit.enable()
            binding.cancel.enable()
            return
        }

        DialogManager.showProgressDialog(context)

        // Each item becomes an object with column_id, discount and itsg_id as strings. Two items
        // with amounts 200 and 300 and discounts 10 and 0 give totalAmt 500.0 and totalDisc 10.0.
        val detailsArray = JSONArray()
        var totalAmt = 0.0
        var totalDisc = 0.0
        for (item in items) {
            val detailMap = HashMap<String, String>()
            detailMap["column_id"] = item.columnId.toString()
            detailMap["discount"] = item.confirmDiscount.toString()
            detailMap["itsg_id"] = item.itemSubCategoryId.toString()
            totalAmt += item.totalAmount
            totalDisc += item.confirmDiscount
            // The cast selects the JSONObject(Map) constructor.
            detailsArray.put(JSONObject(detailMap as Map<*, *>?))
        }

        val invoice = specialBlockOrderVM?.selectedInvoice ?: return
        // statusId, 1 or 18 from the buttons, tells the server which action is meant; the employee
        // id fills two parameters, and the cancel reason goes along unchanged.
        ApiInterface.create()
            .submitSpecialBlockUae(
                User.getInstance().countryId,
                invoice.orderId,
                invoice.statusId,
                invoice.siteId,
                invoice.ouId,
                invoice.salesGroupId,
                User.getInstance().empId,
                totalAmt,
                totalDisc,
                User.getInstance().empId,
                selectedOrderCancelReason.orEmpty(),
                detailsArray.toString()
            )
            .enqueue(object : Callback<UploadResponse> {
                override fun onResponse(
                    call: Call<UploadResponse>, response: Response<UploadResponse>
                ) {
                    binding.apply {
                        DialogManager.hideProgressDialog()
                        // Only success == 1 hides both buttons; any other value or a missing body
                        // re-enables them. The toast shows the body's message, which is null
                        // without a body.
                        if (response.body()?.success == 1) {
                            binding.submit.gone()
                            binding.cancel.gone()
                        } else {
                            binding.submit.enable()
                            binding.cancel.enable()
                        }
                        Utils.showToast(context, response.body()?.message)
                    }
                }

                // On a network failure, the progress dialog is closed and the buttons are
                // re-enabled so the user can retry.
                override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Timber.e(t.message + " tomas++++")
                    binding.submit.enable()
                    binding.cancel.enable()
                }
            })
    }
}
