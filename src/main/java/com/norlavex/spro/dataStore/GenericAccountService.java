/*
 * The account that the app's sync-framework requests (SyncUtils) run under.
 */
package com.norlavex.spro.dataStore;

import android.accounts.Account;

public class GenericAccountService {
    public static final String ACCOUNT_NAME = "SPro";
    public static final String ACCOUNT_TYPE = "com.norlavex.spro";

    public static Account GetAccount() {
        return new Account(ACCOUNT_NAME, ACCOUNT_TYPE);
    }
}
