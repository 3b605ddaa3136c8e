/*
 * The van seller's orders at the checked-in outlet (the outlet menu's order report), between the two dates of its
 * buttons, today's at first; an order tapped shows its lines.
 */
package com.norlavex.spro.vanSales.view

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentOrderReportUaeBinding
import com.norlavex.spro.orderUAE.adapter.SiteWiseOrderAdapter
import com.norlavex.spro.orderUAE.model.SiteWiseOrderDetails
import com.norlavex.spro.vanSales.adapter.VanOrderDetailsReportAdapter
import com.norlavex.spro.vanSales.viewmodel.OrderVanSalesViewModel
import com.wada811.viewbindingktx.viewBinding
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows the orders fetched for the selected outlet between the dates written on two buttons. Both
 * buttons start at the current date, and onViewCreated fetches once. Each date picked afterwards
 * rewrites its button and fetches again, so the buttons' text is the only date state. fetch reads
 * the outlet from the activity-scoped OrderVanSalesViewModel at call time, and a tapped order
 * opens showLines, a dialog listing its order lines.
 */
class VanOrderReportFragment : Fragment(R.layout.fragment_order_report_uae) {
    private val binding by viewBinding(FragmentOrderReportUaeBinding::bind)
    private val user by lazy { User.getInstance() }
    private val adapter by lazy { SiteWiseOrderAdapter { showLines(it) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = "Order Report"
        binding.rvOrderList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOrderList.adapter = adapter
        listOf<Button>(binding.btnStartDate, binding.btnEndDate).forEach { button ->
            button.text = SSCalendar.getCurrentDate()
            button.setOnClickListener {
                // The picker always opens at today, not at the date already on the button.
                val now = Calendar.getInstance()
                DatePickerDialog(requireContext(), { _, year, month, day ->
                    button.text = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
                    // Each pick refetches using the current text of both buttons.
                    fetch()
                }, now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH]).show()
            }
        }
        fetch()
    }

    private fun fetch() {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        // Read on every fetch, so a change of outlet takes effect at the next pick.
        val outlet = ViewModelProvider(requireActivity())[OrderVanSalesViewModel::class.java].selectedOutlet
        // With no selected outlet the id sent is 0, and a route sales group of 0 falls back to the
        // user's own slgp.
        ApiInterface.create().fetchSiteWiseOrderDetails(
            user.countryId, user.empId, outlet?.id ?: 0,
            if (user.getSLGPSelectedOnRoute() == 0) user.slgp else user.getSLGPSelectedOnRoute(),
            binding.btnStartDate.text.toString(), binding.btnEndDate.text.toString()
        ).enqueue(object : Callback<List<SiteWiseOrderDetails>> {
            override fun onResponse(call: Call<List<SiteWiseOrderDetails>>, response: Response<List<SiteWiseOrderDetails>>) {
                // Only a non-null body replaces the rows; an error response keeps the previous
                // list.
                response.body()?.let { adapter.setItems(it) }
            }

            override fun onFailure(call: Call<List<SiteWiseOrderDetails>>, t: Throwable) {
                // Failures are only logged, so the screen goes on showing the old list.
                Utils.log("ERR ${t.message}")
            }
        })
    }

    private fun showLines(order: SiteWiseOrderDetails) {
        // Inflated with no parent because AlertDialog takes the view as its content.
        val view = layoutInflater.inflate(R.layout.popup_order_line_details, null)
        view.findViewById<RecyclerView>(R.id.lvOrderLineList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = VanOrderDetailsReportAdapter(order.orderIdLists)
        }
        // The OK button has a null listener, so pressing it only closes the dialog.
        AlertDialog.Builder(requireContext()).setView(view).setPositiveButton("OK", null).show()
    }
}
