/*
 * Lists each salesman's target, achievement and shortfall under the given salesman, from the
 * target-by-SR dashboard endpoint; the back menu item returns to the target dashboard.
 */
package com.norlavex.spro.target;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.TargetValue;
import com.norlavex.spro.businessObject.TargetValueList;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.VolleyHelper;
import com.norlavex.spro.databinding.FragmentSrTargetBinding;
import com.velsator.core.model.SalesMan;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The salesman travels in the arguments as a Gson JSON string and is rebuilt in onCreate, which
 * also creates this fragment's Volley queue. onCreateView binds an adapter to targetValueList and
 * posts emp_id to the dashboard endpoint. The reply's receive_data rows are appended to that list
 * and the adapter is told to redraw. The queue is stopped in onDestroy, and the back item replaces
 * this fragment in R.id.container with TargetFragment for the same salesman.
 */
public class TargetSrFragment extends Fragment {
    private SalesMan salesMan;
    /**
     * Created once per fragment and shared with the adapter, which reads its array directly. Rows
     * are appended here and never cleared.
     */
    private final TargetValueList targetValueList = new TargetValueList();
    private RequestQueue requestQueue;

    public static TargetSrFragment newInstance(SalesMan salesMan) {
        TargetSrFragment fragment = new TargetSrFragment();
        Bundle args = new Bundle();
        // Gson turns the salesman into a JSON string so it fits in the Bundle, and onCreate parses
        // it back with the same class.
        args.putString("data", new Gson().toJson(salesMan));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // requireArguments throws when the fragment has no arguments, so the fragment must come
        // from newInstance.
        salesMan = new Gson().fromJson(requireArguments().getString("data"), SalesMan.class);
        requestQueue = Volley.newRequestQueue(requireContext());
    }

    @Override
    public void onDestroy() {
        // The queue created in onCreate is stopped here, so it lives as long as the fragment
        // rather than only its view.
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSrTargetBinding binding = FragmentSrTargetBinding.inflate(inflater, container, false);
        binding.textView6.setText(salesMan.getName());
        TargetValueAdapter adapter = new TargetValueAdapter(getContext(), targetValueList.getTargetValueArray());
        binding.lvSrTarget.setAdapter(adapter);
        User user = new User(requireContext().getApplicationContext());
        HashMap<String, String> form = new HashMap<>();
        // Concatenating with an empty string sends the employee code as text; for example, code
        // 1052 is posted as emp_id "1052".
        form.put("emp_id", salesMan.getEmployCode() + "");
        requestQueue.add(new VolleyHelper().getData(
                user.appCountry.getAppUrl() + "mobile_api/index.php/api/DashBoard/dashBoardTargetBySr", form, response -> {
                    try {
                        JSONArray rows = new JSONObject(response).getJSONArray("receive_data");
                        for (int i = 0; i < rows.length(); i++) {
                            JSONObject row = rows.getJSONObject(i);
                            TargetValue value = new TargetValue();
                            // optInt and optDouble fall back to 0 when a field is missing or
                            // unparseable. getString throws for a missing emp_name, which ends the
                            // loop in the catch. For example, a third row without emp_name leaves
                            // the first two rows in the list.
                            value.setId(row.optInt("sr_emp_id"));
                            value.setName(row.getString("emp_name"));
                            value.setTargetValue(row.optDouble("target_value", 0));
                            value.setAchievementValue(row.optDouble("achive", 0));
                            targetValueList.add(value);
                        }
                    } catch (JSONException ignored) {
                        // A reply without rows leaves the list as it was.
                    }
                    // This runs after the catch as well, so rows added before a parse error are
                    // still shown.
                    adapter.notifyDataSetChanged();
                }, error -> Toast.makeText(binding.getRoot().getContext(), "Could not load target data", Toast.LENGTH_SHORT).show()));
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.back, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the back item is acted on; every item, back included, still goes on to the
        // superclass.
        if (item.getItemId() == R.id.back) {
            getParentFragmentManager().beginTransaction().replace(R.id.container, TargetFragment.newInstance(salesMan)).commit();
        }
        return super.onOptionsItemSelected(item);
    }
}
