/*
 * The fragment shows how many SRs, outlets and products are on the current trip, using an
 * activity-scoped TripVM, and lets the user close the trip. init starts fetchTrip and sets up
 * observers. tripListLD fills the counts and marks data as received, isDataReceived switches
 * between the no-data layout and the content, and a false tripStatus navigates away. The EOT
 * button checks connectivity, then eligibility, then asks for confirmation before posting the
 * close request, and it refetches the trip on success. onResume watches pendingSite and opens the
 * invoice list unless the pending-collection flag is set.
 */
package com.norlavex.spro.deliveryModuleUAE.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.UploadResponse
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.extension.gone
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentTripSummeryBinding
import com.norlavex.spro.databinding.ListBinding
import com.norlavex.spro.deliveryModuleUAE.adapter.SimpleAdapter
import com.norlavex.spro.deliveryModuleUAE.model.DmTripWiseSROutletInfoList
import com.norlavex.spro.deliveryModuleUAE.model.SimpleData
import com.norlavex.spro.deliveryModuleUAE.viewModel.TripVM
import com.norlavex.spro.pendingcollection.view.PendingCollectionActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class TripSummaryFragment : Fragment() {
    lateinit var binding: FragmentTripSummeryBinding
    lateinit var tripVM: TripVM
    /**
     * Only the intentLauncher result sets this; while it is true, onResume does not observe
     * pendingSite, so there is no automatic jump to the invoice list.
     */
    private var isPendingCollectionDone: Boolean = false
    /**
     * The last pendingSite value that opened the invoice list, so the same value is not handled
     * again when it is delivered to a new observer.
     */
    private var handledSite: Any? = null
    /**
     * Holds the last list emitted by tripListLD; updateUI only checks whether it is empty, and
     * showSR lists its employees.
     */
    private var tripList = ArrayList<DmTripWiseSROutletInfoList>()
    /**
     * Read once, on first use, from the hosting activity's intent; the value "van_sale_sum" hides
     * the action buttons and stops tripStatus from navigating.
     */
    private val form: String? by lazy {
        requireActivity().intent.getStringExtra("from_van")
    }

    private val user: User by lazy {
        User.getInstance()
    }

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires. An OK
     * result sets the flag to whether extra "key1" equals "ok", and any other result code leaves
     * the flag as it was.
     */
    private val intentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                isPendingCollectionDone = data?.getStringExtra("key1") == "ok"
            }
        }

    /**
     * Lazy, so the context is read on first use, which is in onResume after the fragment is
     * attached.
     */
    private val orderDao: OrderDao by lazy {
        OrderDao(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentTripSummeryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        activity?.setTitle("Trip Summary")

        // Scoped to the activity, so other fragments of the same activity share this TripVM and
        // its loaded trip state.
        tripVM = ViewModelProvider(requireActivity()).get(TripVM::class.java)
        context?.let {
            tripVM.fetchTrip(it)
        }

        // Both null and false show the no-data layout; only true shows the content group.
        tripVM.isDataReceived.observe(viewLifecycleOwner) { isDataReceived ->
            if (isDataReceived == true) {
                updateUiDependingOnData(noDataReceived = false)
            } else {
                updateUiDependingOnData(noDataReceived = true)
            }
        }

        tripVM.tripListLD.observe(viewLifecycleOwner) {
            // Any emission counts as received, even an empty list, so the content group appears
            // and updateUI writes zeros.
            tripVM.setIsDataReceived(true)
            tripList = it
            updateUI()
        }

        tripVM.tripStatus.observe(viewLifecycleOwner) {
            Utils.log("tripStatus: $it")
            // Only a false status acts, and only outside van-sale-summary mode. popUpTo with
            // inclusive true removes this fragment from the back stack, so Back does not return
            // here.
            if (!it && form != "van_sale_sum") {
                val options =
                    NavOptions.Builder().setPopUpTo(R.id.tripSummaryFragment, true).build()
                // designationId 75 goes to bucket verification; every other designation goes to
                // the product screen.
                if (user.designationId == 75) {
                    Navigation.findNavController(binding.root)
                        .navigate(R.id.action_tripSummaryFragment_to_bucketVerifyDmFragment, null, options)
                } else {
                    Navigation.findNavController(binding.root)
                        .navigate(R.id.navToProduct, null, options)
                }
            }
        }


        // Van-sale-summary mode is view-only: EOT, collection, trip and summary actions are
        // hidden, while the count cards stay clickable.
        if (form == "van_sale_sum") {
            binding.btnEot.gone()
            binding.btnCollection.gone()
            binding.btnTrip.gone()
            binding.btnSummary.gone()
        }
        binding.cardSR.setOnClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.navToSr)
        }

        binding.cardOutlet.setOnClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.navToOutlet)
        }

        binding.cardProduct.setOnClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.navToProduct)
        }

        binding.btnTrip.setOnClickListener {
            Navigation.findNavController(binding.root)
                .navigate(R.id.action_tripSummaryFragment_to_dmItemStockDetailsFragment)
        }

        binding.btnCollection.setOnClickListener {
            intentLauncher.launch(
                Intent(
                    requireActivity(),
                    PendingCollectionActivity::class.java
                )
            )
        }

        binding.btnSummary.setOnClickListener {
            val intent = Intent(requireActivity(), TripSummaryStatusActivity::class.java)
            startActivity(intent.putExtra("tripNo", tripVM.tripNo))
        }

        // moduleType changes only the button label; the click handler is the same for both.
        if (user.moduleType == 1) {
            binding.btnEot.text = "Close Trip"
        } else {
            binding.btnEot.text = "EOT"
        }

        binding.btnEot.setOnClickListener {
            // The guards run in order, connectivity then eligibility, so the confirmation dialog
            // and network call happen only when both pass.
            if (!Utils.isConnectedToInternet(context)) {
                Utils.showToast(context, "Please connect to internet first")
                return@setOnClickListener
            }

            if (!tripVM.isEligibleForEot()) {
                DialogManager.build(requireContext()).show(
                    "Warning!!",
                    "You have pending delivery",
                    "Deliver Now",
                    "Cancel"
                ) {
                    // Only a callback value of 1 navigates to the outlet list; any other value
                    // just leaves the dialog.
                    if (it == 1) {
                        Navigation.findNavController(binding.root).navigate(R.id.navToOutlet)
                    }
                }
                return@setOnClickListener
            }

            DialogManager.build(requireContext()).setTitle("Confirmation").setContent("Do you want close trip?")
                .setPositiveTitle("Yes")
                .setNegativeTitle("No").show {
                    if (it == 1) {
                        DialogManager.showProgressDialog(context)
                        // The request carries the user's countryId, the VM's tripNo and the user's
                        // empId.
                        ApiInterface.create().dmTripEotSubmit(
                            User.getInstance().countryId,
                            tripVM.tripNo,
                            User.getInstance().empId
                        ).enqueue(object : Callback<UploadResponse?> {
                            override fun onResponse(
                                call: Call<UploadResponse?>,
                                response: Response<UploadResponse?>
                            ) {
                                DialogManager.hideProgressDialog()
                                // Only success == 1 counts. Refetching lets tripStatus update,
                                // which can trigger the navigation above, and disabling the button
                                // blocks a second submit. Otherwise the server message is shown,
                                // and it may be null.
                                if (response.body() != null && response.body()?.success == 1) {
                                    context?.let { it1 -> tripVM.fetchTrip(it1) }
                                    binding.btnEot.isEnabled = false
                                    Utils.showToast(context, response.body()?.message)
                                } else Utils.showToast(context, response.body()?.message)
                            }

                            // A network failure only hides the progress dialog and logs; no
                            // message reaches the user.
                            override fun onFailure(call: Call<UploadResponse?>, t: Throwable) {
                                DialogManager.hideProgressDialog()
                                Timber.e(t.message + " +++++++++++")
                            }
                        })
                    }
                }
        }
    }

    /**
     * The counts come from the TripVM's srList, allOutletList and productList. tripList only
     * decides between showing those counts and showing zeros.
     */
    private fun updateUI() {
        if (tripList.isNotEmpty()) {
            val outletCount = tripVM.getAllOutletList().size
            val productCount = tripVM.getProductList().size
            binding.tvSR.text = tripVM.getSrList().size.toString()
            binding.tvOutlet.text = outletCount.toString()
            binding.tvProduct.text = productCount.toString()
        } else {
            binding.tvOutlet.text = "0"
            binding.tvSR.text = "0"
            binding.tvProduct.text = "0"
        }
    }

    private fun showSR() {
        // tripList is non-null, so this is just an emptiness check; an empty trip gives a toast
        // instead of a dialog.
        if (tripList.isNullOrEmpty()) {
            Utils.showToast(context, "No data found")
            return
        }
        val dialog = context?.let { Dialog(it) }
        if (dialog != null) {
            // This local binding shadows the fragment's binding field and belongs to the dialog's
            // layout only.
            val binding = ListBinding.inflate(layoutInflater)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(binding.root)
            // Stretches the dialog window to fill the screen in both directions.
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // One entry per employee
            val distinctList = tripList.distinctBy { it.empId }
            // distinctBy keeps the first row for each empId, so rows with empIds 5, 5, 7 give two
            // entries named after the first 5 row and the 7 row; a null name becomes an empty
            // string.
            val data = distinctList.map { item ->
                SimpleData().apply {
                    name = item.empName ?: ""
                }
            }
            val adapter = SimpleAdapter(data)
            binding.recycler.layoutManager = LinearLayoutManager(context)
            binding.recycler.adapter = adapter

            binding.btnClose.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * The two views are always set opposite to each other, so exactly one of the no-data layout
     * and the content group is visible.
     */
    private fun updateUiDependingOnData(noDataReceived: Boolean) {
        if (noDataReceived) {
            binding.apply {
                noDataLayout.visibility = View.VISIBLE
                contentGroup.visibility = View.GONE
            }
        } else {
            binding.apply {
                noDataLayout.visibility = View.GONE
                contentGroup.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The observer is registered on every resume while the flag is false, tied to the view
        // lifecycle. A non-null site is stored as selected and passed to the invoice list as
        // siteId, tripNo, partyType and siteName.
        if (!isPendingCollectionDone) {
            tripVM.pendingSite.removeObservers(viewLifecycleOwner)
            tripVM.pendingSite.observe(viewLifecycleOwner) { item ->
                if (item != null && item !== handledSite) {
                    handledSite = item
                    tripVM.selectedSite = item
                    val bundle = Bundle()
                    bundle.putInt("siteId", item.siteId)
                    bundle.putString("tripNo", item.tripNo)
                    bundle.putInt("partyType", item.partyType)
                    bundle.putString("siteName", item.siteName)
                    // Promotion tables are cleared before the invoice list opens, so that screen
                    // starts without promotion rows.
                    orderDao.clearPromotionTables()

                    Navigation.findNavController(binding.root)
                        .navigate(R.id.navToInvoiceList, bundle)
                }

            }
        }
    }
}
