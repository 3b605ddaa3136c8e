/*
 * Shows the load baskets of one trip, lets the user tick them off by scanning QR codes, and
 * submits the ticked ones. onViewCreated sets up the list, asks the activity-scoped view model to
 * load baskets, and filters each update to the trip code from the fragment arguments. The scan
 * menu item starts the scanner. The scan result is matched against the adapter's rows, and the
 * scanner reopens until every row is checked. The accept button sends the checked rows as JSON
 * with the trip code and pops back only on success.
 */
package com.norlavex.spro.verifyTrip.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blikoon.qrcodescanner.QrCodeActivity
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.databinding.FragmentBucketVerifyBinding
import com.norlavex.spro.verifyTrip.adapter.BucketListAdapter
import com.norlavex.spro.verifyTrip.viewModel.VerifyTripVM
import com.velsator.core.utils.animation.BounceInterpolator
import com.velsator.core.utils.changeLanguage
import com.velsator.core.utils.datastore.readAsFlow
import com.velsator.core.utils.datastore.store
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BucketVerifyFragment: Fragment(R.layout.fragment_bucket_verify) {

    /**
     * On RESULT_OK a null scan text is ignored. Otherwise the error dialog appears only when the
     * decoding-error extra is present, so a plain cancel just logs.
     */
    private val scannerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val result = it?.data?.getStringExtra("com.blikoon.qrcodescanner.got_qr_scan_relult")
                if (result != null) {
                    Log.d("LOGTAG", "Have scan result in your app activity: $result")
                    findScannedItemInRv(result)
                }
            } else {
                Log.d("LOGTAG", "COULD NOT GET A GOOD RESULT.")
                val result = it?.data
                if (result != null) {
                    val problem = result.getStringExtra("com.blikoon.qrcodescanner.error_decoding_image")
                    if (problem != null) {
                        val alertDialog = AlertDialog.Builder(requireContext()).create()
                        alertDialog.setTitle(getString(R.string.scan_error))
                        alertDialog.setMessage(getString(R.string.qr_code_could_not_be_scanned))
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                        alertDialog.show()
                    }
                }
            }
        }

    private val binding by viewBinding(FragmentBucketVerifyBinding::bind)

    private val adapter by lazy {
        BucketListAdapter()
    }

    /**
     * Scoped to the activity, so every fragment of that activity that uses this provider gets the
     * same instance and its LiveData.
     */
    private val viewModel: VerifyTripVM by lazy {
        ViewModelProvider(requireActivity()).get(VerifyTripVM::class.java)
    }

    /**
     * Null when the argument is absent; the filter in onViewCreated then keeps only items whose
     * tripCode is also null.
     */
    private val tripCode: String? by lazy {
        arguments?.getString("tripCode")
    }

    /**
     * A position of -1 means no row matched. The scan loop continues until the checked count
     * reaches the row count. For example, with 5 rows and 3 checked the scanner reopens, while an
     * empty list (0 < 0) never reopens it.
     */
    private fun findScannedItemInRv(scanResult: String) {
        lifecycleScope.launch {
            val position = adapter.findItemPositionByScanResult(scanResult)
            if (position != -1) {
                adapter.selectItem(position)
                binding.rv.scrollToPosition(position)
                // This can return null while the row is not yet laid out after scrollToPosition;
                // the ?. chain then skips the bounce.
                val viewHolder = binding.rv.findViewHolderForAdapterPosition(position)
                viewHolder?.itemView?.let { createBounceAnimation(it).start() }
                toast("Found")
            } else {
                toast("Not Found")
            }
            val totalItems = adapter.itemCount
            val checkedItems = adapter.totalCheckedItems()
            // Keep scanning until every item has been checked
            if (checkedItems < totalItems) {
                // Waits half a second so the toast and bounce can be seen before the scanner
                // activity covers the screen.
                delay(500L)
                openQrScanner()
            }
        }
    }

    private fun createBounceAnimation(view: View): Animator {
        // Keyframes in pixels: up 50, back to rest, up 20, back to rest, spread over the 1000 ms
        // duration.
        val bounceAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f, -50f, 0f, -20f, 0f)
        bounceAnimator.interpolator = BounceInterpolator(0.2, 20.0)
        bounceAnimator.duration = 1000
        return bounceAnimator
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked, so the scan item would not
        // appear.
        setHasOptionsMenu(true)
        prepareRv()

        viewLifecycleOwner.lifecycleScope.launch {
            // Emits the stored language, or "en" when none is saved. Each emission relocalizes the
            // context and then relabels the button.
            store.readAsFlow("selected_language", "en").collect { language ->
                context?.changeLanguage(language)
                updateLanguage()
            }
        }
        viewModel.fetchDepoLoadBasketList(requireContext())

        // pendingTripsLD is nullable; when it is null no observer is attached and the list stays
        // empty.
        viewModel.pendingTripsLD?.observe(viewLifecycleOwner) { tripSheetNumberData ->
            val filteredList = tripSheetNumberData.filter { it.tripCode == tripCode }
            adapter.setData(filteredList)
        }

        binding.btnAccept.setOnClickListener {
            // Only rows the adapter reports as checked are serialized, whether they were ticked by
            // scanning or by hand.
            val checkedItems = toJson(adapter.getCheckedItems()).toString()
            viewModel.acceptLoadBasketList(
                requireContext(),
                tripCode.toString(),
                checkedItems,
                {
                    toast(it)
                    findNavController().popBackStack()
                },
                { toast(it) }
            )
        }
    }

    private fun openQrScanner() {
        val i = Intent(requireContext(), QrCodeActivity::class.java)
        scannerLauncher.launch(i)
    }

    private fun prepareRv() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
    }

    private fun updateLanguage() {
        binding.btnAccept.text = getString(R.string.accept)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_qr, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Starts the scan loop; later scans relaunch from findScannedItemInRv rather than from
            // this menu.
            R.id.action_scan_qr_code -> {
                openQrScanner()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
