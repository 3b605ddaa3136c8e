/*
 * Registers a new retail outlet from a form: on start it loads shop categories, the user's
 * opened-outlet count and a thana list over Volley POST requests, then tracks GPS to fill the
 * coordinates and a geocoded address. Choosing a thana fetches its wards and choosing a ward
 * fetches its markets, each through a chained request, and the click listeners store the chosen
 * ids in fields that submit() later reads. A camera photo is kept in picFile. Submitting validates
 * the form, posts one JSON object through Retrofit, saves the returned outlet through OrderDao and
 * resets the form. init() sets context, appData and user, so it must run before any other method
 * here.
 */
package com.norlavex.spro.rflOTEntry;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.common.api.ApiInterface;
import com.norlavex.spro.common.db.dao.OrderDao;
import com.norlavex.spro.common.utility.Constants;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.GPSTrackingService;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.SSImage;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.dataStore.SyncUtils;
import com.norlavex.spro.databinding.FragmentOutletEntryBinding;
import com.norlavex.spro.model.ImageModel;
import com.norlavex.spro.order.Config;
import com.norlavex.spro.orderUAE.model.Outlet;
import com.norlavex.spro.outletManagementUAE.Thana;
import com.norlavex.spro.rflOTEntry.model.OutletEntryResponse;
import com.velsator.core.utils.ExtensionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OutletEntryFragment extends Fragment {

    /**
     * Thana, ward and market rows all reuse the Thana type for an id and name pair; each list is
     * sorted in place before its names are built, so a dropdown position indexes the list
     * directly.
     */
    private final ArrayList<Thana> thanaList = new ArrayList<>();
    private final ArrayList<Thana> wardList = new ArrayList<>();
    private final ArrayList<Thana> marketList = new ArrayList<>();
    private final List<String> thanaNames = new ArrayList<>();
    private final List<String> wardNames = new ArrayList<>();
    /**
     * Names shown in the market dropdown, in the same sorted order as marketList.
     */
    private ArrayList<String> marketNames = new ArrayList<>();
    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1;
    private SharedPreferences appData;
    private Context context;
    private FragmentOutletEntryBinding binding;
    private String folderName;
    /**
     * Hold the literal strings "Yes" or "No", kept in step with their check boxes and turned into
     * 1 or 0 on the Outlet object during submit.
     */
    private String shopRefrigerator, shopSigning;
    private String wardCode, thanaCode, marketName;
    /**
     * Static, so its value outlives this fragment instance; onResume refreshes it from the
     * preference before use.
     */
    private static String Get_Map_Location = "";
    private Location myLocation;
    private String locationString;
    private User user;
    private File picFile;
    /**
     * Relative path sent to the server as Outlet_Image, built as folderName plus "/" plus the
     * photo file's name.
     */
    private String picPathServer;
    private ArrayAdapter dataAdapter;
    /**
     * Starts as "0" in init and is replaced by the id of the market picked in the market dropdown;
     * it is also the prefix of the generated outlet code.
     */
    private String selectedMarketId;
    private String selectedShopCatId;
    private OrderDao orderDao;
    /**
     * Category names in server order, parallel to shopCatIds by index; the dropdown shows a sorted
     * copy, so this list must stay unsorted.
     */
    private ArrayList<String> Shop_Category_Name = new ArrayList<>();
    private ArrayList<String> shopCatIds = new ArrayList<>();
    private static RequestQueue sharedQueue;

    private RequestQueue getRequestQueue() {
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedQueue;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init() runs here, before the view is returned, because it reads and wires the binding
        // views.
        binding = FragmentOutletEntryBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    /**
     * Runs after onCreateView, so appData is already set by init.
     */
    @Override
    public void onResume() {
        super.onResume();

        // init clears this key to an empty string, so the location label only changes here once
        // other code stores a non-empty value under it.
        Get_Map_Location = appData.getString("ComesFrom_Entry_send", "");

        if (!Get_Map_Location.equalsIgnoreCase("")) {
            binding.tvLocation.setText(Get_Map_Location);
        }
    }

    void init() {

        context = getContext();
        appData = context.getSharedPreferences("App_settings", Context.MODE_PRIVATE);

        user = new User(context);
        orderDao = new OrderDao(context);

        // Photos are grouped per day, for example the user's image folder followed by "/outlet/"
        // and the current date from SSCalendar.
        folderName = user.getImageFolder() + "/outlet/" + SSCalendar.getCurrentDate();
        SharedPreferences.Editor data = appData.edit();
        data.putString("ComesFrom_Entry", "");
        data.putString("ComesFrom_Entry_send", "");
        // commit() writes synchronously, so the cleared keys are in place before onResume reads
        // them.
        data.commit();

        shopRefrigerator = "No";
        binding.checkBoxRefrigerator.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                shopRefrigerator = "Yes";
            } else {
                shopRefrigerator = "No";
            }
        });

        shopSigning = "No";
        binding.spnThan.getRoot().setHint("Thana");
        binding.spnWard.getRoot().setHint("Ward");
        binding.spnMarket.getRoot().setHint("Market");
        binding.spnCategory.getRoot().setHint("Shop Category");

        // Outlet name and address in Bangla are shown only when isBDCountry() holds;
        // validateInputField requires those fields under the same condition.
        if (isBDCountry()) {
            binding.layOutletAddrBd.setVisibility(View.VISIBLE);
            binding.layOutletBd.setVisibility(View.VISIBLE);
        } else {
            binding.layOutletAddrBd.setVisibility(View.GONE);
            binding.layOutletBd.setVisibility(View.GONE);
        }

        binding.checkBoxSining.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                shopSigning = "Yes";
            } else {
                shopSigning = "No";
            }
        });

        binding.btnSubmit.setOnClickListener(v -> submitForm());

        binding.btnCount.setText("0");

        binding.btnReport.setOnClickListener(v -> startActivity(new Intent(context, RFLOpenedNewOutletQtyReport.class)));

        binding.OutletImage.setOnClickListener(v -> openCamera());

        // Three independent requests start here; each shows the shared progress dialog and hides
        // it in its own response or error handler.
        try {
            fetchCategories();
            fetchOpenOutletCount();
            // Set before the thana list loads so a market id is never null while no market is
            // chosen.
            selectedMarketId = "0";
            fetchThana();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermission()) {
                requestPermission();
            }
        }

        // Starts location tracking and then observes the service's LiveData through the view
        // lifecycle, so updates stop once the view is destroyed.
        GPSTrackingService.Companion.start(getActivity(), false);
        GPSTrackingService.Companion.getCurrentLocation().observe(getViewLifecycleOwner(), (Location location) -> {
            // Each fix is stored as "latitude,longitude", for example 23.81 and 90.41 give
            // "23.81,90.41", which is sent as the Location field.
            locationString = location.getLatitude() + "," + location.getLongitude();
            ExtensionsKt.getGeoAddress(context, location, (String address) -> {
                // The address arrives through a callback, so the view is updated only while the
                // fragment is still attached; the callback returns null because it is a
                // value-returning function type.
                if (this.isDetached())
                    return null;
                binding.tvGeoAddress.setText(address);
                return null;
            });
            binding.tvLocation.setText(locationString);
            // submitForm refuses to proceed while this is null, so no outlet can be sent before
            // the first location fix.
            myLocation = location;
        });

        // Copies the geocoded address into the editable address field, trimming surrounding
        // spaces.
        binding.ivCopyGeoAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String geoAddres = binding.tvGeoAddress.getText().toString();
                binding.edtAddress.setText(geoAddres.trim());
            }
        });

    }

    /**
     * Fetches the number of outlets this user has opened and shows it on btnCount; clearField
     * calls it again after each successful entry.
     */
    public void fetchOpenOutletCount() {
        if (!user.isConnectedToInternet()) {
            Utils.showToast(context, "Please connect to internet first");
            return;
        }
        DialogManager.showProgressDialog(context);
        RequestQueue requestQueue = getRequestQueue();
        StringRequest request = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/v2/OrderModuleData/RFLOpenOutletCount", response -> {
            DialogManager.hideProgressDialog();
            try {
                JSONArray jsonArray = new JSONArray(response);
                // When several rows come back, the loop overwrites the value each time, so the
                // last row wins; for [{"Open_Outlet_Qty":"3"},{"Open_Outlet_Qty":"5"}] the button
                // shows "5".
                if (jsonArray.length() > 0) {
                    String Open_Outlet_Qty = "";
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Open_Outlet_Qty = jsonObject.getString("Open_Outlet_Qty");
                    }
                    binding.btnCount.setText(Open_Outlet_Qty);
                } else {
                    binding.btnCount.setText("0");
                    Toast.makeText(context, "No Data Found!", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // A malformed response is only logged, leaving the previous count on the button.
                Log.d("Response Data Status:", e.getLocalizedMessage());
            }
        }, error -> {
            DialogManager.hideProgressDialog();
            Utils.showToast(context, error.getMessage());
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The employee id and country id are sent as form parameters, converted to strings
                // by concatenating with an empty string.
                params.put("SR_ID", user.getEmpId() + "");
                params.put("country_id", user.getCountryId() + "");
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("ApiKey", "YOUR_API_KEY");
                return params;
            }
        };

        // Allows 35 seconds per attempt, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(request);
    }

    public void openCamera() {
        // Request code 34 links the camera result to the check in onActivityResult.
        ImagePicker.with(this).cameraOnly().start(Constants.CAMERA_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful capture for request code 34 is handled; a cancelled capture leaves
        // picFile and the preview unchanged.
        if (requestCode == Constants.CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            Uri imageUri = data.getData();
            if (imageUri != null) {
                // picFile is what submit saves and names on the server, so it is set from the same
                // URI that is previewed and resized.
                picFile = new File(imageUri.getPath());
                Glide.with(this).load(imageUri).into(binding.OutletImage);
                SSImage resizer = new SSImage(context);
                resizer.resize(imageUri.getPath());
            }
        }
    }

    /**
     * Checks run in order, location first, then the form fields, then the photo, and the first
     * failure shows a message and stops before any network call.
     */
    private void submitForm() {

        if (myLocation == null) {
            Utils.showToast(context, "Location not found, please try again later");
            return;
        }

        if (!validateInputField()) {
            return;
        }

        if (picFile == null) {
            Utils.showToast(context, "Please take a picture first");
            return;
        }

        submit();
    }

    public void submit() {

        if (!user.isConnectedToInternet()) {
            Utils.showToast(context, "Please connect to internet first");
            return;
        }

        DialogManager.showProgressDialog(context);

        // The outlet code is the market id followed by the last four digits of System.nanoTime(),
        // for example market "117" and a nanoTime ending in 9012 give "1179012"; the server's
        // reply later replaces it.
        String random4digit = Long.toString(System.nanoTime());
        random4digit = random4digit.substring(random4digit.length() - 4, random4digit.length());
        String outletCode = selectedMarketId + random4digit;

        ImageModel imgModel = new ImageModel(context.getContentResolver());
        // The photo is saved under the dated folder before the path is built, so the path sent
        // matches where the image is stored.
        imgModel.saveImage(picFile.getAbsolutePath(), folderName);

        picPathServer = folderName + "/" + picFile.getName();

        HashMap<String, String> map = new HashMap<>();

        Outlet otl = new Outlet();

        otl.setCode(outletCode);
        otl.setName(Utils.getText(binding.edtName));
        otl.setNameBn(Utils.getText(binding.edtOutletNameBn));
        otl.setOutletAddress(Utils.getText(binding.edtAddress));
        otl.setAddressBn(Utils.getText(binding.edtAddressBn));
        otl.setOwner(Utils.getText(binding.edtOwnerName));
        otl.setMobile(Utils.getText(binding.edtMobile2));
        otl.setLat(myLocation.getLatitude());
        otl.setLon(myLocation.getLongitude());
        // Check box strings become 1 or 0 on the Outlet, and the payload below turns them back
        // into "Yes" or "No".
        otl.setRefrigerator(shopRefrigerator.equals("Yes") ? 1 : 0);
        otl.setShopSign(shopSigning.equals("Yes") ? 1 : 0);
        otl.setImage(picPathServer);

        map.put("up_emp_id", "" + user.getEmpId());

        map.put("Market_ID", selectedMarketId);
        map.put("Market_Name", marketName);

        map.put("Outlet_Code", otl.getCode());
        map.put("Outlet_Name", otl.getName());
        map.put("Outlet_Name_BN", otl.getNameBn());
        map.put("owner_name", otl.getOwner());
        map.put("Mobile_No_2", otl.getMobile());
        map.put("Location", locationString);
        map.put("Refrigerator", otl.getRefrigerator() == 1 ? "Yes" : "No");
        map.put("ShopSining", otl.getShopSign() == 1 ? "Yes" : "No");
        map.put("Shop_Category_id", selectedShopCatId);
        map.put("Outlet_Image", otl.getImage());
        map.put("Address", otl.getOutletAddress());
        map.put("Address_BN", otl.getAddressBn());
        map.put("country_id", "" + user.getCountryId());
        // Thana_ID is sent only when a thana was picked; otherwise the key is left out of the
        // payload.
        if (thanaCode != null) {
            map.put("Thana_ID", "" + thanaCode);
        }

        // The form is sent as a JSON array holding a single object, passed as a string to
        // entryNewOutlet.
        JSONObject jsonObject = new JSONObject(map);
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(jsonObject);
        Log.e("REGISTER", "response: 1000" + new Gson().toJson(jsonArray));
        ApiInterface.Companion.create().entryNewOutlet(jsonArray.toString()).enqueue(new Callback<OutletEntryResponse>() {
            @Override
            public void onResponse(Call<OutletEntryResponse> call, Response<OutletEntryResponse> response) {

                DialogManager.hideProgressDialog();
                Log.e("REGISTER", "response: 1111111" + new Gson().toJson(response.body()));
                if (response.body() != null) {
                    // Only success equal to 1 counts; then the outlet takes the server's code and
                    // id, is stored locally through OrderDao and the form is reset.
                    if (response.body().getSuccess() == 1) {
                        Utils.showToast(context, response.body().getMessage());

                        otl.setCode(response.body().getCode());
                        otl.setId(response.body().getId());
                        orderDao.insertOutlet(otl);
                        clearField();
                        binding.btnSubmit.setEnabled(true);
                    } else {
                        binding.btnSubmit.setEnabled(true);
                        Utils.showToast(context, response.body().getMessage());
                    }
                } else {
                    // A response with no body shows this advice instead of a server message.
                    Utils.showToast(context, "Please select route on Order and then try again. If still not working, please contact support");
                }
            }

            @Override
            public void onFailure(Call<OutletEntryResponse> call, Throwable t) {
                DialogManager.hideProgressDialog();
                Utils.showToast(context, t.getMessage());
                binding.btnSubmit.setEnabled(true);
            }
        });
    }

    /**
     * Starts a sync refresh, clears the text fields, check boxes and photo, then refetches the
     * outlet count. Thana, ward, market and category selections are kept, so the next outlet can
     * use the same ones.
     */
    void clearField() {

        SyncUtils.TriggerRefresh();
        binding.edtName.setText("");
        binding.edtOutletNameBn.setText("");
        binding.edtOwnerName.setText("");
        binding.edtMobile2.setText("");
        binding.edtAddress.setText("");
        binding.edtAddressBn.setText("");
        binding.checkBoxRefrigerator.setChecked(false);
        binding.checkBoxSining.setChecked(false);
        binding.OutletImage.setImageResource(R.drawable.camera);

        shopRefrigerator = "No";
        shopSigning = "No";
        // Clearing picFile means the next submit needs a new photo.
        picFile = null;

        fetchOpenOutletCount();
    }

    private boolean isBDCountry() {
        // True only for country ids 2 and 5; it decides whether the Bangla fields are shown and
        // required.
        return user.getCountryId() == Config.COUNTRY_PRAN || user.getCountryId() == Config.COUNTRY_RFL;
    }

    /**
     * Checks fields top to bottom and stops at the first problem, marking that field with an error
     * and focusing it; it returns true only when all pass.
     */
    private boolean validateInputField() {
        if (Utils.isNullEmpty(selectedShopCatId) || Utils.isNullEmpty(selectedMarketId) || "0".equals(selectedMarketId)) {
            Utils.showToast(context, "Please select thana, ward, market and shop category");
            return false;
        }

        if (Utils.getText(binding.edtName).isEmpty()) {
            binding.edtName.setError("Enter Outlet Name");
            requestFocus(binding.edtName);
            return false;
        }

        if (isBDCountry() && Utils.getText(binding.edtOutletNameBn).isEmpty()) {
            binding.edtOutletNameBn.setError("Enter Outlet Name");
            requestFocus(binding.edtOutletNameBn);
            return false;
        }

        if (Utils.getText(binding.edtOwnerName).isEmpty()) {
            binding.edtOwnerName.setError("Enter Owner Name");
            requestFocus(binding.edtOwnerName);
            return false;
        }

        if (Utils.getText(binding.edtMobile2).isEmpty()) {
            binding.edtMobile2.setError("Enter Mobile No");
            requestFocus(binding.edtMobile2);
            return false;
        }

        // Needs at least seven characters, so "123456" fails while "1234567" passes; other
        // characters are not checked.
        if (Utils.getText(binding.edtMobile2).length() < 7) {
            binding.edtMobile2.setError("Enter Correct Mobile No");
            requestFocus(binding.edtMobile2);
            return false;
        }
        if (Utils.getText(binding.edtAddress).isEmpty()) {
            binding.edtAddress.setError("Enter Address");
            requestFocus(binding.edtAddress);
            return false;
        }
        if (isBDCountry() && Utils.getText(binding.edtAddressBn).isEmpty()) {
            binding.edtAddressBn.setError("Enter Address");
            requestFocus(binding.edtAddressBn);
            return false;
        }
        if (picFile == null) {
            Utils.showToast(context, "Please take a picture first");
            return false;
        }

        return true;

    }

    private void requestFocus(View view) {
        // The keyboard is forced open only when the view actually took focus.
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public void requestPermission() {
        // Requests all six permissions together under request code 1; onRequestPermissionsResult
        // reads the results in this same order.
        requestPermissions(
                new String[]{android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE, android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:

                // An empty result array, as when the request is interrupted, is ignored without
                // any message.
                if (grantResults.length > 0) {
                    boolean INTERNET = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean ACCESS_NETWORK_STATE = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean GPS1 = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean CAMERA = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                    boolean READ_EXTERNAL_STORAGE = grantResults[4] == PackageManager.PERMISSION_GRANTED;
                    boolean WRITE_EXTERNAL_STORAGE = grantResults[5] == PackageManager.PERMISSION_GRANTED;

                    // Any single denial shows one generic message; nothing else here changes when
                    // permissions are missing.
                    if (!(INTERNET && ACCESS_NETWORK_STATE && GPS1 && CAMERA && READ_EXTERNAL_STORAGE && WRITE_EXTERNAL_STORAGE)) {
                        Utils.showToast(context, "Permission Denied");
                    }
                }
                break;
        }
    }

    /**
     * True only when all six permissions are granted; init uses it to decide whether to call
     * requestPermission.
     */
    public boolean checkPermission() {
        int RESULT1 = ContextCompat.checkSelfPermission(context, android.Manifest.permission.INTERNET);
        int RESULT2 = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_NETWORK_STATE);
        int RESULT3 = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION);
        int RESULT4 = ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA);
        int RESULT5 = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int RESULT6 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return RESULT1 == PackageManager.PERMISSION_GRANTED && RESULT2 == PackageManager.PERMISSION_GRANTED && RESULT3 == PackageManager.PERMISSION_GRANTED
                && RESULT4 == PackageManager.PERMISSION_GRANTED && RESULT5 == PackageManager.PERMISSION_GRANTED && RESULT6 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Loads shop categories for the user's country into the parallel id and name lists, clearing
     * both first so repeated loads do not duplicate entries.
     */
    public void fetchCategories() {
        if (!user.isConnectedToInternet()) {
            Utils.showToast(context, "Please connect to internet first");
            return;
        }
        DialogManager.showProgressDialog(context);
        shopCatIds.clear();
        Shop_Category_Name.clear();
        RequestQueue requestQueue = getRequestQueue();
        StringRequest request = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/v2/OrderModuleData/RFLoutletCategory", response -> {
            DialogManager.hideProgressDialog();
            try {
                Log.e("category Data response:", response);
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    shopCatIds.add(jsonObject.getString("Category_Code"));
                    Shop_Category_Name.add(jsonObject.getString("Category_Name"));
                    // The selected category is reset whenever categories load, so
                    // validateInputField rejects the form until a category is chosen again.
                    selectedShopCatId = "";
                    prepareCategory();
                }
            } catch (JSONException e) {
                Log.e("category Data catch:", e.getLocalizedMessage());
            }
        }, error -> {
            Log.e("category Data error:", error.getLocalizedMessage());
            DialogManager.hideProgressDialog();
            Utils.showToast(context, error.getMessage());
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("country_id", "" + user.getCountryId());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("ApiKey", "YOUR_API_KEY");
                return params;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(request);
    }

    /**
     * Fills the category dropdown from a sorted copy of the names and maps a click back to its id
     * through the unsorted list.
     */
    public void prepareCategory() {

        if (!user.isConnectedToInternet()) {
            Utils.showToast(context, "Please connect to internet first");
            return;
        }

        DialogManager.showProgressDialog(context);
        // Sort a copy so that Shop_Category_Name stays aligned with shopCatIds
        List<String> sortedNames = new ArrayList<>(Shop_Category_Name);
        Collections.sort(sortedNames, String.CASE_INSENSITIVE_ORDER);
        dataAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, sortedNames);
        binding.spnCategory.autoComTv.setAdapter(dataAdapter);
        // A clicked position is resolved by name, for example names ["Retail","Grocery"] and ids
        // ["R1","G1"] sort to ["Grocery","Retail"], so position 0 finds "Grocery" at index 1 and
        // selects "G1"; with duplicate names indexOf returns the first match.
        binding.spnCategory.autoComTv.setOnItemClickListener((parent, view, position, id) -> selectedShopCatId = shopCatIds.get(Shop_Category_Name.indexOf(sortedNames.get(position))));
        DialogManager.hideProgressDialog();
    }

    /**
     * Loads the thanas linked to this employee and country; an error response only hides the
     * progress dialog.
     */
    public void fetchThana() {

        if (!user.isConnectedToInternet()) {
            Utils.showToast(context, "Please connect to internet first");
            return;
        }

        DialogManager.showProgressDialog(context);
        RequestQueue requestQueue = getRequestQueue();
        StringRequest request = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/v2/OrderModuleData/SrThanalinklist", response -> {
            DialogManager.hideProgressDialog();
            try {
                // The list is cleared before parsing, so a reload replaces the earlier entries
                // instead of appending to them.
                thanaList.clear();
                JSONArray jsonArray = new JSONArray(response);

                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Thana th = new Thana();
                        th.setId(jsonObject.getString("id"));
                        th.setName(jsonObject.getString("than_name"));
                        thanaList.add(th);
                    }

                    prepareThanaSpn();

                } else {
                    Toast.makeText(context, "No Data Found", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                Log.d("Response Data Status:", e.getLocalizedMessage());
            }
        }, error -> {
            DialogManager.hideProgressDialog();
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("emp_id", "" + user.getEmpId());
                params.put("country_id", "" + user.getCountryId());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("ApiKey", "YOUR_API_KEY");
                return params;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(request);
    }

    public void prepareThanaSpn() {
        thanaNames.clear();

        // Sorting thanaList itself, rather than only the names, keeps dropdown positions aligned
        // with thanaList indices.
        thanaList.sort(Comparator.comparing(Thana::getName));

        for (Thana th : thanaList) {
            th.getName();
            thanaNames.add(th.getName());
        }

        dataAdapter = new ArrayAdapter(context, R.layout.row_spinner, thanaNames);
        binding.spnThan.autoComTv.setAdapter(dataAdapter);

        // Picking a thana stores its id, requests its wards and clears the ward and market text so
        // earlier choices below it are not shown.
        binding.spnThan.autoComTv.setOnItemClickListener((parent, view, position, id) -> {
            thanaCode = thanaList.get(position).getId();
            selectedMarketId = "0";
            fetchWards(thanaCode);
            binding.spnWard.autoComTv.setText(null);
            binding.spnWard.autoComTv.setFocusable(false);
            binding.spnMarket.autoComTv.setText(null);
            binding.spnMarket.autoComTv.setFocusable(false);
        });

    }

    /**
     * Loads the wards of the given thana code; the response replaces wardList and rebuilds the
     * ward dropdown.
     */
    public void fetchWards(String thana_code) {

        if (!user.isConnectedToInternet()) {
            Utils.showToast(context, "Please connect to internet first");
            return;
        }

        DialogManager.showProgressDialog(context);
        RequestQueue requestQueue = getRequestQueue();
        StringRequest request = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/v2/orderModuleData/govWard", response -> {
            DialogManager.hideProgressDialog();
            try {
                wardList.clear();
                JSONArray jsonArray = new JSONArray(response);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Thana th = new Thana();
                        th.setId(jsonObject.getString("ward_code"));
                        th.setName(jsonObject.getString("ward_name"));
                        wardList.add(th);
                    }
                    prepareWardSpn();
                } else {
                    // An empty ward list empties the ward dropdown and shows this prompt.
                    prepareWardSpn();
                    Toast.makeText(context, "Please Select Thana", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                Log.d("Response Data Status:", e.getLocalizedMessage());
            }
        }, error -> {
            DialogManager.hideProgressDialog();
            Utils.showToast(context, error.getMessage());
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("send_thana_code", thana_code);
                params.put("country_id", "" + user.getCountryId());
                // Logs the outgoing ward parameters each time Volley builds the request body.
                Log.d("WardParams: 2", params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("ApiKey", "YOUR_API_KEY");
                return params;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(request);

    }

    /**
     * Builds ward names in the sorted order of wardList, so a clicked position is used directly as
     * a wardList index.
     */
    public void prepareWardSpn() {
        wardNames.clear();

        wardList.sort(Comparator.comparing(Thana::getName));

        for (Thana th : wardList) {
            if (th.getName() != null) {
                wardNames.add(th.getName());
            }
        }

        dataAdapter = new ArrayAdapter(context, R.layout.row_spinner, wardNames);
        binding.spnWard.autoComTv.setAdapter(dataAdapter);

        // Picking a ward stores its code, requests its markets and clears the market text.
        binding.spnWard.autoComTv.setOnItemClickListener((parent, view, position, id) -> {
            wardCode = wardList.get(position).getId();
            selectedMarketId = "0";
            fetchMarkets(wardCode);
            binding.spnMarket.autoComTv.setText(null);
            binding.spnMarket.autoComTv.setFocusable(false);
        });

    }

    /**
     * Loads the markets of the given ward code; a non-empty response replaces marketList and
     * rebuilds the market dropdown.
     */
    public void fetchMarkets(String Ward_Code_Send) {

        if (!user.isConnectedToInternet()) {
            Utils.showToast(context, "Please connect to internet first");
            return;
        }

        DialogManager.showProgressDialog(context);
        RequestQueue requestQueue = getRequestQueue();
        StringRequest request = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/v2/orderModuleData/market", response -> {
            DialogManager.hideProgressDialog();
            try {
                JSONArray jsonArray = new JSONArray(response);
                // The list is cleared only after the response parses as a JSON array, so a
                // malformed reply keeps the old markets.
                marketList.clear();
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Thana th = new Thana();
                        th.setId(jsonObject.getString("market_id"));
                        th.setName(jsonObject.getString("market_name"));
                        marketList.add(th);
                    }
                    prepareMarketSpn();
                } else {
                    prepareMarketSpn();
                    Toast.makeText(context, "Please Select Ward!", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                Log.d("Response Data Status:", e.getLocalizedMessage());
            }
        }, error -> {
            DialogManager.hideProgressDialog();
            Utils.showToast(context, error.getMessage());
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("Ward_Code_Send", Ward_Code_Send);
                params.put("country_id", "" + user.getCountryId());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("ApiKey", "YOUR_API_KEY");
                return params;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(request);

    }

    /**
     * Rebuilds the market dropdown from marketList sorted by name.
     */
    public void prepareMarketSpn() {
        marketNames.clear();

        marketList.sort(Comparator.comparing(Thana::getName));

        for (Thana th : marketList) {
            if (th.getName() != null) {
                marketNames.add(th.getName());
            }
        }

        dataAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, marketNames);
        binding.spnMarket.autoComTv.setAdapter(dataAdapter);

        // Picking a market sets both the name and the id sent in the payload; both come from the
        // same position in the sorted lists.
        binding.spnMarket.autoComTv.setOnItemClickListener((parent, view, position, id) -> {
            marketName = marketNames.get(position);
            selectedMarketId = marketList.get(position).getId();
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The back item is reported as handled without any further action; other items go to the
        // default handling.
        switch (item.getItemId()) {
            case R.id.back:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
