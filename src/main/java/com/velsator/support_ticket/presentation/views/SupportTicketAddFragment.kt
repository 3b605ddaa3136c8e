/*
 * The new support ticket tab. The user picks the ticket type, sales group, zone, SR and a remark,
 * describes the problem and may attach photos. The type decides which extra sections show: the SR
 * and its day-wise route for route setup, old and new routes for a route name change, base and
 * thana for permissions, old and new SR for a replacement, and the distributor for dealer tickets.
 * What is typed into those sections is written into the ticket's description, since the ticket
 * carries its details as text. The lists and the submission come through the activity-scoped view
 * model and the collectors beside this fragment.
 */
package com.velsator.support_ticket.presentation.views

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.support_ticket.R
import com.example.support_ticket.databinding.FragmentSupportTicketAddBinding
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.datastore.getStore
import com.velsator.core.utils.gone
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.visible
import com.velsator.support_ticket.domain.model.SupportTicketTypeEnum
import com.velsator.support_ticket.domain.model.SupportTicketTypeEnum.BASE_NOT_FOUND
import com.velsator.support_ticket.domain.model.SupportTicketTypeEnum.DEALER_NOT_FOUND
import com.velsator.support_ticket.domain.model.SupportTicketTypeEnum.DEALER_SETUP
import com.velsator.support_ticket.domain.model.SupportTicketTypeEnum.ROUTE_NAME_CHANGE
import com.velsator.support_ticket.domain.model.SupportTicketTypeEnum.SR_REPLACEMENT
import com.velsator.support_ticket.domain.model.SupportTicketTypeEnum.SR_ROUTE_SETUP
import com.velsator.support_ticket.domain.model.SupportTicketTypeEnum.THANA_PERMISSION
import com.velsator.support_ticket.domain.model.SupportTicketTypeResponse
import com.velsator.support_ticket.presentation.viewModel.SupportTicketHomeViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class SupportTicketAddFragment : Fragment(R.layout.fragment_support_ticket_add) {

    private val binding by viewBinding(FragmentSupportTicketAddBinding::bind)
    /**
     * Scoped to the activity, so the lists, photos and selections live in one instance shared by
     * every fragment of that activity that also uses activityViewModels, and they outlive this
     * fragment's view.
     */
    val viewModel: SupportTicketHomeViewModel by activityViewModels()
    /**
     * Lazy, so requireContext is first called when the dialog is first used, by which time the
     * fragment is attached.
     */
    val progressDialog by lazy { ProgressDialog.create(requireContext()) }
    /**
     * Read by populateTypeSpinner to turn a selected type id back into a ticket type. While it is
     * empty, every selection maps to null and showSections hides all the type sections.
     */
    var supportTypeMap: Map<SupportTicketTypeEnum, Int> = emptyMap()
    /**
     * Stays null until a type is picked in the spinner; submit sends nothing while it is null.
     */
    private var selectedType: SupportTicketTypeResponse.DataItem? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null type matches none of the types listed in showSections, so every type-specific
        // section starts hidden.
        showSections(null)
        binding.holderSelectDistributor.setBounceClickListener {
            DistributionDialogFragment().apply {
                // The chosen dealer is kept in the view model so submit can read its code and
                // name; the label shows them as "code - name".
                onDistributionClick = {
                    viewModel.selectedDealers = it
                    binding.tvDistributor.text = "${it.dlrmCode} - ${it.dlrmName}"
                }
            }.show(childFragmentManager, "DistributionDialogFragment")
        }
        binding.btnCaptureImage.setBounceClickListener {
            // Only the remaining capacity may be captured: with 2 photos already taken, 5 - 2 = 3
            // more are allowed.
            CaptureDialogFragment(maxAllowed = MAX_PHOTOS - viewModel.photos.size, photoList = { files ->
                viewModel.photos.addAll(files)
                showPhotos()
            }).show(childFragmentManager, "CaptureDialogFragment")
        }
        binding.btnSubmit.setBounceClickListener { submit() }

        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs each time the view reaches STARTED and is cancelled when it stops, so
            // the observers only touch the binding while the view exists and is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each observer gets its own child coroutine, so one suspended collect does not
                // hold up the others.
                launch { SupportTypeObserver(this@SupportTicketAddFragment).observe() }
                launch { SalesGroupObserver(this@SupportTicketAddFragment).observe() }
                launch { UsersListObserver(this@SupportTicketAddFragment).observe() }
                launch { RemarksObserver(this@SupportTicketAddFragment).observe() }
                launch { SubmitTicketObserver(this@SupportTicketAddFragment)() }
                launch {
                    // "en" is passed as the default for the stored language; each emission
                    // switches the locale and then re-reads the localized hints.
                    getStore().readAsFlow("selected_language", "en").collect { language ->
                        com.velsator.core.utils.changeLanguage(requireContext(), language)
                        setupLocalChange()
                    }
                }
            }
        }
        // These requests are started once per view creation; their results reach the screen
        // through the observers launched above.
        viewModel.fetchSupportTicketTypeList()
        viewModel.getCommonDataByIds()
        viewModel.getUsersList()
        viewModel.getRemarks()
    }

    /** Rewrites the spinner hints in the current language. */
    fun setupLocalChange() {
        // Hints are resolved with getString at call time, so they are set again after each
        // language change.
        binding.spinnerType.hintText = getString(R.string.ticket_type_colon)
        binding.spinnerRemark.hintText = getString(R.string.remarks)
    }

    /** Keys each known ticket type by the id the server gives it. */
    fun buildSupportTypeMap(types: List<SupportTicketTypeResponse.DataItem>): Map<SupportTicketTypeEnum, Int> =
        types.mapNotNull { type -> SupportTicketTypeEnum.fromString(type.name)?.let { it to type.id } }.toMap()

    /**
     * The spinner shows the names of viewModel.supportType, and the selected index is looked up in
     * that same list. getOrNull turns an index outside the list into a null type.
     */
    fun populateTypeSpinner() {
        binding.spinnerType.onItemSelectListener(flowOf(viewModel.supportType.map { it.name })) { index ->
            selectedType = viewModel.supportType.getOrNull(index)
            // The id list is cleared first, so it holds at most the latest pick: one id, or none
            // when the index did not resolve.
            viewModel.selectedTypeIdList.apply { clear(); selectedType?.let { add(it.id) } }
            // Reverse lookup by id. For example, with the map {SR_ROUTE_SETUP to 7}, picking the
            // item with id 7 shows the SR/zone and day-wise route sections, while an id that is
            // not in the map gives null and hides them all.
            showSections(supportTypeMap.entries.firstOrNull { it.value == selectedType?.id }?.key)
        }
    }

    fun populateGroupSpinner() {
        // Same clear-then-add pattern as the type spinner, so at most one group id is kept.
        binding.spinnerGroup.onItemSelectListener(flowOf(viewModel.salesGroup.map { it.name })) { index ->
            viewModel.selectedGroupIdList.apply { clear(); viewModel.salesGroup.getOrNull(index)?.let { add(it.id) } }
        }
    }

    fun populateZoneSpinner() {
        // Keeps at most one zone id, the one at the picked index.
        binding.spinnerZone.onItemSelectListener(flowOf(viewModel.zoneIds.map { it.name })) { index ->
            viewModel.selectedZoneIds.apply { clear(); viewModel.zoneIds.getOrNull(index)?.let { add(it.id) } }
        }
    }

    fun populateUserSpinner() {
        // The list is captured once, so later picks index this snapshot even if usersListValue is
        // replaced afterwards.
        val users = viewModel.usersListValue
        binding.spinnerSr.onItemSelectListener(flowOf(users.map { "${it.aempUsnm} - ${it.aempName}" })) { index ->
            viewModel.selectedSrUser = users.getOrNull(index)
            // Holds the picked user's aempId; a missing user or a null aempId leaves the list
            // empty.
            viewModel.selectedSrUserList.apply { clear(); viewModel.selectedSrUser?.aempId?.let { add(it) } }
        }
    }

    fun populateRemarkSpinner() {
        // The whole remark item is stored, not its id; description later reads its name.
        binding.spinnerRemark.onItemSelectListener(flowOf(viewModel.remarks.map { it.name })) { index ->
            viewModel.selectedRemarks.apply { clear(); viewModel.remarks.getOrNull(index)?.let { add(it) } }
        }
    }

    private fun showSections(type: SupportTicketTypeEnum?) = binding.apply {
        // Each section is visible only when the current type is one of those listed, so a null
        // type hides every section.
        fun View.shownFor(vararg types: SupportTicketTypeEnum) = if (type in types) visible() else gone()
        // A route name change shows the SR/zone section together with both the previous and the
        // new route sections, while SR route setup shows the single day-wise route section.
        llSrZone.shownFor(SR_ROUTE_SETUP, ROUTE_NAME_CHANGE)
        llDayWiseRoute.shownFor(SR_ROUTE_SETUP)
        llPreviousDayWiseRoute.shownFor(ROUTE_NAME_CHANGE)
        llNewDayWiseRoute.shownFor(ROUTE_NAME_CHANGE)
        llBaseThana.shownFor(THANA_PERMISSION, BASE_NOT_FOUND)
        llOldSrInfo.shownFor(SR_REPLACEMENT)
        llNewSrInfo.shownFor(SR_REPLACEMENT)
        llNewDealer.shownFor(DEALER_SETUP, DEALER_NOT_FOUND)
        // The distributor picker and the new-dealer section are shown for the same two dealer
        // types.
        holderSelectDistributor.shownFor(DEALER_SETUP, DEALER_NOT_FOUND)
    }

    /** The remark, the problem text and every filled field of the visible sections, one per line. */
    private fun description(): String = binding.run {
        // Line order is fixed: the remark, then the filled fields of each visible section in the
        // order listed, then the problem text, then the description.
        val lines = mutableListOf<String>()
        viewModel.selectedRemarks.firstOrNull()?.let { lines += it.name }
        fun add(section: View, vararg fields: Pair<String, EditText>) {
            // Only visible sections contribute, so text left in a section hidden by a later type
            // change is not sent.
            if (section.visibility == View.VISIBLE) {
                // Blank fields are skipped. For example, edSaturday holding "  R-12 " adds the
                // line "Saturday: R-12".
                fields.forEach { (label, field) -> field.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { lines += "$label: $it" } }
            }
        }
        add(llDayWiseRoute, "Saturday" to edSaturday, "Sunday" to edSunday, "Monday" to edMonday,
            "Tuesday" to edTuesday, "Wednesday" to edWednesday, "Thursday" to edThursday)
        add(llPreviousDayWiseRoute, "Previous Saturday" to edaySaturday, "Previous Sunday" to edaySunday,
            "Previous Monday" to edayMonday, "Previous Tuesday" to edayTuesday, "Previous Wednesday" to edayWednesday,
            "Previous Thursday" to edayThursday, "Previous Friday" to edayFriday)
        add(llNewDayWiseRoute, "New Saturday" to etNewSaturday, "New Sunday" to etNewSunday, "New Monday" to etNewMonday,
            "New Tuesday" to etNewTuesday, "New Wednesday" to etNewWednesday, "New Thursday" to etNewThursday)
        add(llBaseThana, "Base" to etBase, "Thana" to edtThana)
        add(llOldSrInfo, "Previous SR ID" to etPrevSrId, "Previous SR name" to etPrevSrName)
        add(llNewSrInfo, "New SR ID" to etNewSrId, "New SR name" to etNewSrName)
        etProblemText.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { lines += it }
        etDescription.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { lines += it }
        // For example, remark "Urgent", Sunday "R1" and problem "No route" give "Urgent\nSunday:
        // R1\nNo route".
        lines.joinToString("\n")
    }

    private fun submit() {
        // With no type chosen, shows an error toast carrying the ticket-type label and returns
        // without submitting.
        val type = selectedType ?: return toastyError(getString(R.string.ticket_type_colon))
        val description = description()
        // The description is empty only when there is no remark, no filled visible field and both
        // free-text boxes are blank.
        if (description.isEmpty()) return toastyError(getString(R.string.remarks))
        // The group is resolved from the first selected id; with no selection it is null, and
        // companyId falls back to 0.
        val group = viewModel.salesGroup.firstOrNull { it.id == viewModel.selectedGroupIdList.firstOrNull() }
        val zone = viewModel.zoneIds.firstOrNull { it.id == viewModel.selectedZoneIds.firstOrNull() }
        val sr = viewModel.selectedSrUser
        val dealer = viewModel.selectedDealers
        // Anything not chosen (group, zone, SR, dealer) is passed as null, apart from companyId.
        viewModel.submitSupportTicket(
            supportTypeId = type.id,
            description = description,
            file = viewModel.photos.toList(),
            companyId = group?.acmpId ?: 0,
            dealerName = dealer?.dlrmName,
            zoneCode = zone?.code,
            zoneName = zone?.name,
            salesGroupName = group?.name,
            salesGroupId = group?.id?.toString(),
            srId = sr?.aempUsnm,
            srName = sr?.aempName,
            dealerCode = dealer?.dlrmCode
        )
    }

    private fun showPhotos() {
        val photos = viewModel.photos
        // Only two preview slots exist, so they show the first two photos.
        listOf(binding.image1, binding.image2).forEachIndexed { index, view ->
            photos.getOrNull(index)?.let {
                view.visible()
                view.loadDrawable(it.absolutePath)
            } ?: view.gone()
        }
        if (photos.isNotEmpty()) binding.llImageHolder.visible() else binding.llImageHolder.gone()
        // Photos beyond the two previews are counted: 5 photos give "+3".
        if (photos.size > 2) {
            binding.tvExtraCount.visible()
            binding.tvExtraCount.text = "+${photos.size - 2}"
        } else {
            binding.tvExtraCount.gone()
        }
    }

    /** Clears what was typed and chosen after a ticket went through. */
    fun resetValues() {
        // Clears the shared list in place, so the next capture again allows up to MAX_PHOTOS.
        viewModel.photos.clear()
        viewModel.selectedDealers = null
        viewModel.selectedSrUser = null
        viewModel.selectedRemarks.clear()
        listOf(binding.etProblemText, binding.etDescription).forEach { it.text?.clear() }
        binding.tvDistributor.text = ""
        // Called after clearing, so both previews, the holder and the extra count are hidden.
        showPhotos()
    }

    companion object {
        /**
         * Cap on photos per ticket; the capture dialog is given this minus the photos already
         * held.
         */
        private const val MAX_PHOTOS = 5
    }
}
