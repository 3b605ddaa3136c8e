/*
 * Shows the stored promotions in a ListView and offers a back menu item that closes the host
 * activity. Each time the view is built, a PromotionModel reads promotions through the activity's
 * ContentResolver. The array from the returned PromotionList then feeds a new
 * PromotionListAdapter, so the list is reloaded whenever the view is recreated.
 */
package com.norlavex.spro.promotionView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.norlavex.spro.R;
import com.norlavex.spro.promotion.PromotionList;
import com.norlavex.spro.promotionModel.PromotionModel;

public class PromotionViewFragment extends Fragment {


    PromotionModel promotionModel;
    /**
     * Starts as an empty list and is replaced in onCreateView by the model's result.
     */
    PromotionList promotionList = new PromotionList();


    public static PromotionViewFragment newInstance() {
        PromotionViewFragment fragment = new PromotionViewFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework would neither call onCreateOptionsMenu nor route menu
        // selections to this fragment.
        setHasOptionsMenu(true);

        getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_promotion_view, container, false);
        getActivity().setTitle("Promotion");
        promotionModel = new PromotionModel(getActivity().getContentResolver());
        // The model returns the list directly, so the read runs inside onCreateView before the
        // view is returned.
        promotionList = promotionModel.promotionList();

        ListView lvPromoList = rootView.findViewById(R.id.lvPromoList);

        lvPromoList.setAdapter(new PromotionListAdapter(getContext(), promotionList.getPromotionArray()));
        return rootView;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu,
                                    MenuInflater inflater) {

        inflater.inflate(R.menu.back, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.back:
                // Back finishes the whole host activity, not just this fragment. The event is
                // still passed to the superclass, and its return value is what this method
                // returns.
                getActivity().finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
