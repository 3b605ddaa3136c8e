/*
 * Fragment that lists phone-book entries from the local PhoneBookModel through
 * PhoneBookUserAdapter, narrows them as the user types, and replaces them with results from a
 * server search. It follows the same flow as PhoneBookActivity but uses its own cancellable
 * ProgressDialog and Toasts. It does no connectivity check before searching. Here the adapter
 * starts on phoneBookList's array and is rebuilt on the temp list's array when the rows change.
 */
package com.norlavex.spro.phoneBook;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.PhoneBook;
import com.norlavex.spro.businessObject.PhoneBookList;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.VolleyHelper;
import com.norlavex.spro.model.PhoneBookModel;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneBookAddUserFragment extends Fragment {

    VolleyHelper volleyHelper=new VolleyHelper();

    PhoneBookModel phoneBookModel;
    PhoneBookUserAdapter phoneBookAdapter;
    ListView lvSite;
    RequestQueue requestQueue;
    PhoneBookList phoneBookList=new PhoneBookList();
    PhoneBookList phoneBookListTemp=new PhoneBookList();

    private ProgressDialog progressDialog;
    SearchView svSearchText;
    String searchText="";

    User user;


    /**
     * Attaches an empty argument bundle, so getArguments returns non-null.
     */
    public static PhoneBookAddUserFragment newInstance() {
        PhoneBookAddUserFragment fragment = new PhoneBookAddUserFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the host treats this fragment as contributing menu items.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_book_add_user, container, false);

        // getActivity must be non-null here, so this depends on the fragment being attached when
        // its view is created.
        phoneBookModel = new PhoneBookModel(this.getActivity().getContentResolver());

        getActivity().setTitle("User List");
        user = new User(getActivity());



        // The dialog can be dismissed with back; that does not cancel the request, and the
        // response callbacks still run and call cancel on it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(true);

        phoneBookList.setPhoneBookArray(phoneBookModel.getPhoneBookList1().getPhoneBookArray());

        lvSite = view.findViewById(R.id.lvPhoneBookList);
        // The adapter is built on phoneBookList's array, unlike the activity, which uses the temp
        // list.
        phoneBookAdapter = new PhoneBookUserAdapter(getContext(),phoneBookList.getPhoneBookArray());

        lvSite.setAdapter(phoneBookAdapter);

        ListView lvPostedDetails = view.findViewById(R.id.lvSiteList);

        Button btnSearch = view.findViewById(R.id.btnSearch);
        Button btnScan = view.findViewById(R.id.btnScan);

        svSearchText = view.findViewById(R.id.svSearchText);
        svSearchText.setIconifiedByDefault(true);
        svSearchText.setFocusable(true);
        svSearchText.setIconified(false);
        svSearchText.requestFocusFromTouch();
        svSearchText.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A cleared query restores the full list into the temp list; other text stores the
                // filterSearchRowByText result there.
                if (TextUtils.isEmpty(newText)) {
                    searchText = "";
                    phoneBookListTemp.setPhoneBookArray(phoneBookList.getPhoneBookArray());
                } else {
                    searchText = newText;
                    phoneBookListTemp.setPhoneBookArray(phoneBookList.filterSearchRowByText(newText));
                }
                phoneBookAdapter = new PhoneBookUserAdapter(lvSite.getContext(), phoneBookListTemp.getPhoneBookArray());
                lvSite.setAdapter(phoneBookAdapter);
                return true;
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty query only shows a toast and sends no request.
                if (!searchText.equalsIgnoreCase("")) {
                    response(searchText);
                } else {
                    Toast.makeText(getContext(), "Please Enter Text", Toast.LENGTH_SHORT).show();
                }
            }
        });


        return view;
    }

    public void response(String searchText) {

        // Both lists are cleared before the dialog is shown and the request is queued, so after a
        // failed request they stay empty.
        phoneBookListTemp.clear();
        phoneBookList.clear();
        phoneBookAdapter.notifyDataSetChanged();

        progressDialog.show();

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }
        StringRequest stringRequest = volleyHelper.getData(user.appCountry.getAppUrl()+"api/v1/note/phoneBookSearch", new HashMap<String, String>() {
            {
                put("search_text", searchText + "");
                put("country_id", user.getCountryId() + "");

            }
        }, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Logs the raw response body before parsing.
                Log.e("down_data", s);
                try {
                    JSONArray jsonData = new JSONObject(s).getJSONObject("tm_phbk").getJSONArray("data");
                    for (int i = 0; i < jsonData.length(); i++) {
                        JSONObject jsonObject = jsonData.getJSONObject(i);
                        PhoneBook phoneBook = new PhoneBook();
                        phoneBook.setPhoneBookId(jsonObject.getInt("phbk_id"));
                        phoneBook.setPhoneBookName(jsonObject.getString("phbk_name"));
                        phoneBook.setPhoneBookCode(jsonObject.getString("phbk_code"));
                        // An is_grop value of "1" marks a group; any other string, including "0",
                        // does not.
                        phoneBook.setGroup("1".equals(jsonObject.getString("is_grop")));
                        phoneBookList.add(phoneBook);
                    }
                } catch (JSONException ex) {
                    // A parse error ends the loop early; entries added before it remain and are
                    // still shown.
                    Log.e("Response Data Status:", ex.toString());
                }

                phoneBookListTemp.setPhoneBookArray(phoneBookList.getPhoneBookArray());
                phoneBookAdapter = new PhoneBookUserAdapter(lvSite.getContext(), phoneBookListTemp.getPhoneBookArray());
                lvSite.setAdapter(phoneBookAdapter);


                // The dialog is cancelled only after the list has been updated and the adapter
                // replaced.
                progressDialog.cancel();

                // A toast appears only when nothing was parsed, whether the result was empty or
                // the body was malformed.
                if (phoneBookList.getPhoneBookArray().size() ==0) {
                    Toast.makeText(getContext(), "No matching records found", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the failure is only logged and the dialog closed; the user
                // sees no message.
                Log.e("down_data", error.toString());
                progressDialog.cancel();
            }
        });
        requestQueue.add(stringRequest);
    }

    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

}
