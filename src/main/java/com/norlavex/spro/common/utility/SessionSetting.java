/*
 * Remembers the user's last choices on the entry screens (ward, market, cash-flow account,
 * company, camera) in a private preferences file, so the screens open with them selected.
 */
package com.norlavex.spro.common.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionSetting {
    private static final String PREF_NAME = "sessionSetting";
    private static final String WARD_ID = "ward_id";
    private static final String MARKET_ID = "market_id";
    private static final String ACCOUNT_ID = "account_id";
    private static final String COMPANY_ID = "company_id";
    private static final String CAMERA_ID_2 = "camera_id_2";

    private final SharedPreferences preferences;

    public SessionSetting(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getWardId() {
        return preferences.getInt(WARD_ID, 0);
    }

    public void setWardId(int wardId) {
        put(WARD_ID, wardId);
    }

    public int getMarketId() {
        return preferences.getInt(MARKET_ID, 0);
    }

    public void setMarketId(int marketId) {
        put(MARKET_ID, marketId);
    }

    public int getAccountId() {
        return preferences.getInt(ACCOUNT_ID, 0);
    }

    public void setAccountId(int accountId) {
        put(ACCOUNT_ID, accountId);
    }

    public int getCompanyId() {
        return preferences.getInt(COMPANY_ID, 0);
    }

    public void setCompanyId(int companyId) {
        put(COMPANY_ID, companyId);
    }

    public int getCameraId2() {
        return preferences.getInt(CAMERA_ID_2, 0);
    }

    public void setCameraId2(int cameraId2) {
        put(CAMERA_ID_2, cameraId2);
    }
}
