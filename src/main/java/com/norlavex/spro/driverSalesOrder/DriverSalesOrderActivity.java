/*
 * Shows the driver's screen for one site on one trip. It reads the trip, salesman and site from
 * the launching intent, then swaps fragments in R.id.container for orders, stock, market returns
 * and invoice or collection printing. Each button re-queries the content-resolver models before it
 * builds its fragment. It also binds to a print service over AIDL and keeps the proxy in
 * mGpService for the printer menu. Fused location updates run through a GoogleApiClient that
 * connects in onStart and disconnects in onStop, and each fix refreshes the site's current
 * location.
 */
package com.norlavex.spro.driverSalesOrder;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.norlavex.aidl.GpService;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.InvoiceList;
import com.norlavex.spro.businessObject.MarketReturnList;
import com.norlavex.spro.businessObject.SSLocation;
import com.norlavex.spro.businessObject.SalesOrderList;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.businessObject.Trip;
import com.norlavex.spro.model.CollectionModel;
import com.norlavex.spro.model.InvoiceModel;
import com.norlavex.spro.model.MarketReturnModel;
import com.norlavex.spro.model.SalesOrderModel;
import com.velsator.rongta.RongtaPrinterConnectActivity;
import com.velsator.core.model.SalesMan;

public class DriverSalesOrderActivity extends AppCompatActivity implements LocationListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Proxy to the print service. It is null until onServiceConnected runs and becomes null again
     * after a disconnect, which is why the printer menu checks it before calling getConnectState.
     */
    private GpService mGpService = null;
    private PrinterServiceConnection conn = null;
    private int mPrinterIndex = 0;
    Intent intent = new Intent();
    /**
     * Extra key under which the printer screen receives the boolean[] built by getConnectState.
     */
    public static final String CONNECT_STATUS = "connect.status";
    Trip trip;
    SalesMan salesRepresentative;
    Site site;
    /**
     * These list holders are created once and are refilled through their setters on each refresh,
     * not replaced.
     */
    SalesOrderList salesOrderList = new SalesOrderList();
    MarketReturnList marketReturnList = new MarketReturnList();
    InvoiceList invoiceList = new InvoiceList();
    SalesOrderModel salesOrderModel;
    MarketReturnModel marketReturnModel;
    InvoiceModel invoiceModel;
    CollectionModel collectionModel;
    GoogleApiClient mGoogleApiClient;

    LocationRequest mLocationRequest;
    /**
     * Update timing in milliseconds: updates are requested every 10 000 ms and accepted no more
     * often than every 5 000 ms.
     */
    private static final long INTERVAL = 1000 * 10;
    private static final long FASTEST_INTERVAL = 1000 * 5;
    /**
     * Counts location callbacks. The distance notice is shown only while this is 0, so it can
     * appear on the first callback at most.
     */
    private int locationChange = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_sales_order);

        // The extras must carry trip, salesRepresentative and site, because the code below uses
        // all three without checks.
        if (getIntent().getExtras() != null) {
            trip = getIntent().getExtras().getParcelable("trip");
            salesRepresentative = getIntent().getExtras().getParcelable("salesRepresentative");
            site = getIntent().getExtras().getParcelable("site");
        }
        // Sets an empty SSLocation so the site has a current location object before the first fix
        // arrives.
        site.setCurrentLocation(new SSLocation());
        setTitle(site.getSiteName());

        Button btnOrder = (Button) findViewById(R.id.btnOrder);
        Button btnStock = (Button) findViewById(R.id.btnStock);
        Button btnMarketReturn = (Button) findViewById(R.id.btnMarketReturn);
        Button btnInvoice = (Button) findViewById(R.id.btnInvoice);

        // Each model reads stored rows through this activity's ContentResolver.
        salesOrderModel = new SalesOrderModel(getContentResolver());
        marketReturnModel = new MarketReturnModel(getContentResolver());
        invoiceModel = new InvoiceModel(getContentResolver());
        collectionModel = new CollectionModel(getContentResolver());

        // Credit sites get no invoice button, so the invoice and collection path is reachable only
        // for other collection types.
        if (site.getCollectionType().equalsIgnoreCase("credit")) {
            btnInvoice.setVisibility(View.GONE);
        }

        // The settings prompt is only shown here. Setup goes on either way, and updates start once
        // the API client connects.
        if (!isLocationEnabled(getApplicationContext())) {
            showSettingsAlert();
        }
        createLocationRequest();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();

        // Loads market returns here, but only salesOrderList goes into the first fragment. The
        // market return button reloads this list before it uses it.
        marketReturnList.setMarketReturnArray(marketReturnModel.getReturnOrder(trip, site, this.salesRepresentative).getMarketReturnArray());
        salesOrderList.setOrderArray(salesOrderModel.getSlesOrderByTripSalesManSite(trip.getTripId(), this.salesRepresentative.getStuffId(), site.getSiteId()).getOrderArray());
        // On recreation the fragment manager restores the fragment already shown, so the orders
        // fragment is added only on first creation.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, DriverOrderFragment.newInstance(salesOrderList, site));
            fragmentTransaction.commit();
        }
        //Order list
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-queries the orders so the fragment gets the rows stored now, not the ones
                // loaded in onCreate.
                salesOrderList.setOrderArray(salesOrderModel.getSlesOrderByTripSalesManSite(trip.getTripId(), salesRepresentative.getStuffId(), site.getSiteId()).getOrderArray());
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container, DriverOrderFragment.newInstance(salesOrderList, site));
                fragmentTransaction.commit();
            }
        });
        //stock list
        btnStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // The stock view needs only the trip, so nothing is reloaded first.
                fragmentTransaction.replace(R.id.container, StockFragment.newInstance(trip));
                fragmentTransaction.commit();
            }
        });
        //MarketReturn
        btnMarketReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads the returns for this trip, site and salesman before building the
                // fragment.
                marketReturnList.setMarketReturnArray(marketReturnModel.getReturnOrder(trip, site, salesRepresentative).getMarketReturnArray());
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container, MarketReturnFragment.newInstance(marketReturnList, site, salesRepresentative));
                fragmentTransaction.commit();
            }
        });
        //Invoice
        btnInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both lists are reloaded so the check below counts the current stored statuses.
                salesOrderList.setOrderArray(salesOrderModel.getSlesOrderByTripSalesManSite(trip.getTripId(), salesRepresentative.getStuffId(), site.getSiteId()).getOrderArray());
                marketReturnList.setMarketReturnArray(marketReturnModel.getReturnOrder(trip, site, salesRepresentative).getMarketReturnArray());
                // The invoice step opens only when no order and no return has status id 23. For
                // example, 0 orders + 0 returns goes on, while 1 order + 0 returns shows the
                // toast.
                if (salesOrderList.filterOrderCountByStatusId(23) + marketReturnList.filterReturnOrderCountByStatusId(23) == 0) {
                    // If the model returns a collection for this site and salesman, the printable
                    // collection view is shown. Otherwise the invoice form is shown.
                    if (collectionModel.siteCollection(site, salesRepresentative) != null) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.container, CollectionPrintFragment.newInstance(site, salesRepresentative));
                        fragmentTransaction.commit();
                    } else {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.container, InvoiceFragment.newInstance(site, trip, salesRepresentative));
                        fragmentTransaction.commit();
                    }

                } else {
                    Toast.makeText(DriverSalesOrderActivity.this, "Please Delivery Order and " +
                            "Collect GRV", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Binding is asynchronous, so mGpService stays null until onServiceConnected is called.
        connection();
    }

    /**
     * Asks before leaving while work is open. The dialog cannot be dismissed by back, and only Yes
     * finishes the activity.
     */
    private void showExitAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("All Task not Completed!");
        builder.setMessage("Do you want to Exit?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onBackPressed() {
        // Reloads all three lists from storage so the exit check uses the current state.
        salesOrderList.setOrderArray(salesOrderModel.getSlesOrderByTripSalesManSite(trip.getTripId(), salesRepresentative.getStuffId(), site.getSiteId()).getOrderArray());
        marketReturnList.setMarketReturnArray(marketReturnModel.getReturnOrder(trip, site, salesRepresentative).getMarketReturnArray());
        invoiceList.setInvoiceArray(invoiceModel.getSiteInvoice(site.getSiteId(), trip.getTripId(), salesRepresentative).getInvoiceArray());

        // Back leaves at once only if no order or return has status id 23 and the site has no
        // invoices for this trip and salesman. For example, 0 pending orders, 0 pending returns
        // and 2 invoices still bring up the confirmation.
        if (salesOrderList.filterOrderCountByStatusId(23) + marketReturnList.filterReturnOrderCountByStatusId(23) == 0 && invoiceList.getInvoiceArray().size() == 0) {
            finish();
        } else {
            showExitAlert();
        }
    }

    /**
     * Binds the print service by its action within this app's own package. BIND_AUTO_CREATE starts
     * the service if it is not already running.
     */
    private void connection() {
        conn = new PrinterServiceConnection();
        Intent intent = new Intent("aidl.GpPrintService");
        // setPackage makes the intent explicit, which bindService requires on Android 5.0 and
        // later.
        intent.setPackage(getPackageName());
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Receives the binder from bindService and keeps mGpService in step with the service's
     * lifecycle.
     */
    class PrinterServiceConnection implements ServiceConnection {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("ServiceConnection", "onServiceDisconnected() called");
            mGpService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface wraps the raw binder in the GpService proxy that getConnectState calls.
            mGpService = GpService.Stub.asInterface(service);
            Log.i("ServiceConnection", "onServiceConnected() called");
        }
    }

    /**
     * Reports the connection status of printer index 0 only, as a one-element array. A
     * RemoteException leaves that slot false. The caller must make sure mGpService is non-null, as
     * onOptionsItemSelected does.
     */
    public boolean[] getConnectState() {
        boolean[] state = new boolean[1];
        state[0] = false;
        for (int i = 0; i < 1; i++) {
            try {
                // 3 means the printer is connected
                if (mGpService.getPrinterConnectStatus(i) == 3) {
                    state[i] = true;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return state;
    }

    /**
     * Asks for high-accuracy fixes every 10 s and accepts them as often as every 5 s.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Checks only the GPS provider, not network location. Any exception during the check leaves
     * the result false.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        if (!gps_enabled) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shows a prompt that cannot be cancelled. Settings opens the system location settings without
     * waiting for a result, and Cancel just closes the prompt.
     */
    private void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialog.setTitle("GPS Settings");

        // Setting Dialog Message
        alertDialog.setMessage("This app wants to turn on " +
                "your device’s GPS:");
        alertDialog.setCancelable(false);
        // On pressing the Settings button.
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Rebuilds mLocationRequest with the same interval and priority values before
                // opening settings.
                createLocationRequest();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Showing Alert Message
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    /**
     * Either fine or coarse permission is enough, but the client must already be connected or
     * nothing is requested. That is why both onResume and onConnected call this method.
     */
    protected void startLocationUpdates() {
        // Request location updates
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager
                .PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager
                .PERMISSION_GRANTED) && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A successful connect calls onConnected, which starts the location updates.
        mGoogleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disconnecting stops the updates. They restart through onConnected after the next
        // onStart.
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume location updates if the API client is already connected
        if (mGoogleApiClient.isConnected()) {
            startLocationUpdates();
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        startLocationUpdates();
    }

    /**
     * Suspension and failure are ignored, so no updates arrive until the client connects again in
     * onStart.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // The first non-null fix sets the current location and shows the distance notice. The
        // message rounds the value from site.getLocation().distance(location), so 123.6 shows as
        // 124.
        if(locationChange == 0 && location != null){
            site.setCurrentLocation(new SSLocation(location.getLatitude(), location.getLongitude(), site.getLocation().distance(location)));

            locationNotification("You are " + Math.round(site.getLocation().distance(location))+ " meters away from Shop '" + site.getSiteName()+"'.");
        }

        Log.e("Site Lat lon", site.getLocation().getLatitude()+"/"+site.getLocation().getLongitude());
        Log.e("current Lat lon", location.getLatitude()+"/"+location.getLongitude());
        // Every non-null fix replaces the site's current location with a new SSLocation that holds
        // the coordinates and the distance to the site.
        if(location != null){
            SSLocation sSLocation = new SSLocation(location.getLatitude(), location.getLongitude(), site.getLocation().distance(location));
            site.setCurrentLocation(sSLocation);
        }
        // Counts every callback, including null ones, so the notice is never shown a second time.
        locationChange++;
    }

    /**
     * Shows the message in the custom alert layout under a fixed header. The builder sets
     * cancelable false, but setCancelable(true) on the built dialog lets back close it.
     */
    private void locationNotification(String message) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View promptView = layoutInflater.inflate(R.layout.custom_alert_notification, null);
        final android.app.AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                this);
        alertDialogBuilder.setView(promptView);
        alertDialogBuilder.setCancelable(false);

        TextView txtHeader = (TextView) promptView.findViewById(R.id.txtHeader);
        TextView txtBody = (TextView) promptView.findViewById(R.id.txtBody);
        txtHeader.setText("Distance Message");
        txtBody.setText(message);

        // setup a dialog window
        alertDialogBuilder
                .setPositiveButton("Ok", null);

        // create an alert dialog
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.setCancelable(true);

        dialog.show();
    }

    @Override

    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the printer entry that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.printer_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The printer screen opens only after the print service is bound. Otherwise the item falls
        // through to the default handling.
        if (id == R.id.printer_menu && mGpService != null) {
            Intent intent = new Intent(getApplicationContext(), RongtaPrinterConnectActivity.class);
            // Passes the printer status array under CONNECT_STATUS.
            intent.putExtra(CONNECT_STATUS, getConnectState());
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
