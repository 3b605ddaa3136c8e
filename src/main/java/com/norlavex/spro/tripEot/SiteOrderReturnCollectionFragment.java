/*
 * Shows the trip's sites, each with its delivered orders, delivered returns and whether its
 * collection is made, for the end-of-trip check. The trip arrives as the "trip" argument.
 */
package com.norlavex.spro.tripEot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norlavex.spro.businessObject.Trip;
import com.norlavex.spro.databinding.FragmentSiteOrderReturnCollectionBinding;
import com.norlavex.spro.model.SalesOrderModel;

/**
 * The trip arrives as a Parcelable argument and is read in onCreate. onCreateView builds a
 * SalesOrderModel on the activity's ContentResolver, asks it for the trip's sites by trip status
 * and hands the resulting site array to EotSiteListAdapter on lvSiteList. The sites are read once
 * each time the view is created and are not reloaded while it is shown.
 */
public class SiteOrderReturnCollectionFragment extends Fragment {
    Trip trip;

    public static SiteOrderReturnCollectionFragment newInstance(Trip trip) {
        SiteOrderReturnCollectionFragment fragment = new SiteOrderReturnCollectionFragment();
        Bundle args = new Bundle();
        args.putParcelable("trip", trip);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, trip stays null and is still passed to getSiteListByTripStatus in
        // onCreateView.
        if (getArguments() != null) {
            trip = getArguments().getParcelable("trip");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSiteOrderReturnCollectionBinding binding = FragmentSiteOrderReturnCollectionBinding.inflate(inflater, container, false);
        // Built for each view from the activity's ContentResolver, so every view creation queries
        // the sites again.
        SalesOrderModel salesOrderModel = new SalesOrderModel(requireActivity().getContentResolver());
        binding.lvSiteList.setAdapter(new EotSiteListAdapter(requireContext(),
                salesOrderModel.getSiteListByTripStatus(trip).getSiteArray()));
        return binding.getRoot();
    }
}
