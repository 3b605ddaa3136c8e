/*
 * Shows a read-only view of a distributor work-note solution. The fragment decodes a note from its
 * "data" argument as JSON and asks the activity-scoped DistributorViewModel to fetch the solution
 * for that note's id. It then collects the view model's request state while the view is resumed,
 * showing a progress dialog during loading and either an error message or the scroll view
 * afterwards. On success, updateUiData fills the layout: the distributor header, stock counts,
 * distributor type, up to four image thumbnails that open a full-screen viewer, and the vehicle,
 * sales and company fields.
 */
package com.velsator.work_note.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.Coil
import coil.request.ImageRequest
import com.google.gson.Gson
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.gone
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.visible
import com.velsator.work_note.R
import com.velsator.work_note.databinding.FragmentDistributorSolutionBinding
import com.velsator.work_note.model.DistributorWorkNoteDetailsResponse
import com.velsator.work_note.model.WorkNoteReport
import com.velsator.work_note.viewModel.DistributorViewModel
import com.wada811.viewbindingktx.viewBinding
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch

class DistributorSolutionFragment : Fragment(R.layout.fragment_distributor_solution) {

    private val binding by viewBinding(FragmentDistributorSolutionBinding::bind)
    /**
     * Scoped to the host activity, so the same instance and its state outlive this fragment's
     * view.
     */
    private val viewModel: DistributorViewModel by activityViewModels()

    /**
     * Parsed from the JSON string stored under the "data" argument on first access, then reused
     * for every later read.
     */
    private val data: WorkNoteReport.Data by lazy {
        val json = arguments?.getString("data")
        Gson().fromJson(json, WorkNoteReport.Data::class.java)
    }

    /**
     * Built lazily with requireContext, so it must first be touched only while the fragment is
     * attached.
     */
    private val progressDialog by lazy {
        ProgressDialog.Builder(requireContext()).build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        observer()
    }

    private fun init() {
        // Starts the fetch keyed by the note's noteId; the result arrives through
        // distWorkNoteSolutionState, not as a return value.
        viewModel.fetchDistributorWorkNoteSolution(data.noteId)
    }

