/*
 * Shows a check-in screen for the outlet currently selected in the shared van-sales view model,
 * filling text views with the outlet's owner, contact, payment type, credit figures and channel
 * details. Both view models come from the hosting activity's ViewModelProvider, so the selected
 * outlet and trip come from state that earlier screens in the same activity set. Each card on the
 * screen either navigates within the activity's navigation graph or starts another activity with
 * extras built from the outlet and the user. Checkout goes to the outlet list or to a
 * non-productive form, depending on the recorded visit status.
 */
package com.norlavex.spro.vanSales.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.collectionModuleUAE.view.DueStatementActivity
import com.norlavex.spro.collectionModuleUAE.view.ManualInvoiceCollectionActivity
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.ActivityStructureMenuVanSalesBinding
import com.norlavex.spro.deliveryModuleUAE.view.TripNavActivity
import com.norlavex.spro.order.view.MapActivity
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.report.model.MapData
import com.norlavex.spro.vanSales.viewmodel.GrvOrderUaeViewModel
import com.norlavex.spro.vanSales.viewmodel.OrderVanSalesViewModel

import java.io.Serializable
import java.util.ArrayList

class StructureMenuFragmentVanSales : Fragment() {
    private lateinit var binding: ActivityStructureMenuVanSalesBinding
    private var viewModel: OrderVanSalesViewModel? = null
    var outlet: Outlet? = null
    var user: User? = null
    private var grvOrderUaeViewModel: GrvOrderUaeViewModel? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned before init() runs, because init writes into its views and
        // registers every click listener on them.
        binding = ActivityStructureMenuVanSalesBinding.inflate(layoutInflater, container, false)
        init()
        return binding.root
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        DialogManager.hideProgressDialog()
        super.onDestroyView()
    }

    private fun init() {
        if (activity != null) requireActivity().title = "Check In"
        setHasOptionsMenu(true)
        user = User(context)
        // Scoping to requireActivity() rather than the fragment gives this screen the same view
        // model instance as the other fragments in the activity, which is where the selected
        // outlet comes from.
        viewModel = ViewModelProvider(requireActivity()).get(
            OrderVanSalesViewModel::class.java
        )
        viewModel!!.init(context)
        viewModel!!.setState(6)
        grvOrderUaeViewModel =
            ViewModelProvider(requireActivity()).get(GrvOrderUaeViewModel::class.java)
        grvOrderUaeViewModel!!.init(context)
        // The outlet can be null, and the display lines below use safe calls; with no outlet, the
        // lines that append to toString() show the literal text "null".
        outlet = viewModel!!.getSelectedOutlet()
        binding.tvOwner.setText(outlet?.owner)
        binding.tvOutletId.setText(outlet?.code)
        binding.tvOutletName.setText(outlet?.name)
        binding.tvOwnerMobile.setText(outlet?.mobile)
        // A payment type of 1 shows "Cash"; any other value, or a missing outlet, shows "Credit".
        binding.tvPaymentType.setText(if (outlet != null && outlet!!.paymentType == 1) "Cash" else "Credit")
        binding.tvCreditLimit.setText(outlet?.siteLimit.toString() + "")
        binding.tvOutstanding.setText(outlet?.avail.toString() + "")
        binding.tvAvailableBalance.setText(outlet?.siteBalance.toString() + "")
        // Only an overdue of exactly 0.0 shows "0" in the default colour; for example, 125.5 shows
        // "125.5 AED" in red, and a missing outlet also takes this else branch.
        if (outlet?.siteOverDue == 0.0) {
            binding.tvOverDue.setText("0")
        } else {
            binding.tvOverDue.setText(outlet?.siteOverDue.toString() + " AED")
            binding.tvOverDue.setTextColor(Color.RED)
        }
        binding.tvChanel.setText(outlet?.channel)
        binding.tvSubChanel.setText(outlet?.subChannel)
        binding.tvVatTRN.setText(outlet?.vatTRN)
        binding.tvHaveFridge.setText(outlet?.refrigerator.toString())
        binding.cardSales.setOnClickListener {
            // The progress dialog stays up for the whole delay, and the handler is bound to the
            // main looper, so the hide and the navigation run on the UI thread.
            DialogManager.showProgressDialog(activity as Context?)
            // Fixed delay of 3000ms (3 seconds)
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                DialogManager.hideProgressDialog()
                Navigation.findNavController(binding.root).navigate(R.id.productsFragment)
            }, 3000)
        }

        binding.cardReturn.setOnClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.damageProductsFragment)
        }

        binding.cardCheckout.setOnClickListener { checkOutAction() }
        binding.cardCollection.setOnClickListener {
            val intent = Intent(
                requireActivity() as Context,
                ManualInvoiceCollectionActivity::class.java
            )
            // The casts to Serializable? pick the Serializable overload of putExtra, so a missing
            // outlet passes null extras instead of failing here.
            intent.putExtra("siteId", outlet?.id as Serializable?)
            intent.putExtra("siteCode", outlet?.code)
            intent.putExtra("partyType", outlet?.paymentType as Serializable?)
            // user is set at the start of init, so the !! here holds once the fragment has been
            // created.
            intent.putExtra("slgpId", user!!.getSLGP())
            intent.putExtra("moduleType", "VanSales")
            startActivity(intent)
        }
        binding.cardDueStatement.setOnClickListener {
            val intent = Intent(
                requireActivity() as Context,
                DueStatementActivity::class.java
            )
            // Unlike the collection card, this listener requires a selected outlet; every !!
            // access throws NullPointerException when it is null.
            intent.putExtra("site_name", outlet!!.name)
            intent.putExtra("site_address", outlet!!.outletAddress)
            intent.putExtra("site_id", outlet!!.id)
            intent.putExtra("site_code", outlet!!.code)
            intent.putExtra("party_type", outlet!!.paymentType)
            intent.putExtra("sales_group", user!!.getSLGPSelectedOnRoute())
            startActivity(intent)
        }
        binding.cardPOCopy.setOnClickListener {
            val bundle = Bundle()
            // The destination fragment reads these bundle keys, so the names must match what it
            // expects.
            bundle.putInt("siteId", outlet!!.id)
            bundle.putInt("slgpId", user!!.getSLGP())
            Navigation.findNavController(binding.root)
                .navigate(
                    R.id.action_structureMenuFragment_to_POCopyUploadFragment2,
                    bundle
                )
        }
        binding.cardOrderReport.setOnClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.vanOrderReportFragment)
        }
        binding.cardMap.setOnClickListener {
            val intent = Intent(context, MapActivity::class.java)
            // MapActivity receives a JSON array built by Gson that holds a single entry for this
            // outlet.
            val mapData: MutableList<MapData?> = ArrayList<MapData?>()
            val data = MapData()
            data.lat = outlet!!.lat
            data.lon = outlet!!.lon
            data.siteName = outlet!!.name
            data.mobile = outlet!!.mobile
            data.siteId = outlet!!.id
            mapData.add(data)
            intent.putExtra("data", Gson().toJson(mapData))
            startActivity(intent)
        }
        binding.cardLastFiveOrder.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("siteId", outlet!!.id)
            Navigation.findNavController(binding.root)
                .navigate(
                    R.id.action_structureMenuFragment_to_lastFiveOrderReportUaeFragment,
                    bundle
                )
        }

        binding.cardLast5Npro.setOnClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.nproFragment)
        }


        binding.cardDeliveryCollection.setOnClickListener {
            val intent = Intent(requireContext(), TripNavActivity::class.java)
            intent.putExtra("from_van", "van_sale_sum")
            // The trip code is read from the shared view model, so a trip must already be loaded
            // there before this card is tapped.
            intent.putExtra("trip_no_van", viewModel!!.trip.code)
            intent.putExtra("site_id_van", outlet!!.id)
            intent.putExtra("site_code_van", outlet!!.code)
            intent.putExtra("site_party", outlet!!.paymentType)
            startActivity(intent)
        }
    }

    /**
     * Reads the visit status recorded for this outlet from the view model to decide where checkout
     * leads.
     */
    private fun checkOutAction() {
        val visited = viewModel!!.getVisited(outlet!!.id)
        // "Productive" or "Non_Productive" means the visit is already recorded, so checkout
        // returns to the outlet list; any other value, including null, opens the non-productive
        // form.
        if (visited == "Productive" || visited == "Non_Productive") {
            Navigation.findNavController(binding.root).navigate(R.id.outletListFragment)
        } else {
            val bundle = Bundle()
            // The outlet is passed to the non-productive form as a JSON string under "data", which
            // that destination parses.
            bundle.putString("data", outlet!!.toJson())
            Navigation.findNavController(binding.root).navigate(R.id.nonProductiveFragment, bundle)
        }
    }
}
