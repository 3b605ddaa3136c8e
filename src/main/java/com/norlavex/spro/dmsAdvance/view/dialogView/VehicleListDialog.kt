/*
 * Shows a full-screen list of vehicles loaded through the activity-scoped DmsVM and asks for
 * confirmation when a row is tapped. On confirmation it asks the ViewModel to assign that vehicle
 * to the employee id passed in at construction. onCreateView builds the adapter first, then wires
 * the click handlers and LiveData observers. The assignment result always shows a toast, and only
 * success == 1 closes the dialog and fires the callback. The shared assignment response is cleared
 * again when the view is destroyed.
 */
package com.norlavex.spro.dmsAdvance.view.dialogView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.databinding.DialogVehicleListBinding
import com.norlavex.spro.dmsAdvance.adapter.VehicleListDMSAdapter
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM

class VehicleListDialog(private val empId: Int) : DialogFragment() {
    private var _binding: DialogVehicleListBinding? = null
    /**
     * Scoped to the activity rather than this fragment, so the list and assignment LiveData are
     * shared with other screens of that activity; lazy defers lookup until first use.
     */
    private val dmsVM: DmsVM by lazy { ViewModelProvider(requireActivity()).get(DmsVM::class.java) }
    private val binding get() = _binding!!
    private lateinit var adapter: VehicleListDMSAdapter

    /**
     * Called only after a response with success == 1, right after the dialog is dismissed.
     */
    var onAssignSuccessListener: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Done in onStart because the dialog window exists by then; this sizes it to fill the
            // screen.
            it.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requestFeature has to run before the content view is added, which is why it precedes
        // inflation here.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.white)
        dialog?.setCancelable(true)
        _binding = DialogVehicleListBinding.inflate(inflater, container, false)
        // init must run before initObserver, because the list observer calls adapter.setData.
        init()
        initClickListener()
        initObserver()
        return binding.root
    }

    private fun initObserver() {
        with(dmsVM) {
            getVehicleListLiveData().observe(viewLifecycleOwner) {
                // An empty list leaves the adapter's current rows as they are and only shows a
                // toast.
                if (it.isNotEmpty()) {
                    adapter.setData(it)
                } else {
                    Toast.makeText(context, getString(R.string.data_not_found), Toast.LENGTH_SHORT)
                        .show()
                }
            }
            getAssignVehicleLiveData().observe(viewLifecycleOwner) {
                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                // Any other success value keeps the dialog open, with the message still shown.
                if (it.success == 1) {
                    dialog?.dismiss()
                    onAssignSuccessListener?.let { fn -> fn() }
                }
            }
        }
    }

    private fun initClickListener() {
        binding.btnClose.setOnClickListener {
            dialog?.dismiss()
        }
    }

    private fun init() {
        adapter = VehicleListDMSAdapter()
        binding.vehicleListRv.layoutManager = LinearLayoutManager(this.context)
        binding.vehicleListRv.adapter = adapter
        with(dmsVM) {
            getVehicleList(requireContext())
            with(adapter) {
                setOnItemClickListener { data ->
                    DialogManager.build(requireContext())
                        .setTitle(getString(R.string.assign_vehicle))
                        .setContent(
                            getString(
                                R.string.are_you_sure_to_assign_vehicle,
                                data.vhclCode,
                                data.vhclName
                            )
                        )
                        .setPositiveTitle(getString(R.string.yes))
                        .setNegativeTitle(getString(R.string.no))
                        .show { i ->
                            if (i == 1) {
                                // Runs only when the dialog callback passes 1; a null vhclId is
                                // sent as 0.
                                assignVehicle(requireContext(), empId, data.vhclId ?: 0)
                            }
                        }
                }
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dmsVM.clearAssignVehicleResponse()
    }
}
