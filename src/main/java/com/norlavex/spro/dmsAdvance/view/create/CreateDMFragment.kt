/*
 * Collects a name and phone number, rejects the form while either is empty, and passes both to the
 * activity-scoped DmsVM to create the record. The outcome arrives through createDMLiveData: its
 * message is always toasted, and a code of 200 closes the screen. onDestroyView clears that stored
 * response.
 */
package com.norlavex.spro.dmsAdvance.view.create

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentCreateDMBinding
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.wada811.viewbindingktx.viewBinding

class CreateDMFragment : Fragment(R.layout.fragment_create_d_m) {

    private val binding by viewBinding(FragmentCreateDMBinding::bind)
    /**
     * Scoped to the activity, so this instance and its LiveData are shared with sibling fragments
     * and live longer than this view.
     */
    private val dmsVM: DmsVM by lazy { ViewModelProvider(requireActivity()).get(DmsVM::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().setTitle(getString(R.string.create_dm))
        initClickListener()
        initObserver()


    }

    private fun initObserver() {
        // Bound to the view lifecycle, so this observer is dropped with the view. A value still
        // held in the LiveData would be delivered again to a new view.
        dmsVM.getCreateDMLiveData().observe(viewLifecycleOwner) {
            Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()

            // Any other code keeps the form open with its entered values so the user can resubmit.
            if (it.code == 200){
                findNavController().popBackStack()
            }
        }
    }

    private fun initClickListener() {
        binding.submitDmBtn.setOnClickListener {
            if (validate()) {
                dmsVM.createDM(
                    requireContext(),
                    binding.dmNameET.text.toString(),
                    binding.dmPhoneET.text.toString()
                )
            }
        }
    }

    private fun validate(): Boolean {
        // Checks the fields in order and stops at the first empty one, focusing it. Only a truly
        // empty string fails, so a value of spaces passes.
        when {
            binding.dmNameET.text.toString().isEmpty() -> {
                binding.dmNameET.requestFocus()
                Toast.makeText(
                    context,
                    getString(R.string.please_enter_dm_name),
                    Toast.LENGTH_LONG
                ).show()
                return false
            }
            binding.dmPhoneET.text.toString().isEmpty() -> {
                binding.dmPhoneET.requestFocus()
                Toast.makeText(
                    context,
                    getString(R.string.please_enter_dm_phone),
                    Toast.LENGTH_LONG
                ).show()
                return false
            }
            else -> return true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the shared create-DM response before the view goes away, so a later view here
        // starts without the previous result.
        dmsVM.clearCreateDMResponse()
    }


}
