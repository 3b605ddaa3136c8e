/*
 * Answers whether the device is online, for screens that must not send requests otherwise.
 */
package com.norlavex.spro.order;

import android.content.Context;

import com.norlavex.spro.common.utility.Utils;

public class Check {
    private final Context context;

    public Check(Context context) {
        this.context = context;
    }

    public boolean isConnectedToInternet() {
        return Utils.isConnectedToInternet(context);
    }
}
