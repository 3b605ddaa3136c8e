/*
 * Lists the sub-categories' target, achievement and shortfall for the given salesman with their
 * totals, from the target-by-sub-category dashboard endpoint. Tapping a sub-category opens its
 * salesmen (TargetSubCategorySrFragment); the back menu item returns to the target dashboard.
 */
package com.norlavex.spro.target;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.TargetSubCategory;
import com.norlavex.spro.businessObject.TargetValue;
import com.norlavex.spro.businessObject.TargetValueList;
import com.norlavex.spro.common.utility.Maths;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.VolleyHelper;
import com.velsator.core.model.SalesMan;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists targets by sub-category for one salesman. The salesman is rebuilt in onCreate from the
 * Gson JSON in the arguments. onCreateView binds TargetValueAdapter to targetValueList, posts
 * emp_id to the sub-category endpoint and appends the reply's receive_data rows to that list.
 * After each reply the list's three totals are formatted into the footer text views. A tapped row
 * becomes a TargetSubCategory carrying that row's id and name, which is passed with the salesman
 * to TargetSubCategorySrFragment in R.id.container. The Volley queue lives with the view: it is
 * created in onCreateView and stopped in onDestroyView.
 */
public class TargetSubCategoryFragment extends Fragment {
    private SalesMan salesMan;
    /**
     * This list outlives the view, so a rebuilt view reads the same list. Rows are only appended
     * to it, never cleared.
     */
    private final TargetValueList targetValueList = new TargetValueList();
    private RequestQueue requestQueue;

    public static TargetSubCategoryFragment newInstance(SalesMan salesMan) {
        TargetSubCategoryFragment fragment = new TargetSubCategoryFragment();
        Bundle args = new Bundle();
        args.putString("data", new Gson().toJson(salesMan));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Parses the salesman back from the JSON string that newInstance stored under "data".
        salesMan = new Gson().fromJson(requireArguments().getString("data"), SalesMan.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_target_sub_category_sr, container, false);
        ListView list = root.findViewById(R.id.lvSrTarget);
        TargetValueAdapter adapter = new TargetValueAdapter(getContext(), targetValueList.getTargetValueArray());
        list.setAdapter(adapter);
        // position indexes the same list the adapter shows, so the tapped row maps to its own
        // TargetValue. That value's id is the sub_category_id read from the reply.
        list.setOnItemClickListener((parent, row, position, id) -> {
            TargetValue value = targetValueList.getTargetValueArray().get(position);
            TargetSubCategory subCategory = new TargetSubCategory();
            subCategory.setSubCategoryId(value.getId());
            subCategory.setSubCategoryName(value.getName());
            getParentFragmentManager().beginTransaction()
                    .replace(R.id.container, TargetSubCategorySrFragment.newInstance(subCategory, salesMan)).commit();
        });
        User user = new User(requireContext().getApplicationContext());
        HashMap<String, String> form = new HashMap<>();
        // Sent as text; for example, employee code 1052 is posted as emp_id "1052".
        form.put("emp_id", salesMan.getEmployCode() + "");
        // A queue is created for each view so that onDestroyView can stop it along with that view.
        requestQueue = Volley.newRequestQueue(requireContext());
        requestQueue.add(new VolleyHelper().getData(
                user.appCountry.getAppUrl() + "mobile_api/index.php/api/DashBoard/dashBoardTargetBySubCategory", form, response -> {
                    try {
                        JSONArray rows = new JSONObject(response).getJSONArray("receive_data");
                        for (int i = 0; i < rows.length(); i++) {
                            JSONObject row = rows.getJSONObject(i);
                            TargetValue value = new TargetValue();
                            // sub_category_id, target_value and achivement fall back to 0 when
                            // missing, but a missing sub_category throws and ends the loop. For
                            // example, a bad fourth row keeps the three rows before it.
                            value.setId(row.optInt("sub_category_id"));
                            value.setName(row.getString("sub_category"));
                            value.setTargetValue(row.optDouble("target_value", 0));
                            value.setAchievementValue(row.optDouble("achivement", 0));
                            targetValueList.add(value);
                        }
                    } catch (JSONException ignored) {
                        // A reply without rows leaves the list as it was.
                    }
                    // The redraw and the three footer totals run even after a parse error, so they
                    // always cover whatever rows the list holds.
                    adapter.notifyDataSetChanged();
                    ((TextView) root.findViewById(R.id.txtTargetAmount)).setText(Maths.formatPrice(targetValueList.totalTargetAmount()));
                    ((TextView) root.findViewById(R.id.txtAchiveAmount)).setText(Maths.formatPrice(targetValueList.totalAchiveAmount()));
                    ((TextView) root.findViewById(R.id.txtShortfall)).setText(Maths.formatPrice(targetValueList.totalShortFallAmount()));
                }, error -> Toast.makeText(root.getContext(), "Could not load target data", Toast.LENGTH_SHORT).show()));
        return root;
    }

    @Override
    public void onDestroyView() {
        // Stops the queue made by this view and clears the field, so the next onCreateView's new
        // queue is the only one held.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.back, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the back item is acted on; super still receives every item.
        if (item.getItemId() == R.id.back) {
            getParentFragmentManager().beginTransaction().replace(R.id.container, TargetFragment.newInstance(salesMan)).commit();
        }
        return super.onOptionsItemSelected(item);
    }
}
