/*
 * Shows the outlets of the space-management flow, filtered and sorted by distance from the
 * device's current location. Outlets arrive from the activity-scoped SpaceManagementVM into
 * outletListBd, and GPSTrackingService pushes fixes into myLocation. A new list, a new location or
 * a radius chip click each reruns getOutletsByDistance, which filters by the view model's
 * selectedRadius and submits the result to the adapter. Scrolling away from the top swaps the chip
 * row for a compact radius label in the host activity's toolbar. init must run before
 * setupObserver because it creates the view model the observers read.
 */
package com.norlavex.spro.spaceManagement.view

import android.location.Location
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.gone
import com.norlavex.spro.common.extension.show
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.FragmentSpOutletBinding
import com.norlavex.spro.spaceManagement.adapter.SrOutletAdapter
import com.norlavex.spro.spaceManagement.model.SpOutletBd
import com.norlavex.spro.spaceManagement.viewmodel.SpaceManagementVM
import com.velsator.core.model.PreferenceDistance
import com.velsator.core.utils.loge
import com.velsator.core.utils.observeOnce
import timber.log.Timber

class SrOutletListFragment : Fragment() {
    private lateinit var binding: FragmentSpOutletBinding

    private lateinit var spaceManagementVM: SpaceManagementVM

    /**
     * Unfiltered copy of the latest outlet list; every filter pass starts from it, so widening the
     * radius brings back outlets that a narrower radius dropped.
     */
    private val outletListBd = mutableListOf<SpOutletBd.OutletData>()
    /**
     * Null until the first GPS fix; while null, getOutletsByDistance shows the unfiltered list.
     */
    private var myLocation: Location? = null

