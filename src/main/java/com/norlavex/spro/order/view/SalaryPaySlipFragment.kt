/*
 * Shows the user's latest pay slip from api/v3/get_payslip_data: pay month, days, gross pay, each
 * addition and deduction with its total, and the net pay split into bank and cash.
 */
package com.norlavex.spro.order.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norlavex.spro.R
import com.norlavex.spro.attendance.model.PaySlipResponse
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The superclass constructor takes the layout, so the framework inflates it before onViewCreated
 * runs.
 */
class SalaryPaySlipFragment : Fragment(R.layout.fragment_salary_pay_slip) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = "Pay Slip"
        // When the device is offline, the fragment shows a toast and returns before any request is
        // made. The views then keep the default text from the layout.
        if (!Utils.isConnectedToInternet(requireContext())) {
            Utils.showToast(requireContext(), "Please connect to internet first")
            return
        }
        val user = User.getInstance()
        // The progress dialog opens before the call is enqueued. Both onResponse and onFailure
        // close it first, so it closes whether the call succeeds or fails.
        DialogManager.showProgressDialog(requireContext())
        ApiInterface.create().fetchPaySlip(user.userName, user.countryId)
            .enqueue(object : Callback<PaySlipResponse> {
                override fun onResponse(call: Call<PaySlipResponse>, response: Response<PaySlipResponse>) {
                    DialogManager.hideProgressDialog()
                    val body = response.body()
                    // A missing body, or one whose success is false, shows the server's message or
                    // the fallback text. The screen is then left unfilled.
                    if (body == null || !body.success) {
                        Utils.showToast(context, body?.message ?: "No pay slip found")
                        return
                    }
                    // The response arrives asynchronously and may come after the fragment has left
                    // its activity. isAdded skips filling the views in that case.
                    if (isAdded) show(view, body.data)
                }

                override fun onFailure(call: Call<PaySlipResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.showToast(context, t.message)
                }
            })
    }

    private fun show(view: View, data: PaySlipResponse.Data) {
        view.findViewById<TextView>(R.id.tvName).text = "Name: ${data.name}"
        view.findViewById<TextView>(R.id.tvStaffId).text = "Staff ID: ${data.staffId}"
        view.findViewById<TextView>(R.id.tvPayMonth).text = "Month: ${data.payMonth}"
        view.findViewById<TextView>(R.id.tvDays).text = "Payable days: ${data.payableDays} / ${data.totalDays}"
        view.findViewById<TextView>(R.id.tvGrossPay).text = "Gross pay: ${data.grossPay}"
        // Each addition becomes a pair of sub-head and amount for fill. An empty list leaves the
        // holder with no rows, and the total line below is still shown.
        fill(view.findViewById(R.id.llAdditions), data.additions.map { it.sUBHEAD to it.aMOUNT })
        view.findViewById<TextView>(R.id.tvTotalAddition).text = "Total addition: ${data.totalAddition}"
        fill(view.findViewById(R.id.llDeductions), data.deductions.map { it.sUBHEAD to it.aMOUNT })
        view.findViewById<TextView>(R.id.tvTotalDeduction).text = "Total deduction: ${data.totalDeduction}"
        view.findViewById<TextView>(R.id.tvNetPay).text = "Net pay: ${data.netPay}"
        // Bank and cash amounts share one line.
        view.findViewById<TextView>(R.id.tvPayMode).text = "Bank: ${data.bankPay}  Cash: ${data.cashPay}"
    }

    private fun fill(holder: LinearLayout, rows: List<Pair<String, String>>) {
        // The holder is cleared first, so calling fill again replaces the rows instead of adding
        // to them.
        holder.removeAllViews()
        rows.forEach { (subHead, amount) ->
            val row = LayoutInflater.from(holder.context).inflate(R.layout.salary_list, holder, false)
            row.findViewById<TextView>(R.id.tvSubHead).text = subHead
            row.findViewById<TextView>(R.id.tvAmount).text = amount
            holder.addView(row)
        }
    }
}
