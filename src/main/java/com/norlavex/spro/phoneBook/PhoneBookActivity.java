/*
 * Phone-book screen that loads entries from a local PhoneBookModel, narrows them as the user
 * types, and can replace them with results from a server search. The text listener keeps
 * searchText and the derived phoneBookListTemp up to date. The search button sends searchText to
 * the phoneBookSearch endpoint, refills phoneBookList and then points phoneBookListTemp at it.
 * Tapping a row reads the PhoneBook stored as a tag on its name view and offers Remove, which
 * posts to phoneBookRemove, or Work Note, which opens NoteAddFragment in WorkNoteNavActivity. Both network calls check
 * connectivity first and hide the progress dialog in both the success and the error callback.
 */
package com.norlavex.spro.phoneBook;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.PhoneBook;
import com.norlavex.spro.businessObject.PhoneBookList;
import com.norlavex.spro.common.utility.Constants;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.common.utility.VolleyHelper;
import com.norlavex.spro.databinding.ActivityPhoneBookBinding;
import com.norlavex.spro.model.PhoneBookModel;
import com.norlavex.spro.worknote.view.new_.WorkNoteNavActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneBookActivity extends AppCompatActivity {

    private ActivityPhoneBookBinding binding;
    private Context context;
    private User user;

    private VolleyHelper volleyHelper=new VolleyHelper();
    private RequestQueue requestQueue;
    private PhoneBookModel phoneBookModel;
    private PhoneBookAdapter phoneBookAdapter;
    /**
     * phoneBookList holds the full set of entries; phoneBookListTemp holds the set derived from
     * the current query.
     */
    private PhoneBookList phoneBookList=new PhoneBookList();
    private PhoneBookList phoneBookListTemp=new PhoneBookList();
    /**
     * Mirrors the latest query text; an empty string means there is no query, and the search
     * button refuses to search then.
     */
    private String searchText="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        binding = ActivityPhoneBookBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setSupportActionBar(binding.layToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Phone Book");

        // These calls open the search view already expanded and focused instead of collapsed to an
        // icon.
        binding.svSearchText.setIconifiedByDefault(true);
        binding.svSearchText.setFocusable(true);
        binding.svSearchText.setIconified(false);
        binding.svSearchText.requestFocusFromTouch();
        binding.svSearchText.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A cleared query restores the full list; any other text replaces the temp list
                // with the result of filterSearchRowByText.
                if (TextUtils.isEmpty(newText)) {
                    searchText = "";
                    phoneBookListTemp.setPhoneBookArray(phoneBookList.getPhoneBookArray());
                } else {
                    searchText = newText;
                    phoneBookListTemp.setPhoneBookArray(phoneBookList.filterSearchRowByText(newText));
                }
                showTempList();
                // Returning true marks the text change as handled by this listener.
                return true;
            }
        });

        binding.btnSearch.setOnClickListener(view1 -> {
            // Uses the searchText kept by the text listener rather than reading the view, so it
            // always matches the last change event.
            if (!searchText.equalsIgnoreCase("")) {
                Utils.hideKeyboard(PhoneBookActivity.this,binding.svSearchText);
                searchBook(searchText);
            } else {
                Utils.showToast(context, "Please enter text");
            }
        });

        user = new User(PhoneBookActivity.this);

        phoneBookModel = new PhoneBookModel(this.getContentResolver());

        // The initial entries come from the device content resolver through PhoneBookModel, before
        // any network call.
        phoneBookList.setPhoneBookArray(phoneBookModel.getPhoneBookList1().getPhoneBookArray());
        phoneBookListTemp.setPhoneBookArray(phoneBookList.getPhoneBookArray());

        // The adapter is built over the temp list's array, not over phoneBookList's.
        phoneBookAdapter = new PhoneBookAdapter(PhoneBookActivity.this, phoneBookListTemp.getPhoneBookArray());
        binding.lvPhoneBookList.setAdapter(phoneBookAdapter);
        binding.lvPhoneBookList.setOnItemClickListener((adapterView, view1, position, l) -> {

            // PhoneBookAdapter.getView tags txtPhoneBookName with the row's PhoneBook, so the
            // tapped entry is read back from that tag.
            TextView txt=view1.findViewById(R.id.txtPhoneBookName);
            PhoneBook row= (PhoneBook)txt.getTag();

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Please Select Option");
            // Buttons are added to the created dialog, which has no message or list, so it shows
            // only the title and two buttons.
            final AlertDialog dialog = builder.create();
            dialog.setCancelable(true);
            // Remove only sends the removal request; the lists on screen are left as they are.
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Remove", (dialog1, which) -> response(row));
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Work Note", (dialog1, which) -> {
                Intent workNote = new Intent(context, WorkNoteNavActivity.class).putExtra("to", Constants.ADD_NOTE);
                // putExtra needs PhoneBook to be Parcelable or Serializable for this call to
                // compile.
                workNote.putExtra("phone_book", row);
                startActivity(workNote);
            });
            dialog.show();

        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow closes the screen; super is still called for every item.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    public void response(PhoneBook phoneBook) {

        // Returns before the progress dialog is shown, so no dialog is left open when offline.
        if (!user.isConnectedToInternet()){
            Utils.showToast(PhoneBookActivity.this, "Please connect to internet first");
            return;
        }

        DialogManager.showProgressDialog(PhoneBookActivity.this);

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        // The parameters are filled in an instance initializer of an anonymous HashMap subclass;
        // is_group is sent as "1" or "0".
        StringRequest stringRequest = volleyHelper.getData(user.appCountry.getAppUrl()+"api/v1/note/phoneBookRemove", new HashMap<String, String>() {
            {
                put("emp_id", user.getEmpId() + "");
                put("emp_assign", phoneBook.getPhoneBookId() +"");
                put("is_group", (phoneBook.isGroup() ? "1" : "0") +"");
                put("country_id", user.getCountryId() + "");
                // Inside the initializer "this" is the map, so this logs the parameters being
                // sent.
                Log.e("up_data", this.toString());
            }
        }, s -> {
            DialogManager.hideProgressDialog();

            try {
                // The response is only parsed; its content is not used.
                JSONObject jsonObject = new JSONObject(s);
                jsonObject = jsonObject.getJSONObject("receive_data").getJSONObject("data");

            } catch (JSONException ex) {
                // A missing key or malformed body is only logged; the user gets no message either
                // way.
                Log.e("Response Data Status:", ex.getLocalizedMessage());
            }
        }, volleyError -> {
            DialogManager.hideProgressDialog();
            Utils.showToast(context,volleyError.getMessage());
        });

        requestQueue.add(stringRequest);
    }

    public void searchBook(String searchText) {

        if (!user.isConnectedToInternet()){
            Utils.showToast(PhoneBookActivity.this, "Please connect to internet first");
            return;
        }

        DialogManager.showProgressDialog(PhoneBookActivity.this);

        // Both lists are emptied before the request is sent, so after an error response they stay
        // empty.
        phoneBookListTemp.clear();
        phoneBookList.clear();
        showTempList();

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        StringRequest stringRequest = volleyHelper.getData(user.appCountry.getAppUrl()+"api/v1/note/phoneBookSearch", new HashMap<String, String>() {
            {
                put("search_text", searchText + "");
                put("country_id", user.getCountryId() + "");
            }
        }, s -> {
            DialogManager.hideProgressDialog();

            try {
                // Expects an array at tm_phbk.data; an is_grop value of "1" marks a group and any
                // other string marks a person.
                JSONArray jsonData = new JSONObject(s).getJSONObject("tm_phbk").getJSONArray("data");
                for (int i = 0; i < jsonData.length(); i++) {
                    JSONObject jsonObject = jsonData.getJSONObject(i);
                    PhoneBook phoneBook = new PhoneBook();
                    phoneBook.setPhoneBookId(jsonObject.getInt("phbk_id"));
                    phoneBook.setPhoneBookName(jsonObject.getString("phbk_name"));
                    phoneBook.setPhoneBookCode(jsonObject.getString("phbk_code"));
                    phoneBook.setGroup("1".equals(jsonObject.getString("is_grop")));
                    phoneBookList.add(phoneBook);
                }
            } catch (JSONException ex) {
                // A JSON error stops the loop, but entries parsed before it stay in phoneBookList
                // and are still shown.
                Log.e("Response Data Status:", ex.toString());
            }

            // The temp list is re-pointed at the fresh results before the list view is given an
            // adapter over them. The total counts phoneBookList, so 3 parsed rows give "Total: 3".
            phoneBookListTemp.setPhoneBookArray(phoneBookList.getPhoneBookArray());
            showTempList();
            binding.tvTotal.setText("Total: "+phoneBookList.getPhoneBookArray().size());

            if (phoneBookList.getPhoneBookArray().size() ==0) {
                Utils.showToast(context, "No data found");
            }

        }, volleyError -> {
            DialogManager.hideProgressDialog();
            Utils.showToast(context,volleyError.getMessage());
        });

        requestQueue.add(stringRequest);
    }

    private void showTempList() {
        phoneBookAdapter = new PhoneBookAdapter(PhoneBookActivity.this, phoneBookListTemp.getPhoneBookArray());
        binding.lvPhoneBookList.setAdapter(phoneBookAdapter);
    }

}
