/*
 * Creates the app's single sync account and asks the sync framework to run SyncAdapter for
 * CONTENT_AUTHORITY. CreateSyncAccount adds the account from GenericAccountService.GetAccount,
 * marks it syncable, requests a sync and records this in a shared preference so that later calls
 * return early. TriggerRefresh sends an immediate request whose "service" extra tells SyncAdapter
 * which service the run is for.
 */
package com.norlavex.spro.dataStore;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.core.app.ActivityCompat;

public class SyncUtils {
  private static final long SYNC_FREQUENCY = 60 * 60;
  private static final String CONTENT_AUTHORITY = "com.norlavex.spro";
  /**
   * A default-preferences flag, read with a default of false. Clearing app data resets it to false
   * while the account itself can remain.
   */
  private static final String PREF_SETUP_COMPLETE = "setup_complete";
  /**
   * Values for the "service" extra that TriggerRefresh puts in the request and that
   * SyncAdapter.onPerformSync copies into its service field.
   */
  public static final String LOGIN = "login";
  public static final String DOWNLOAD = "download";
  public static final String DOWN = "down";
  public static final String UPDATE = "update";
  public static final String UP = "up";
  public static final String ALL = "all";

  /**
   * Runs only when GET_ACCOUNTS is granted; without it nothing happens and the flag stays false,
   * so a later call tries again. With the permission, a new account is added, marked syncable and
   * synced. An existing account with the flag set returns at once. An existing account with the
   * flag unset, as after app data is cleared, still gets a sync and the flag.
   */
  public static void CreateSyncAccount(Context context) {
    // Create account, if it's missing. (Either first run, or user has deleted account.)
    boolean setupComplete = PreferenceManager
      .getDefaultSharedPreferences(context).getBoolean(PREF_SETUP_COMPLETE, false);

    Account account = GenericAccountService.GetAccount();

    //noinspection MissingPermission
    if (ActivityCompat.checkSelfPermission(
      context, Manifest.permission.GET_ACCOUNTS)
      == PackageManager.PERMISSION_GRANTED) {
      AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
      // addAccountExplicitly returns false when the account already exists, which is the normal
      // result on every call after the first.
      if (accountManager.addAccountExplicitly(account, null, null)) {
        ContentResolver.setIsSyncable(account, CONTENT_AUTHORITY, 1);
      } else {
        if (setupComplete) {
          return;
        }

      }
      // Schedule an initial sync if we detect problems with either our account or our local
      // data has been deleted. (Note that it's possible to clear app data WITHOUT affecting
      // the account list, so wee need to check both.)
      TriggerRefresh();
      // commit writes synchronously, so the flag is stored before this method returns.
      PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_SETUP_COMPLETE, true).commit();
    }
  }

  /**
   * Follows the same flow, but a newly added account also gets the password and a user-data bundle
   * holding the name. If the account already exists, addAccountExplicitly returns false and the
   * given name and password are not stored.
   */
  public static void CreateSyncAccount(Context context, String name, String password) {
    // Create account, if it's missing. (Either first run, or user has deleted account.)
    boolean setupComplete = PreferenceManager
      .getDefaultSharedPreferences(context).getBoolean(PREF_SETUP_COMPLETE, false);

    Account account = GenericAccountService.GetAccount();


    //noinspection MissingPermission
    if (ActivityCompat.checkSelfPermission(
      context, Manifest.permission.GET_ACCOUNTS)
      == PackageManager.PERMISSION_GRANTED) {
      Bundle userData = new Bundle();
      userData.putString("user_name", name);
      userData.putString(AccountManager.KEY_PASSWORD, password);
      AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
      if (accountManager.addAccountExplicitly(account, password, userData)) {
        ContentResolver.setIsSyncable(account, CONTENT_AUTHORITY, 1);
      } else {
        if (setupComplete) {
          return;
        }

      }
      // Schedule an initial sync if we detect problems with either our account or our local
      // data has been deleted. (Note that it's possible to clear app data WITHOUT affecting
      // the account list, so wee need to check both.)
      TriggerRefresh();
      PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_SETUP_COMPLETE, true).commit();
    }
  }


  public static void TriggerRefresh() {
    Bundle b = new Bundle();
    b.putString("service", UP);
    // The manual flag lets the request run even when automatic sync is off. The expedited flag
    // asks the framework to schedule it ahead of other pending syncs.
    b.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
    b.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
    ContentResolver.requestSync(
      GenericAccountService.GetAccount(),
      CONTENT_AUTHORITY,
      b);
  }
  /**
   * A null service is passed through unchanged. SyncAdapter treats a null "service" as absent and
   * keeps its previous value.
   */
  public static void TriggerRefresh(String service) {
    Bundle b = new Bundle();
    b.putString("service", service);
    b.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
    b.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
    ContentResolver.requestSync(
      GenericAccountService.GetAccount(),
      CONTENT_AUTHORITY,
      b);
  }
}
