/*
 * Hosts the support-ticket screen: a two-page ViewPager2 kept in step with a bubble tab bar, a
 * back button, and a help dialog that opens the phone dialer. When the view is created it applies
 * the locale, wires up the pager and listeners, and then collects the stored language so the
 * titles are read again whenever it changes. Tab taps move the pager and page swipes reselect the
 * tab, both using position 0 for adding a ticket and 1 for the list. The ViewModel is
 * activity-scoped and outlives this fragment, so its selected type ids are cleared when the
 * fragment is destroyed.
 */
package com.velsator.support_ticket.presentation.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.example.support_ticket.R
import com.example.support_ticket.databinding.FragmentSupportTicketHomeBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velsator.core.utils.changeLanguage
import com.velsator.core.utils.datastore.readAsFlow
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.setBounceClickListener
import com.velsator.support_ticket.presentation.viewModel.SupportTicketHomeViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

class SupportTicketHomeFragment : Fragment(R.layout.fragment_support_ticket_home) {

    private val binding: FragmentSupportTicketHomeBinding by viewBinding(FragmentSupportTicketHomeBinding::bind)
    /**
     * Shared with the activity, so its state survives navigating away from this fragment and back.
     */
    private val viewModel: SupportTicketHomeViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initLang();
        setupViewPager()
        setupListeners()

        observeData()
    }

    // Re-applies the locale and refreshes texts whenever the stored language changes
    private fun observeData() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed and binding
        // is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            // Falls back to "en" when no language has been stored.
            store.readAsFlow("selected_language", "en")
                .collect { lang ->
                    requireContext().changeLanguage(lang)
                    updateViewsForLocale()
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, type ids picked on an earlier visit would still be selected the next time
        // the screen opens.
        viewModel.selectedTypeIdList.clear()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun initLang() {

        viewLifecycleOwner.lifecycleScope.launch {
            val isBangla = viewModel.isBanglaEnable()
            // The suspend call may finish after the fragment is detached, and requireContext would
            // throw then.
            if (isAdded) {
                requireContext().changeLanguage(if (isBangla) "bn" else "en")
            }
        }
    }

    fun updateViewsForLocale() {

        binding.txtBack.text = getString(com.velsator.core.R.string.back)
        binding.tvTitle.text = getString(R.string.support_ticket)
    }

    private fun setupViewPager() {
        val viewPager = binding.viewPager
        viewPager.adapter = BubbleTabBarAdapter(requireActivity())

        // Keeps the tab bar in step with swipes; positions other than 0 and 1 leave the tab bar
        // unchanged.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> binding.bubbleTabBar.setSelectedWithId(
                        R.id.support_ticket_add,
                        true
                    )

                    1 -> binding.bubbleTabBar.setSelectedWithId(
                        R.id.support_ticket_list,
                        true
                    )
                }
            }
        })
    }

    private fun showPhoneCallDialog() {
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_help_center, null)
        val alertDialog = MaterialAlertDialogBuilder(requireContext())
            .setView(dialogView)
            .create()

        alertDialog.setCancelable(true)

        dialogView.findViewById<Button>(R.id.btnCall).setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:01234567890"))
            startActivity(intent)
            alertDialog.dismiss()
        }
        // Clears the default dialog background so only the inflated layout's own background shows.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.show()
    }

    private fun setupListeners() {

        //top panel back btn
        binding.btnBack.setBounceClickListener {
            findNavController().popBackStack()
        }

        binding.ivCall.setBounceClickListener {
            showPhoneCallDialog()
        }
        //Tab change event
        binding.bubbleTabBar.addBubbleListener { id ->
            when (id) {
                R.id.support_ticket_add -> binding.viewPager.setCurrentItem(0)

                R.id.support_ticket_list -> binding.viewPager.setCurrentItem(1)
            }
        }
    }

}
