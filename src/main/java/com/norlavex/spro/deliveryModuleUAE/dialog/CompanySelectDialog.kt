/*
 * Lets the user pick which company's invoice to print or share when one delivery holds lines of
 * several companies. The chosen company goes to the selection listener and the dialog closes.
 */
package com.norlavex.spro.deliveryModuleUAE.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.deliveryModuleUAE.adapter.CompanySelectAdapter
import com.norlavex.spro.deliveryModuleUAE.model.DeliveredItemsResponse.Company

class CompanySelectDialog(private val companies: List<Company>) : DialogFragment() {

    private var onCompanySelection: ((Company) -> Unit)? = null

    fun setOnCompanySelection(listener: (Company) -> Unit) {
        onCompanySelection = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.setTitle("Select company")
        val adapter = CompanySelectAdapter()
        adapter.submitData(companies)
        adapter.onItemClick = { company ->
            onCompanySelection?.invoke(company)
            dismiss()
        }
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }
}
