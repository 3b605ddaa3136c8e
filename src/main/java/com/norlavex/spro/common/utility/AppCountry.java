/*
 * Stores per-country app settings in the "appCountry.xml" preferences file and reads them back
 * with fixed defaults. One Editor, made in the constructor, serves every setter, and each setter
 * commits at once so the next getter sees the new value. toCoreAppCountry gathers the results of
 * all getters into the core domain model.
 */
package com.norlavex.spro.common.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.norlavex.spro.common.api.ApiInterface;

public class AppCountry {
    public static final String APP_URL = "app_url";
    public static final String COUNTRY_NAME = "country_name";
    public static final String IS_SET = "is_set";
    public static final String ASP_URL = "asp_url";
    public static final String ROUND_NUMBER = "round_number";
    public static final String ROUND_DIGIT = "round_digit";
    public static final String ORDER_DIGIT = "order_digit";
    public static final String CURRENCY = "currency";
    Context context;

    SharedPreferences sharedpreferences;

    SharedPreferences.Editor editor;
    public AppCountry(Context context) {
        this.context = context;

        sharedpreferences = context.getSharedPreferences("appCountry.xml",
                Context.MODE_MULTI_PROCESS);
        // The Editor is reused for the object's whole lifetime; commit() writes synchronously on
        // the calling thread, and its boolean result is ignored by every setter.
        editor = sharedpreferences.edit();

    }

    /**
     * URL, country name and the flag go out in a single commit, so isSetCountry turns true only
     * together with the other two values.
     */
    public void setAppUrl(String url, String country_name){
        editor.putString(APP_URL, url);
        editor.putString(COUNTRY_NAME, country_name);
        editor.putBoolean(IS_SET, true);
        editor.commit();
    }
    /**
     * Reads from ApiInterface's companion object, not from the APP_URL value that setAppUrl
     * stores.
     */
    public String getAppUrl(){
        return ApiInterface.Companion.getBaseUrl();
    }

    public String getAspUrl(){
        return sharedpreferences.getString(ASP_URL, "http://hris.example:8686/inventory/");
    }

    public int getRoundNumber(){
        return sharedpreferences.getInt(ROUND_NUMBER,4);
    }

    public void setRoundNumber(int number){
        editor.putInt(ROUND_NUMBER,number);
        editor.commit();
    }

    public int getRoundDigit(){
        return sharedpreferences.getInt(ROUND_DIGIT,4);
    }

    public void setRoundDigit(int round){
        editor.putInt(ROUND_DIGIT,round);
        editor.commit();
    }

    /**
     * Until setOrderMaxQty runs this returns 99999; after setOrderMaxQty(500) it returns 500.
     */
    public int getOrderMaxQty(){
        return sharedpreferences.getInt(ORDER_DIGIT,99999);
    }

    public void setOrderMaxQty(int qty){
        editor.putInt(ORDER_DIGIT,qty);
        editor.commit();
    }
    public String getCurrency(){
        return sharedpreferences.getString(CURRENCY,"");
    }

    public void setCurrency(String currency){
        editor.putString(CURRENCY,currency);
        editor.commit();
    }
    /**
     * A missing name yields an empty string, and the upper-casing uses the device's default
     * locale.
     */
    public String getCountryName(){
        return sharedpreferences.getString(COUNTRY_NAME,"").toUpperCase();
    }

    public boolean isSetCountry(){
        return sharedpreferences.getBoolean(IS_SET ,false);
    }

    /**
     * Arguments are passed by position, so their order must match the parameter order of the core
     * AppCountry constructor.
     */
    public com.velsator.core.domain.model.AppCountry toCoreAppCountry() {
        return new com.velsator.core.domain.model.AppCountry(
                getAppUrl(),
                getAspUrl(),
                getRoundNumber(),
                getRoundDigit(),
                getOrderMaxQty(),
                getCurrency(),
                getCountryName(),
                isSetCountry()
        );
    }

}
