/*
 * The service the sync framework binds (manifest entry with res/xml/syncadapter.xml) to run
 * SyncAdapter for the app's authority: it hands out the adapter's binder, through which the
 * framework starts each requested sync.
 */
package com.norlavex.spro.dataStore;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SyncService extends Service {
    private SyncAdapter syncAdapter;

    @Override
    public void onCreate() {
        syncAdapter = new SyncAdapter(getApplicationContext(), true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
