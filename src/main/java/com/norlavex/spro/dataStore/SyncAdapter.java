/*
 * Runs the sync work that the system sync framework starts on a worker thread. Each run takes the
 * service name from the request extras, stores it in the service field and logs it. Requests come
 * from SyncUtils.TriggerRefresh, which puts one of the SyncUtils service names under the "service"
 * key. An "up" (or "all") run sends the driver, picker, collection, cash-flow and block-release
 * records saved on the device to the server, each marked synced once the server takes it; a
 * "down", "download", "login" (or "all") run replaces those screens' tables with the rows the
 * server holds for the user, leaving a table that still has records to send as it is. The
 * two-argument constructor also loads the User, its app URL and the package info.
 */
package com.norlavex.spro.dataStore;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContentValues;
import android.content.SyncResult;
import android.database.Cursor;
import android.net.Uri;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.norlavex.spro.businessObject.MainMenuList;
import com.norlavex.spro.common.db.DataContract;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.model.MarketReturnModel;
import com.norlavex.spro.model.MasterDataModel;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SyncAdapter extends AbstractThreadedSyncAdapter {
  MasterDataModel masterDataModel;
  private final ContentResolver mContentResolver;
  MainMenuList mainMenuList = new MainMenuList();
  private String application_url_1;
  private String application_url;
  /**
   * Starts as "up". It changes only when a request carries a "service" extra, so it holds the
   * latest requested service across runs of this instance.
   */
  String service = SyncUtils.UP;
  PackageInfo pInfo = null;
  String currentVersion = "";
  User user;

  public SyncAdapter(Context context, boolean autoInitialize) {
    super(context, autoInitialize);
    mContentResolver = context.getContentResolver();
    user = new User(getContext());
    application_url = user.appCountry.getAppUrl();
    try {
      pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

  }

  /**
   * Sets only mContentResolver. With this constructor, user, application_url and pInfo stay null
   * and currentVersion stays "".
   */
  public SyncAdapter(Context context, boolean autoInitialize, boolean allowParallelSyncs) {
    super(context, autoInitialize, allowParallelSyncs);
    mContentResolver = context.getContentResolver();


  }

  /** The tables a "down" run fills from the server. */
  static final String[] DOWN_TABLES = {"tblt_picker_trip", "tblt_picker_trip_details", "tblt_trip",
    "tblt_driver_trip_details", "tblt_driver_trip_grv_details", "tblt_driver_sales_order", "tblt_driver_sales_order_line",
    "tblt_driver_return_order", "tblt_driver_return_order_line", "tblt_site_invoice", "tbld_organization_unit",
    "tbld_status_change_reason", "tblt_over_due_block_order", "tblt_over_due_block_order_line", "tblt_block_order",
    "tblt_block_order_line", "tbld_cash_flow_accounts", "tbld_cash_move_type", "tbld_cash_source"};
  /** The tables whose unsynced rows an "up" run sends, one row a call; returns go with their lines. */
  static final String[] UP_TABLES = {"tblt_picker_trip", "tblt_picker_trip_details", "tblt_trip",
    "tblt_driver_sales_order", "tblt_driver_sales_order_line", "tblt_site_invoice", "tblt_driver_collection",
    "tblt_driver_collection_invoice_mapping", "tblt_collection", "tblt_collection_invoice_mapping", "tblt_cash_movement",
    "tblt_over_due_block_order", "tblt_block_order", "tblt_block_order_line"};
  static final String RETURN_TABLE = "tblt_driver_return_order";

  @Override
  public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {

    Log.e("SyncAdapter", "Beginning network synchronization");
    // A null bundle or a missing key leaves service unchanged. For example, after
    // TriggerRefresh(DOWN), a later request without the extra still logs "down".
    if (extras != null && extras.getString("service") != null)
      service = extras.getString("service");
    Log.e("SyncService", service);
    try {
      if (Arrays.asList(SyncUtils.UP, SyncUtils.ALL).contains(service)) {
        upload();
      }
      if (Arrays.asList(SyncUtils.DOWN, SyncUtils.DOWNLOAD, SyncUtils.LOGIN, SyncUtils.ALL).contains(service)) {
        download();
      }
    } catch (Exception e) {
      Log.e("SyncAdapter", "Network synchronization failed", e);
      syncResult.stats.numIoExceptions++;
    }
    Log.e("SyncAdapter", "Network synchronization complete");

  }

  private void upload() throws Exception {
    MarketReturnModel marketReturnModel = new MarketReturnModel(mContentResolver);
    for (ArrayList<NameValuePair> returnOrder : marketReturnModel.returnOrderUpload()) {
      FormBody.Builder form = new FormBody.Builder();
      for (NameValuePair pair : returnOrder) {
        form.add(pair.getName(), String.valueOf(pair.getValue()));
      }
      if (post("api/v1/sync/up/" + RETURN_TABLE, form).optInt("success") == 1) {
        marketReturnModel.updateSynced(returnOrder.get(0).getValue());
      }
    }
    for (String table : UP_TABLES) {
      Uri uri = DataContract.getURI(table);
      Cursor cursor = mContentResolver.query(uri, null, "is_synced = ?", new String[]{"0"}, null);
      try {
      while (cursor != null && cursor.moveToNext()) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
          form.add(cursor.getColumnName(i), String.valueOf(cursor.getString(i)));
        }
        if (post("api/v1/sync/up/" + table, form).optInt("success") == 1) {
          ContentValues synced = new ContentValues();
          synced.put("is_synced", 1);
          mContentResolver.update(uri, synced, "id = ?", new String[]{cursor.getString(cursor.getColumnIndex("id"))});
        }
      }
      } finally {
      if (cursor != null) {
        cursor.close();
      }
      }
    }
  }

  private void download() throws Exception {
    JSONObject reply = post("api/v1/sync/down", new FormBody.Builder());
    for (String table : DOWN_TABLES) {
      JSONArray rows = reply.optJSONArray(table);
      Uri uri = DataContract.getURI(table);
      Cursor cursor = mContentResolver.query(uri, null, table.startsWith("tblt_") ? "is_synced = ?" : "0", table.startsWith("tblt_") ? new String[]{"0"} : null, null);
      if (rows == null || cursor == null || cursor.getCount() > 0) {
        if (cursor != null) cursor.close();
        continue;
      }
      java.util.List<String> columns = Arrays.asList(cursor.getColumnNames());
      cursor.close();
      mContentResolver.delete(uri, null, null);
      for (int i = 0; i < rows.length(); i++) {
        JSONObject row = rows.getJSONObject(i);
        ContentValues values = new ContentValues();
        for (java.util.Iterator<String> keys = row.keys(); keys.hasNext(); ) {
          String key = keys.next();
          if (columns.contains(key) && !key.equals("id")) values.put(key, row.getString(key));
        }
        if (columns.contains("is_synced")) values.put("is_synced", 1);
        mContentResolver.insert(uri, values);
      }
    }
  }

  /** Posts the form with the user's ids to the app's server and returns its JSON answer. */
  private JSONObject post(String path, FormBody.Builder form) throws IOException, org.json.JSONException {
    form.add("emp_id", String.valueOf(user.getEmpId()));
    form.add("country_id", String.valueOf(user.getCountryId()));
    Request request = new Request.Builder().url(application_url + path).post(form.build()).build();
    try (Response response = new OkHttpClient().newCall(request).execute()) {
      if (!response.isSuccessful() || response.body() == null) throw new IOException("HTTP " + response.code() + " " + path);
      return new JSONObject(response.body().string());
    }
  }

}
