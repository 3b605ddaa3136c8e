/*
 * Lists the sales orders held back because their site is over its due limit; tapping one shows
 * its lines in OverDueblockLineFragment, in the same container.
 */
package com.norlavex.spro.overDueBlock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.SalesOrder;
import com.norlavex.spro.driverSalesOrder.SalesOrderListAdapter;
import com.norlavex.spro.model.OverDueBlockOrderModel;

/**
 * Holds no fields. The order list and its click handler are built fresh each time the view is
 * created.
 */
public class OverDueBlockFragment extends Fragment {

    public static OverDueBlockFragment newInstance() {
        return new OverDueBlockFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_over_due_block, container, false);
        ListView lvBlockOrder = view.findViewById(R.id.lvBlockOrder);
        // The over-due orders are read through the activity's content resolver once per view
        // creation. The list shows the data as it was at that moment and is not refreshed while
        // shown.
        lvBlockOrder.setAdapter(new SalesOrderListAdapter(requireContext(),
                new OverDueBlockOrderModel(requireActivity().getContentResolver()).overDueBlockOrder().getOrderArray()));
        lvBlockOrder.setOnItemClickListener((parent, row, position, id) -> {
            // The row's txtOrderId view must carry the SalesOrder as its tag, which this cast
            // relies on. Without that tag, a null order is passed on.
            SalesOrder salesOrder = (SalesOrder) row.findViewById(R.id.txtOrderId).getTag();
            // The line fragment replaces this one without addToBackStack, so this transaction
            // cannot be popped back to the order list.
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, OverDueblockLineFragment.newInstance(salesOrder)).commit();
        });
        return view;
    }
}
