/*
 * Turns a received broadcast into a launch of MainMenuActivity on a fresh task. It forwards the
 * latitude and longitude pair when the broadcast carries both, and otherwise adds a navigateTo
 * extra naming NoticeBoardActivity.
 */
package com.norlavex.spro.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norlavex.spro.mainManu.MainMenuActivity;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent mainIntent = new Intent(context, MainMenuActivity.class);
        // A receiver has no activity to launch from, so NEW_TASK is required. CLEAR_TASK removes
        // any activities already in that task, so the main menu starts as its root.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Check if the intent carries a location
        if (intent.hasExtra("lat") && intent.hasExtra("lon")) {
            // Extract location information
            double lat = intent.getDoubleExtra("lat", 0.0);
            double lon = intent.getDoubleExtra("lon", 0.0);

            // Pass the location on to the main menu activity
            mainIntent.putExtra("lat", lat);
            mainIntent.putExtra("lon", lon);
        } else {
            // Default message click, navigate to NoticeBoardActivity
            mainIntent.putExtra("navigateTo", "NoticeBoardActivity");
        }

        // Start MainMenuActivity
        context.startActivity(mainIntent);
    }
}
