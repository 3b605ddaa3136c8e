/*
 * Fragment that lists the stock of one trip. The trip arrives in the arguments bundle built by
 * newInstance and is unpacked in onCreate. onCreateView then uses its id to load the trip's items
 * through TripItemModel over the activity's content resolver, and hands them to StockAdapter.
 * Items are loaded each time the view is created and are not refreshed afterwards.
 */
package com.norlavex.spro.driverSalesOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Trip;
import com.norlavex.spro.businessObject.TripItemList;
import com.norlavex.spro.model.TripItemModel;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link StockFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class StockFragment extends Fragment {
    /**
     * Stays null if the fragment is created without arguments; onCreateView dereferences it, so
     * instances should come from newInstance.
     */
    Trip trip;
    TripItemModel tripItemModel;
    TripItemList tripItemList = new TripItemList();

    public StockFragment() {
        // Required empty public constructor
    }

    /**
     * The trip goes into the arguments bundle, not a field, so the system can restore it when it
     * recreates the fragment through the empty constructor.
     */
    public static StockFragment newInstance(Trip trip) {
        StockFragment fragment = new StockFragment();
        Bundle args = new Bundle();

        args.putParcelable("trip", trip);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            trip = (Trip) getArguments().getParcelable("trip");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View convertView = inflater.inflate(R.layout.fragment_stock, container, false);

        // Needs the fragment to be attached, since getActivity() supplies both the content
        // resolver and the adapter's context.
        tripItemModel = new TripItemModel(getActivity().getContentResolver());
        // Copies the loaded trip's item array into tripItemList, which is then handed to the
        // adapter below.
        this.tripItemList.setTripItemArray(tripItemModel.getDriverTripDetails(trip.getTripId()).getTripItemArray());


        // Setting Adapter
        StockAdapter stockAdapter = new StockAdapter(getActivity().getApplicationContext(),tripItemList.getTripItemArray());
        ListView lv = (ListView) convertView.findViewById(R.id.lvStock);
        lv.setAdapter(stockAdapter);

        return convertView;
    }
}