    private val mAdapter by lazy { SrOutletAdapter() }
    private val user by lazy { User.getInstance() }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSpOutletBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setupObserver()
    }

    private fun init() {
        activity?.setTitle(getString(R.string.outlet_list))
        setHasOptionsMenu(true)
        prepareRv()
        // Scoped to the activity, so this instance, including selectedRadius, outlives this
        // fragment's view and is the same one returned to any other fragment of that activity.
        spaceManagementVM =
            ViewModelProvider(requireActivity())[SpaceManagementVM::class.java]
        // Both calls start loads whose results arrive through the observers registered in
        // setupObserver.
        spaceManagementVM.fetchOutletsBD(context)

        spaceManagementVM.getPreferences()


        GPSTrackingService.start(activity, false)
        // Each non-null fix refilters with the current radius; a null fix only clears myLocation.
        GPSTrackingService.currentLocation.observe(viewLifecycleOwner) { location ->
            myLocation = location
            location?.let { getOutletsByDistance(it) }
        }

        binding.rvOutletList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                // Position 0 means the top of the list is on screen, which is when the full chip
                // row is shown.
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    updateUI(true)
                } else {

                    updateUI(false)
                }
            }
        })

        binding.fabScrollToTop.setOnClickListener {
            binding.rvOutletList.smoothScrollToPosition(0)
        }

    }

    private fun showLottieAnimation() {
        binding.loadingLottie.show()
        binding.loadingLottie.animate()
        binding.loadingLottie.playAnimation()
        binding.loadingLottie.loop(true)
    }

    private fun hideLottieAnimation() {
        binding.loadingLottie.gone()
    }


    private fun setupObserver() {
        // Every emission replaces the whole local list and reapplies the distance filter with
        // whatever location is already known.
        spaceManagementVM.outletListBd.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.tvNoData.visibility = View.GONE
            } else {
                binding.tvNoData.visibility = View.VISIBLE
            }
            outletListBd.clear()
            outletListBd.addAll(it.outletData)

            getOutletsByDistance(myLocation)
            // The loader and no-data text are cleared only when the list has items.
            if (outletListBd.isNotEmpty()) {
                hideLottieAnimation()
                binding.tvNoData.gone()
                binding.rvOutletList.show()
                binding.loadingLottie.gone()
            }
        }

        // Builds one checkable chip per distance preference, with an extra first chip when the
        // list lacks an id 0 entry.
        spaceManagementVM.preferenceDistance.observeOnce(viewLifecycleOwner) { preferences ->
            val list = preferences.prefList.toMutableList()
            // Prepend an "All" (id 0) option when the list doesn't start with one
            if (list.isEmpty().not() && list[0].id != 0) {
                list.add(0, PreferenceDistance.Data())
            }
            // Posted so the chips are added on a later pass of the UI queue; removeAllViews first
            // keeps a repeated build from stacking duplicate chips.
            binding.chipGroup.post {
                binding.chipGroup.removeAllViews()
                list.forEach { pref ->
                    spaceManagementVM.selectedRadius = list[0].radiusMeter
                    val chipFilter = Chip(
                        ContextThemeWrapper(
                            context, com.google.android.material.R.style.Widget_Material3_Chip_Filter_Elevated
                        )
                    )

                    // Id 0 gets the "All" string; any other entry shows its radius, e.g. 250
                    // becomes "250 M".
                    chipFilter.text = if (pref.id == 0) getString(R.string.all) else "${pref.radiusMeter} M"
                    chipFilter.setId(View.generateViewId())
                    chipFilter.setCheckable(true)
                    chipFilter.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    chipFilter.setChipIconResource(R.drawable.ic_location_on)
                    chipFilter.setChipIconTintResource(R.color.black)
                    chipFilter.setChipIconVisible(false)

                    // Only the first chip starts checked with its location icon, matching the
                    // starting selectedRadius.
                    if (pref.id == list[0].id) {
                        chipFilter.setChecked(true)
                        chipFilter.setChipIconVisible(true)
                    }

                    binding.chipGroup.addView(chipFilter)
                    // A click stores this chip's radius, then shows the location icon on this chip
                    // alone by comparing generated view ids. It refilters only if a location is
                    // known; otherwise the new radius applies on the next GPS fix.
                    chipFilter.setOnClickListener {
                        spaceManagementVM.selectedRadius = pref.radiusMeter
                        var i = 0
                        while (i < binding.chipGroup.childCount) {
                            val myChip = binding.chipGroup.getChildAt(i) as Chip
                            myChip.setChipIconVisible(myChip.id == chipFilter.id)
                            i++
                        }

                        myLocation?.let {
                            getOutletsByDistance(it)
                        }

                    }
                }
            }
        }
    }

    private fun prepareRv() {
        binding.rvOutletList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOutletList.adapter = mAdapter
        // The tapped outlet's code travels to the program screen under the "outletCode" key.
        mAdapter.onItemClickListener = { outletCode ->
            val bundle = Bundle()
            bundle.putString("outletCode", outletCode)
            findNavController().navigate(R.id.action_spOutletFragment_to_spProgramFragment, bundle)
        }
    }

    /**
     * True (list top visible) shows the chip row and hides the toolbar label and scroll-to-top
     * button; false does the reverse and fills the label, e.g. radius 500 gives "500M" and 0 gives
     * the "All" string. The host activity is cast to SpaceNavActivity, so this fragment must run
     * inside it.
     */
    fun updateUI(show: Boolean) {
        if (show) {
            binding.holderPreference.visibility = View.VISIBLE
            (activity as SpaceNavActivity).binding.layToolbar.chipTextView.visibility = View.GONE
            (activity as SpaceNavActivity).binding.layToolbar.chipTextView.text = ""
            binding.fabScrollToTop.visibility = View.GONE
        } else {
            binding.holderPreference.visibility = View.GONE
            (activity as SpaceNavActivity).binding.layToolbar.chipTextView.visibility = View.VISIBLE
            (activity as SpaceNavActivity).binding.layToolbar.chipTextView.text =
                if (spaceManagementVM.selectedRadius == 0) {
                    getString(R.string.all)
                } else {
                    "${spaceManagementVM.selectedRadius}M"
                }
            binding.fabScrollToTop.visibility = View.VISIBLE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home item finishes the whole activity rather than going back one screen.
            R.id.home -> {
                requireActivity().finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * With a location, keeps outlets within selectedRadius, sorts them nearest first and shows
     * them; with null, shows the stored list unfiltered.
     */
    private fun getOutletsByDistance(currentLocation: Location?) {
        if (currentLocation != null) {
            val tmpOutlets = mutableListOf<SpOutletBd.OutletData>()
            if (isAdded) {
                DialogManager.showProgressDialog(requireContext())
            }
            outletListBd.forEach {
                // Recomputes each outlet's distance from the given coordinates; the check below
                // then reads it.distance.
                it.calculateOutletDistance(
                    currentLocation.latitude, currentLocation.longitude
                )
                val selectedRadius = spaceManagementVM.selectedRadius
                loge(spaceManagementVM.selectedRadius, "space123")
                loge(it.distance.toInt(), "space123: outlet.distance")
                // Radius 0 keeps everything. With radius 500, a distance of 620.4 truncates to 620
                // and is dropped, while 499.9 truncates to 499 and is kept.
                if (selectedRadius != 0 && it.distance.toInt() > selectedRadius) {
                    binding.tvNoData.text = getString(R.string.you_are_out_of_range)
                } else {
                    tmpOutlets.add(it)
                }

            }

            // The title carries the count after filtering, not the total.
            activity?.setTitle(getString(R.string.outlet_list_, tmpOutlets.size))

            if (tmpOutlets.size > 1) {
                // Ascending order puts the nearest outlet at the top of the list.
                tmpOutlets.sortBy { it.distance }
            }
            Timber.e("OutletCalculatedDistance_ :: tmpOutlets# " + tmpOutlets.toJson())
            // An empty filtered list clears the adapter and shows the no-data text; earlier, a
            // dropped outlet set that text to the out-of-range message.
            if (tmpOutlets.isEmpty()) {
                binding.tvNoData.visibility = View.VISIBLE
                mAdapter.submitItems(tmpOutlets)
            } else {
                binding.tvNoData.visibility = View.GONE
                mAdapter.submitItems(tmpOutlets)
            }
            DialogManager.hideProgressDialog()
        } else {
            // Without a location the list is neither filtered nor sorted, and the title shows the
            // full count.
            if (outletListBd.isNotEmpty()) mAdapter.submitItems(outletListBd)
            activity?.setTitle(getString(R.string.outlet_list_, outletListBd.size))
        }

    }
}
