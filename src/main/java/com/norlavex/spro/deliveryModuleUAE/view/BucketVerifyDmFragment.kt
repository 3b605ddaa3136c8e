/*
 * Shows a trip's basket list in a RecyclerView, lets the user tick items by scanning QR codes, and
 * submits the ticked items to accept the load. On view creation, the activity-scoped TripVM is
 * asked to fetch the list, and its pendingTripsLD feeds the adapter. The options menu starts a
 * scan, and each result goes from scannerLauncher to findScannedItemInRv. That method selects and
 * bounces the matching row, then reopens the scanner until every row is checked. The accept button
 * sends the checked items as JSON and, on success, sets tripStatus and navigates to the trip
 * summary.
 */
package com.norlavex.spro.deliveryModuleUAE.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.blikoon.qrcodescanner.QrCodeActivity
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.databinding.FragmentBucketVerifyBinding
import com.norlavex.spro.deliveryModuleUAE.viewModel.TripVM
import com.norlavex.spro.verifyTrip.adapter.BucketListAdapter
import com.velsator.core.utils.animation.BounceInterpolator
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BucketVerifyDmFragment : Fragment(R.layout.fragment_bucket_verify) {
    private val binding by viewBinding(FragmentBucketVerifyBinding::bind)

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * which registerForActivityResult requires.
     */
    private val scannerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            // Every non-OK result ends here. A dialog appears only when the scanner returned its
            // decoding-error extra, so a plain cancel closes silently.
            if (it.resultCode != Activity.RESULT_OK) {
                if (it?.data != null) {
                    val error =
                        it.data?.getStringExtra("com.blikoon.qrcodescanner.error_decoding_image")
                    if (error != null) {
                        val alertDialog = AlertDialog.Builder(requireContext()).create()
                        alertDialog.setTitle("Scan Error")
                        alertDialog.setMessage("QR Code could not be scanned")
                        alertDialog.setButton(
                            AlertDialog.BUTTON_NEUTRAL, "OK"
                        ) { dialog, _ -> dialog.dismiss() }
                        alertDialog.show()
                    }
                }
                return@registerForActivityResult
            }
            // An OK result without the result extra is dropped instead of being searched for.
            val result =
                it?.data?.getStringExtra("com.blikoon.qrcodescanner.got_qr_scan_relult")
                    ?: return@registerForActivityResult
            findScannedItemInRv(result)
        }

    private val adapter by lazy { BucketListAdapter() }
    /**
     * The ViewModel is scoped to the activity, so this TripVM and its tripStatus are shared with
     * other fragments of the same activity.
     */
    private val tripVM by lazy {
        ViewModelProvider(
            requireActivity()
        )[TripVM::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        prepareRv()
        // The fetch runs on every view creation. If pendingTripsLD is null, the safe call attaches
        // no observer and the list stays empty.
        tripVM.fetchDmLoadBasketList(requireContext())
        tripVM.pendingTripsLD?.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.setData(it)
            }
        }
        binding.btnAccept.setOnClickListener {
            // This empty check also guarantees that index 0 exists when the trip code is read
            // below.
            if (adapter.getCheckedItems().isEmpty()) {
                toast("Failed!! Your selection is empty!!")
                return@setOnClickListener
            }

            val responseList = adapter.getCheckedItems().toJson().toString()
            // The trip code comes only from the first checked item, so all checked items are
            // submitted under that trip.
            tripVM.acceptLoadBasketList(
                requireContext(),
                (adapter.getCheckedItems()[0]).tripCode,
                responseList,
                onSuccess = {
                    tripVM.tripStatus.postValue(true)
                    val options =
                        NavOptions.Builder().setPopUpTo(R.id.tripSummaryFragment, true).build()
                    Navigation.findNavController(binding.root)
                        .navigate(R.id.tripSummaryFragment, null, options)
                }, onFailed = {
                    toast(it)
                })
        }
    }

    private fun findScannedItemInRv(scanResult: String) {
        lifecycleScope.launch {
            val scrolledPosition = adapter.findItemPositionByScanResult(scanResult)
            // A position of -1 means no row matched the scanned text.
            if (scrolledPosition != -1) {
                adapter.selectItem(scrolledPosition)
                binding.rv.scrollToPosition(scrolledPosition)
                // Right after a scroll the row may not be laid out yet, so the holder can be null;
                // in that case the bounce is skipped.
                binding.rv.findViewHolderForAdapterPosition(scrolledPosition)?.itemView?.let {
                    createBounceAnimation(it).start()
                }
                toast("Found")
            } else {
                toast("Not Found")
            }

            // Keep scanning until every item has been checked
            val itemCount = adapter.itemCount
            val selection = adapter.totalCheckedItems()
            // With 5 rows and 3 checked, the scanner reopens after a one-second pause; at 5 of 5
            // the loop stops. Running in lifecycleScope, the delay does not block the main thread
            // and ends with the fragment.
            if (selection < itemCount) {
                delay(1000)
                openQrScanner()
            }
        }
    }

    private fun createBounceAnimation(view: View): Animator {
        // The row moves up 50 px, back down, up 20 px and back down again over 1000 ms.
        return ObjectAnimator.ofFloat(
            view, "translationY",
            0f, -50f, 0f, -20f, 0f
        ).apply {
            interpolator = BounceInterpolator(0.2, 20.0)
            duration = 1000
        }
    }

    private fun openQrScanner() {
        val intent = Intent(requireContext(), QrCodeActivity::class.java)
        scannerLauncher.launch(intent)
    }

    private fun prepareRv() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_qr, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the tap so it is not passed on to other handlers.
        if (item.itemId == R.id.action_scan_qr_code) {
            openQrScanner()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
