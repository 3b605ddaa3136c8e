/*
 * Lists a site's market returns and routes a tapped return by its status: status 23 opens
 * MarketReturnDeliveryFragment for quantity entry, status 11 opens MarketReturnMemoFragment, and
 * any other status only shows a toast. newInstance packs the arguments, onCreate reads them back,
 * and onCreateView binds the list to MarketReturnAdapter.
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
import com.norlavex.spro.businessObject.MarketReturn;
import com.norlavex.spro.businessObject.MarketReturnList;
import com.norlavex.spro.businessObject.Site;
import com.velsator.core.model.SalesMan;

public class MarketReturnFragment extends Fragment{

    private static final String ARG_PARAM_RETURN = "marketReturnList";
    private static final String ARG_PARAM_SITE = "site";
    private static final String ARG_PARAM_SR = "salesRepresentative";
    MarketReturnList marketReturnList;
    Site site;
    SalesMan salesRepresentative;

    public MarketReturnFragment() {
        // Required empty public constructor
    }

    /**
     * The return list and site go in as parcelables, and the sales representative as a JSON string
     * from toJson under "data".
     */
    public static MarketReturnFragment newInstance(MarketReturnList marketReturnList, Site site, SalesMan salesRepresentative) {
        MarketReturnFragment fragment = new MarketReturnFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_RETURN, marketReturnList);
        args.putParcelable(ARG_PARAM_SITE, site);
        args.putString("data", salesRepresentative.toJson());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            marketReturnList = getArguments().getParcelable(ARG_PARAM_RETURN);
            site = getArguments().getParcelable(ARG_PARAM_SITE);
            salesRepresentative = SalesMan.fromJson(getArguments().getString("data"));

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_market_return, container, false);
        // The adapter is backed by the return array taken from the arguments, so marketReturnList
        // must have been supplied through newInstance.
        MarketReturnAdapter marketReturnAdapter=new MarketReturnAdapter(getActivity().getApplicationContext(),marketReturnList.getMarketReturnArray());
        ListView listView = (ListView) view.findViewById(R.id.lvMarketReturn);
        listView.setAdapter(marketReturnAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The return is read from the tag on the tapped row's txtReturnId, not looked up
                // by position.
                MarketReturn marketReturn=(MarketReturn)view.findViewById(R.id.txtReturnId).getTag();
                // A transaction is begun on every tap but committed only in the two routed cases.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

                if(marketReturn.getStatusId()==23){

                    transaction.replace(R.id.container, MarketReturnDeliveryFragment.newInstance(marketReturn,site,salesRepresentative));
                    transaction.commit();

                }else if(marketReturn.getStatusId()==11){
                    transaction.replace(R.id.container, MarketReturnMemoFragment.newInstance(marketReturn));
                    transaction.commit();

                }
                else {

                    Toast.makeText(getActivity(),"Status Changed",Toast.LENGTH_SHORT).show();
                }

            }
        });
     return view;
    }

}
