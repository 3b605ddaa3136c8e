/*
 * Stand-in for the device's Bluetooth printer service (a device's service, not rebuilt here): it
 * answers the GpService calls the print screens make. No printer is attached to it, so it
 * reports the printer as not connected and refuses print jobs with PORT_IS_NOT_OPEN.
 */
package com.norlavex.spro.common.utility;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.norlavex.aidl.GpService;
import com.norlavex.spro.common.command.GpCom;

public class PrinterService extends Service {
    private static final int NOT_CONNECTED = 0;

    private final GpService.Stub binder = new GpService.Stub() {
        @Override
        public int sendEscCommand(int printerId, String b64) {
            return GpCom.ERROR_CODE.PORT_IS_NOT_OPEN.ordinal();
        }

        @Override
        public int getPrinterConnectStatus(int printerId) {
            return NOT_CONNECTED;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
