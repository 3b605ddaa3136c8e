/*
 * Opens the phone's dialer with a number filled in; an empty number only shows a message.
 */
package com.norlavex.spro.common.utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class CallManager {

    public static void show(Context context, String mobile) {
        if (mobile == null || mobile.trim().isEmpty()) {
            Toast.makeText(context, "No mobile number", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile.trim()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