    private fun observer() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is RESUMED. It is cancelled on pause and
            // restarted on resume, so the current state is applied again each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.getDistWorkNoteSolutionState().collect {
                    when (it) {
                        is RequestState.Idle -> {}
                        is RequestState.Loading -> progressDialog.show()
                        is RequestState.Success -> {
                            // Success and Error each show one of scrollView and txtErrorMsg and
                            // hide the other, and both dismiss the dialog that Loading showed.
                            binding.txtErrorMsg.isVisible = false
                            binding.scrollView.isVisible = true
                            updateUiData(it.data.result)
                            progressDialog.dismiss()

                        }
                        is RequestState.Error -> {
                            binding.txtErrorMsg.isVisible = true
                            binding.txtErrorMsg.text = it.error
                            binding.scrollView.isVisible = false
                            progressDialog.dismiss()

                        }
                    }
                }
            }
        }
    }

    private fun updateUiData(data: DistributorWorkNoteDetailsResponse.NoteResult) {

        // Styles the distributor header as filled: green card background, white icon tint and
        // white text, followed by the "code - name" label.
        binding.holderSelectDistributor.setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                com.velsator.core.R.color.core_green
            )
        )

        binding.imageViewDistributor.setImageTintList(
            ContextCompat.getColorStateList(
                requireContext(),
                R.color.white
            )
        )

        binding.tvDistributor.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                com.velsator.core.R.color.white
            )
        )
        binding.tvDistributor.text = "${data.dlrmCode} - ${data.dlrmName}"

        binding.distCheckInDateTime3.text = data.dvitDate
        // A size of 1 gives "1 Item", and any other size, including 0, gives "N Items".
        binding.txtPresentItem.text =
            if (data.presentStocks.size == 1) "1 Item" else "${data.presentStocks.size} Items"
        // Unlike the present-stock label, an empty list gives "0 Item" here. 1 gives "1 Item" and
        // 3 gives "3 Items", and the same rule holds for the short-expiry and damage labels.
        binding.txtSlowMovingItem.text = if (data.slowMovingStocks.isEmpty()) {
            "${data.slowMovingStocks.size} Item"
        } else if (data.slowMovingStocks.size == 1) {
            "${data.slowMovingStocks.size} Item"
        } else {
            "${data.slowMovingStocks.size} Items"
        }

        binding.txtShortExpItem.text = if (data.shortExpiryStocks.isEmpty()) {
            "${data.shortExpiryStocks.size} Item"
        } else if (data.shortExpiryStocks.size == 1) {
            "${data.shortExpiryStocks.size} Item"
        } else {
            "${data.shortExpiryStocks.size} Items"
        }
        binding.txtDamageItem.text = if (data.damageStocks.isEmpty()) {
            "${data.damageStocks.size} Item"
        } else if (data.damageStocks.size == 1) {
            "${data.damageStocks.size} Item"
        } else {
            "${data.damageStocks.size} Items"
        }

        // A dtypId of 1 checks the dealer radio button and 2 checks the super-stockist one. Any
        // other value clears both.
        when(data.dtypId) {
            1 -> {
                binding.rbDealer.isChecked = true
            }
            2 -> {
                binding.rbSuperStockist.isChecked = true
            }
            else -> {
                binding.rbDealer.isChecked = false
                binding.rbSuperStockist.isChecked = false
            }
        }

        val images = data.imageListFile.map {
            it.dimgPath
        }


        val imageCount = data.imageListFile.size

        // Number of images beyond the four thumbnail slots
        val remainImg = imageCount - 4

        // For example, 6 images give remainImg 2, so a "+2" badge replaces the fourth thumbnail
        // and tapping it opens the viewer at index 3. With 4 or fewer images the badge is hidden,
        // and only a count of exactly 4 makes image4 visible here.
        if (remainImg > 0) {
            binding.remainImg.text = "+$remainImg"
            binding.remainImg.visible()
            binding.remainImg.setBounceClickListener {
                FullScreenImageDialogFragment(images, 3).show(childFragmentManager, "f")
            }
            binding.image4.gone()
        } else {
            binding.remainImg.gone()

            if (imageCount == 4) {
                binding.image4.visible()
            }
        }

        val imageViews = listOf(binding.image1, binding.image2, binding.image3, binding.image4)

        // Loads at most the first four images into the thumbnail views in order. Each thumbnail
        // opens the full-screen viewer on the complete list at its own index.
        data.imageListFile.take(4).forEachIndexed { index, image ->
            val imageView = imageViews[index]
            val url = image.dimgPath

            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(url)
                    .target(imageView)
                    .build()
            )
            imageView.setBounceClickListener {
                FullScreenImageDialogFragment(images, index).show(childFragmentManager, "f")
            }

        }


        binding.etMonthlySales.setText(data.mnthSales)

        // Vehicle flags treat 1 as checked. The matching count field is shown and filled only when
        // its flag is checked.
        binding.cbOwnVehicle.isChecked = data.ownVchk == 1
        if (data.ownVchk == 1) {
            binding.etOwnVehicle.visible()
            binding.etOwnVehicle.setText(data.ownVcont.toString())
        } else {
            binding.etOwnVehicle.gone()
        }


        binding.cbHiredVehicle.isChecked = data.hirdVchk == 1
        if (data.hirdVchk == 1) {
            binding.etHiredVehicle.visible()
            binding.etHiredVehicle.setText(data.hirdVcont.toString())
        } else {
            binding.etHiredVehicle.gone()
        }

        // Each switch is on only when its flag equals exactly 1.
        binding.switchSalesMemo.isChecked = data.billChek == 1
        binding.switchSoloDist.isChecked = data.soloDist == 1

        binding.switchSellingRate.isChecked = data.retailerScheme == 1

        // A solo distributor hides the company name field. Otherwise the field is shown and filled
        // with companyName.
        if (data.soloDist == 1) {
            binding.etCompanyName.gone()
        } else {
            binding.etCompanyName.visible()
            binding.etCompanyName.setText(data.companyName)
        }

        binding.etAnyProblem.setText(data.anyPrbl)

    }
}
