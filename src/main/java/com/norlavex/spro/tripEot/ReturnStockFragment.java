/*
 * Lists the rows getDriverTripGrvDetails returns for one trip. newInstance stores the trip in the
 * arguments, onCreate reads it back, and onCreateView loads the rows for the trip's id through
 * TripItemModel and shows them with StockAdapter.
 */
package com.norlavex.spro.tripEot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Trip;
import com.norlavex.spro.businessObject.TripItemList;
import com.norlavex.spro.driverSalesOrder.StockAdapter;
import com.norlavex.spro.model.TripItemModel;

public class ReturnStockFragment extends Fragment {

    Trip trip;
    TripItemList tripItemList = new TripItemList();
    TripItemModel tripItemModel;

    /**
     * Creating the fragment through this method keeps the trip in the arguments, which the system
     * hands back when it re-creates the fragment.
     */
    public static ReturnStockFragment newInstance(Trip trip) {
        ReturnStockFragment fragment = new ReturnStockFragment();
        Bundle args = new Bundle();
        args.putParcelable("trip", trip);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView needs trip, so the fragment must be created through newInstance.
        if (getArguments() != null) {
            this.trip = getArguments().getParcelable("trip");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_return_stock, container, false);
        tripItemModel = new TripItemModel(getActivity().getContentResolver());
        // Rows are reloaded from the content resolver each time the view is built, so returning to
        // the fragment shows current data.
        tripItemList.setTripItemArray(tripItemModel.getDriverTripGrvDetails(this.trip.getTripId()).getTripItemArray());
        StockAdapter adapter = new StockAdapter(getActivity().getApplicationContext(), this.tripItemList.getTripItemArray());
        ListView lvStockList = rootView.findViewById(R.id.lvStock);
        lvStockList.setAdapter(adapter);
        return rootView;
    }

}
