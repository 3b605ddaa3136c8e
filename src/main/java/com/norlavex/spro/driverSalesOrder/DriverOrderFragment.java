/*
 * Lists a site's sales orders for the driver and, when an order is tapped, replaces the container
 * fragment with the screen for that order's status. The order list and site arrive through the
 * arguments bundle, and the site is attached to the chosen order before it is passed on.
 */
package com.norlavex.spro.driverSalesOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.SalesOrder;
import com.norlavex.spro.businessObject.SalesOrderList;
import com.norlavex.spro.businessObject.Site;

public class DriverOrderFragment extends Fragment {

    Site site;
    SalesOrderList salesOrderList;

    /**
     * Both values are Parcelable and are read back under the same keys in onCreate.
     */
    public static DriverOrderFragment newInstance(SalesOrderList salesOrderList, Site site){

        DriverOrderFragment fragment = new DriverOrderFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("salesOrderList", salesOrderList);
        bundle.putParcelable("site", site);

        fragment.setArguments(bundle);

        return fragment;
    }


    public DriverOrderFragment() {
        // Required empty public constructor
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            salesOrderList = getArguments().getParcelable("salesOrderList");
            site = getArguments().getParcelable("site");
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View viewInflated = inflater.inflate(R.layout.fragment_driver_order, container, false);

        ListView lvOrderList = (ListView) viewInflated.findViewById(R.id.lvOrderList);

        lvOrderList.setAdapter(new SalesOrderListAdapter(getContext(), salesOrderList.getOrderArray()));
        lvOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The order comes from the tag on the row's txtOrderId view, not from the list by
                // position.
                SalesOrder salesOrder = (SalesOrder) view.findViewById(R.id.txtOrderId).getTag();
                salesOrder.setSite(site);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

                // Status 23 opens DriverOrderDeliveryFragment and status 11 opens MemoFragment.
                // Any other status only shows a toast, and nothing is committed.
                if(salesOrder.getStatusId() == 23){
                    // replace is committed without addToBackStack, so the back button does not
                    // return to this list through the fragment back stack.
                    fragmentTransaction.replace(R.id.container, DriverOrderDeliveryFragment.newInstance(salesOrder));
                    fragmentTransaction.commit();
                }else if(salesOrder.getStatusId() == 11){
                    fragmentTransaction.replace(R.id.container, MemoFragment.newInstance(salesOrder));
                    fragmentTransaction.commit();
                }else{
                    Toast.makeText(getActivity(), "Status Changed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return viewInflated;
    }
}
