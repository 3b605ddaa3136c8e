/*
 * Shows the phone order menu for the outlet held in the activity-scoped OrderViewModel and offers
 * two actions. On view creation it copies the outlet's details into the labels, sets the shared
 * state to 6 and initialises the GRV view model. The phone order card opens the dialer with the
 * outlet's mobile number and then moves to the product list. The checkout card either rejects an
 * outlet already marked as visited or hands the outlet, as JSON, to the non-productive screen.
 */
package com.norlavex.spro.order.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.norlavex.spro.R
import com.norlavex.spro.common.db.DBHandler
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentPhoneOrderMenuBinding
import com.norlavex.spro.grvModuleUAE.viewModel.GrvOrderUaeViewModel
import com.norlavex.spro.order.viewModel.OrderViewModel
import com.norlavex.spro.orderUAE.model.Outlet
import timber.log.Timber

class PhoneOrderMenuFragment : Fragment() {
    private lateinit var binding: FragmentPhoneOrderMenuBinding
    var db: DBHandler? = null
    private var grvOrderUaeViewModel: GrvOrderUaeViewModel? = null
    private var orderViewModel: OrderViewModel? = null
    var user: User? = null
    var outlet: Outlet? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPhoneOrderMenuBinding.inflate(layoutInflater, container, false)
        init()
        return binding.root
    }

    private fun init() {
        if (activity != null) {
            requireActivity().setTitle(getString(R.string.phone_order))
        }
        setHasOptionsMenu(true)
        // Uses the activity as owner, so this is the same instance OrderNavActivity created and
        // filled with the order type.
        orderViewModel = ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)
        val selectedItem = arguments?.getString("selectedItem")
        Timber.e("mybundledata:: #selectedItem size: $selectedItem")

        outlet = orderViewModel?.selectedOutlet
        binding.tvOwner.text = outlet?.owner
        // Nullable values passed through toString show the text null when no outlet is selected,
        // whereas the plain string fields are left empty.
        binding.tvOutletId.text = outlet?.code.toString()
        binding.tvOutletName.text = outlet?.name
        binding.tvOwnerMobile.text = outlet?.mobile
        binding.tvPaymentType.text = outlet?.paymentType.toString()
        binding.tvCreditLimit.text = outlet?.siteLimit.toString()
        binding.tvOutstanding.text = outlet?.avail.toString()
        binding.tvAvailableBalance.text = outlet?.siteBalance.toString()
        binding.tvOverDue.text = outlet?.siteOverDue.toString()
        binding.tvChanel.text = outlet?.channel
        binding.tvSubChanel.text = outlet?.subChannel
        binding.tvVatTRN.text = outlet?.vatTRN
        binding.tvHaveFridge.text = outlet?.refrigerator.toString()


        db = DBHandler.open(requireActivity())
        user = User(requireActivity())
        orderViewModel?.init(requireActivity())
        // State 6 makes OrderNavActivity's back handling fall through to the default back
        // navigation, with no exit prompt.
        orderViewModel?.state = 6
        grvOrderUaeViewModel = ViewModelProvider(requireActivity())[GrvOrderUaeViewModel::class.java]
        grvOrderUaeViewModel!!.init(requireActivity())

        binding.cardPhnOrder.setOnClickListener {
            val phoneNo = outlet?.mobile
            // ACTION_DIAL only fills the number into the dialer without placing the call; a
            // missing mobile yields the URI tel:null.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phoneNo")
            startActivity(intent)
            // Navigation runs right after the dialer is launched, so the product list is already
            // showing when the user returns.
            Navigation.findNavController(binding.root).navigate(R.id.navToProducts)


        }
        binding.cardCheckout.setOnClickListener {
            val visitingStatus = outlet?.status
            // Only the exact statuses Productive and Non_Productive block checkout; any other
            // value, including null, proceeds.
            if (visitingStatus == "Productive") {
                Utils.showToast(
                    context, getString(R.string.you_have_already_visited_as_productive)
                )

            } else if (visitingStatus == "Non_Productive") {
                Utils.showToast(
                    context, getString(R.string.you_have_already_visited_as_non_productive)
                )

            } else {
                val bundle = Bundle()
                // The outlet travels as a JSON string under the data key, and it is null when no
                // outlet is selected.
                bundle.putString("data", outlet?.toJson())
                findNavController().navigate(
                    R.id.action_phoneOrderMenuFragment_to_nonProductiveFragment, bundle
                )

            }
        }

    }

}
