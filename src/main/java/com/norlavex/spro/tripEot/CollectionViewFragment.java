/*
 * Shows the collections recorded for one trip in a list, with the net total of all of them
 * underneath. newInstance puts the trip into the fragment arguments, and onCreate reads it back.
 * onCreateView then loads the trip's collections through the content resolver, binds them with
 * CollectionListAdapter and fills in the total.
 */
package com.norlavex.spro.tripEot;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.CollectionList;
import com.norlavex.spro.businessObject.Trip;
import com.norlavex.spro.common.utility.Maths;
import com.norlavex.spro.model.CollectionModel;

public class CollectionViewFragment extends Fragment {

    CollectionModel collectionModel;
    Trip trip;
    CollectionList collectionList = new CollectionList();
    TextView txtTotalNetAmount;

    /**
     * The trip travels as a parcelable argument under the key trip, which onCreate reads back, so
     * the fragment is meant to be made through this method.
     */
    public static CollectionViewFragment newInstance(Trip trip) {
        CollectionViewFragment fragment = new CollectionViewFragment();
        Bundle args = new Bundle();
        args.putParcelable("trip",trip);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            trip = getArguments().getParcelable("trip");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.fragment_collection_view, container, false);
        ListView lvCollection = view.findViewById(R.id.lvCollection);
        txtTotalNetAmount = view.findViewById(R.id.txtTotalNetAmount);
        collectionModel = new CollectionModel(getActivity().getContentResolver());
        // The list is loaded once for each new view, and the adapter and the total both read this
        // same collectionList.
        collectionList.setCollectionArray(collectionModel.collectionList(trip).getCollectionArray());
        CollectionListAdapter adapter = new CollectionListAdapter(getActivity().getApplicationContext(), collectionList.getCollectionArray());
        lvCollection.setAdapter(adapter);
        refreshTotal();
        return view;
    }

    /**
     * Depends on txtTotalNetAmount, which is set only in onCreateView, so it works only after the
     * view has been created.
     */
    public void refreshTotal() {
        txtTotalNetAmount.setText(Maths.formatPrice(collectionList.netTotalAmount()));
    }
}
