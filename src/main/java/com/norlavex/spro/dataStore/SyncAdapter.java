/*
 * Runs the sync work that the system sync framework starts on a worker thread. Each run takes the
 * service name from the request extras, stores it in the service field and logs it. Requests come
 * from SyncUtils.TriggerRefresh, which puts one of the SyncUtils service names under the "service"
 * key. The two-argument constructor also loads the User, its app URL and the package info.
 */
package com.norlavex.spro.dataStore;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.norlavex.spro.businessObject.MainMenuList;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.model.MasterDataModel;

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

  @Override
  public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {

    Log.e("SyncAdapter", "Beginning network synchronization");
    // A null bundle or a missing key leaves service unchanged. For example, after
    // TriggerRefresh(DOWN), a later request without the extra still logs "down".
    if (extras != null && extras.getString("service") != null)
      service = extras.getString("service");
    Log.e("SyncService", service);
    Log.e("SyncAdapter", "Network synchronization complete");

  }

}
