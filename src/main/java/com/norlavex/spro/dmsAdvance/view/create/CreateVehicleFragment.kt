/*
 * Lets the user enter a vehicle name and pick a type from a spinner filled from
 * dmsVhTypeNameListLiveData, then passes them to the activity-scoped DmsVM to create the vehicle.
 * The spinner listener writes the chosen type into dmsVM.selectedVehicleType, and both validate
 * and the submit click read it from there. The selection is therefore held in the view model, not
 * read from the spinner. The response on createVehicleLiveData is toasted, and a success value of
 * 1 pops back. onDestroyView clears that response.
 */
package com.norlavex.spro.dmsAdvance.view.create

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentCreateVehicleBinding
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.wada811.viewbindingktx.viewBinding

class CreateVehicleFragment : Fragment(R.layout.fragment_create_vehicle) {

    private val binding by viewBinding(FragmentCreateVehicleBinding::bind)
    private val dmsVM: DmsVM by lazy { ViewModelProvider(requireActivity()).get(DmsVM::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().setTitle(getString(R.string.create_vehicle))
        // Registers the type-list observer. Every emission rebuilds the spinner adapter and its
        // listener.
        initView()
        initClickListener()
        initObserver()

    }

    private fun initObserver() {
        dmsVM.getCreateVehicleLiveData().observe(viewLifecycleOwner) {
            Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
            // Success here is judged by the success flag, not by a response code. Any other value
            // leaves the form open.
            if (it.success == 1)
                findNavController().popBackStack()
        }
    }

    private fun initClickListener() {
        binding.submitVehicleBtn.setOnClickListener {
            if (validate()) {
                dmsVM.createVehicle(
                    requireContext(),
                    binding.vehicleNameET.text.toString(),
                    dmsVM.selectedVehicleType,
                    binding.vehicleNameET.text.toString()
                )
            }
        }
    }

    private fun validate(): Boolean {
        when {
            binding.vehicleNameET.text.toString().isEmpty() -> {
                binding.vehicleNameET.requestFocus()
                Toast.makeText(
                    context,
                    getString(R.string.please_enter_vehicle_name),
                    Toast.LENGTH_LONG
                ).show()
                return false
            }
            // The type comes only from the view-model field that the spinner listener writes.
            // Submission stays blocked while that field is empty.
            dmsVM.selectedVehicleType.isEmpty() -> {
                Toast.makeText(
                    context,
                    getString(R.string.please_enter_vehicle_type),
                    Toast.LENGTH_LONG
                ).show()
                return false
            }
            else -> return true
        }
    }

    private fun initView() {
        dmsVM.getDmsVhTypeNameListLiveData().observe(viewLifecycleOwner){
            setupVhTypeSpinner(it)
        }
    }

    /**
     * The listener captures this same data list, so each position indexes the list the adapter
     * displays.
     */
    private fun setupVhTypeSpinner(data: List<String>) {
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_item,
            data
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) // The drop down view
        binding.vehicleTypeSpinner.adapter = adapter

        // A Spinner with an adapter reports its initial item after layout, so the first entry is
        // stored without a tap. For example, with data ["A","B"], choosing position 1 stores "B".
        // An empty list reports nothing.
        binding.vehicleTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                dmsVM.selectedVehicleType = data[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the shared create-vehicle response as this view is destroyed, so a later view
        // here starts without the previous result.
        dmsVM.clearCreateVehicleResponse()
    }


}
