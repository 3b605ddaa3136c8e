/*
 * The account that the app's sync-framework requests (SyncUtils) run under, and the service that
 * registers its account type with the system: the account manager binds it (manifest entry with
 * res/xml/authenticator.xml) to reach the authenticator. The app adds its account itself
 * (SyncUtils.CreateSyncAccount), so the authenticator adds, confirms and issues nothing.
 */
package com.norlavex.spro.dataStore;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * The service keeps one Authenticator, created in onCreate and returned through every onBind, so
 * each binder the account manager gets leads to the same instance.
 */
public class GenericAccountService extends Service {
    /**
     * ACCOUNT_NAME and ACCOUNT_TYPE together identify the account; ACCOUNT_TYPE has to match the
     * account type the authenticator is registered for, or the system will not link the account to
     * this service.
     */
    public static final String ACCOUNT_NAME = "SPro";
    public static final String ACCOUNT_TYPE = "com.norlavex.spro";
    private Authenticator authenticator;

    /**
     * Builds a new Account on each call; Account equality compares name and type, so Accounts from
     * separate calls stand for the same account.
     */
    public static Account GetAccount() {
        return new Account(ACCOUNT_NAME, ACCOUNT_TYPE);
    }

    @Override
    public void onCreate() {
        // Built here and not in a field initializer because the authenticator needs a Context, and
        // the service is attached to one only by the time onCreate runs.
        authenticator = new Authenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // onCreate runs before onBind, so authenticator is already set here.
        return authenticator.getIBinder();
    }

    static class Authenticator extends AbstractAccountAuthenticator {
        Authenticator(Context context) {
            super(context);
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            // Methods that throw UnsupportedOperationException fail the request instead of
            // returning a result Bundle.
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                                 String[] requiredFeatures, Bundle options) {
            // A null result gives the caller neither an account nor an intent to start.
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
            // Null here too, so a request to confirm credentials gets no result to act on.
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                   Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                        Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
            throw new UnsupportedOperationException();
        }
    }
}
