/*
 * Lists the items of one trip and lets the picker enter the confirmed quantity of each item in
 * cartons and pieces. The Trip arrives as the Parcelable extra "trip", and TripItemModel loads its
 * items through the content resolver into tripItemList. That list is shared by the adapter and the
 * dialog's OK handler. Entries are kept only in memory until the save button writes them through
 * pickerVerify, sets the trip status to 31, triggers a sync and closes. onResume reloads the items
 * from the model.
 */
package com.norlavex.spro.trip;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norlavex.spro.NavigationDrawerActivity;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Trip;
import com.norlavex.spro.businessObject.TripItem;
import com.norlavex.spro.businessObject.TripItemList;
import com.norlavex.spro.dataStore.SyncUtils;
import com.norlavex.spro.model.TripItemModel;
import com.norlavex.spro.model.TripModel;

public class TripItemActivity extends NavigationDrawerActivity {
    InputMethodManager imgr;
    Trip trip;
    TripItemListAdapter tripItemListAdapter;
    TripItemList tripItemList = new TripItemList();
    TripItemModel tripItemModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_item);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Trip Item List");

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        super.initNavigationDrawer();

        // Without extras, trip stays null and getTripDetails receives null.
        if(getIntent().getExtras() != null) {
            trip = getIntent().getExtras().getParcelable("trip");
        }

        ListView lvTripItemList = findViewById(R.id.lvTripItemList);
        Button btnPickerVerify = findViewById(R.id.btnSave);

        tripItemModel = new TripItemModel(getContentResolver());
        tripItemList.setTripItemArray(tripItemModel.getTripDetails(trip).getTripItemArray());
        tripItemListAdapter = new TripItemListAdapter(getApplicationContext(), tripItemList.getTripItemArray());
        lvTripItemList.setAdapter(tripItemListAdapter);
        lvTripItemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                TextView txtItemId = view.findViewById(R.id.txtItemId);
                // The item comes from the tag TripItemListAdapter sets on txtItemId.
                final TripItem tripItem = (TripItem) txtItemId.getTag();
                LayoutInflater inflater = LayoutInflater.from(TripItemActivity.this);
                final View dialogView = inflater.inflate(R.layout.item_ctn_pcs_input, null);
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(TripItemActivity.this);
                final EditText etStockCTN = (EditText) dialogView.findViewById(R.id.etStockCTN);
                final EditText etStockPCS = (EditText) dialogView.findViewById(R.id.etStockPCS);

                // The soft keyboard is forced open so typing can start at once; both buttons hide
                // it again.
                imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
                etStockPCS.requestFocus();

                // Pre-fills the dialog with the current confirmed cartons and pieces, and shows a
                // zero as an empty field.
                etStockCTN.setText(tripItem.confirmCtn() == 0 ? "" : tripItem.confirmCtn() + "");
                etStockPCS.setText(tripItem.confirmPcs() == 0 ? "" : tripItem.confirmPcs() + "");

                alertDialogBuilder.setView(dialogView);
                alertDialogBuilder.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // An empty field counts as 0; text that is not an int, such as too many
                        // digits, leaves the confirmed quantity unchanged.
                        int receive_ctn;
                        int receive_pcs;
                        try {
                            receive_ctn = Integer.parseInt(etStockCTN.getText().toString().isEmpty() ? "0" : etStockCTN.getText().toString());
                            receive_pcs =  Integer.parseInt(etStockPCS.getText().toString().isEmpty() ? "0" : etStockPCS.getText().toString());
                        } catch (NumberFormatException e) {
                            imgr.hideSoftInputFromWindow(dialogView.getWindowToken(), 0);
                            return;
                        }
                        // Confirmed quantity in pieces = cartons × pack size + pieces; for
                        // example, 3 cartons with pack size 12 plus 5 pieces gives 41.
                        int total = (receive_ctn * tripItem.getPackSize()) + receive_pcs;
                        // Written back by list position, then the adapter is notified so the row
                        // redraws its carton-piece text and colour.
                        tripItemList.getTripItemArray().get(position).setConfirmQty(total);
                        tripItemListAdapter.notifyDataSetChanged();
                        imgr.hideSoftInputFromWindow(dialogView.getWindowToken(), 0);
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        imgr.hideSoftInputFromWindow(dialogView.getWindowToken(), 0);
                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                // Touching outside dismisses the dialog without running either button handler.
                alertDialog.setCanceledOnTouchOutside(true);
                alertDialog.show();
            }
        });

        btnPickerVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order: save the confirmed quantities, change the trip status to 31, ask for a
                // sync, then close and return to the trip list, which reloads in onResume.
                tripItemModel.pickerVerify(tripItemList);
                TripModel tripModel = new TripModel(getContentResolver());
                tripModel.pickerTripStatusChange(trip, 31);
                SyncUtils.TriggerRefresh();
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replaces the items with what the model now returns for this trip and redraws the list.
        tripItemList.setTripItemArray(tripItemModel.getTripDetails(trip).getTripItemArray());
        tripItemListAdapter.notifyDataSetChanged();
    }
}
