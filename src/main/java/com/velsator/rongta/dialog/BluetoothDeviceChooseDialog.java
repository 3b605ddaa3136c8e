/*
 * Lets the user pick a Bluetooth device for the printer: lists the paired devices at once and,
 * on "Search device", runs a discovery that lists the devices found. Picking a row passes the
 * device to the listener and closes the dialog.
 */
package com.velsator.rongta.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.velsator.rongta.R;
import com.velsator.rongta.adapter.BluetoothDeviceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint's Bluetooth permission check is silenced for the whole class, so the bonded-device,
 * discovery and receiver calls below run without that warning.
 */
@SuppressLint("MissingPermission")
public class BluetoothDeviceChooseDialog extends DialogFragment {

    public interface OnDeviceItemClickListener {
        void onDeviceItemClick(BluetoothDevice device);
    }

    /**
     * May stay null; choose checks it before calling, and a row tap then only closes the dialog.
     */
    private OnDeviceItemClickListener onDeviceItemClickListener;
    /**
     * The two lists back the list adapters directly and are changed in place. A change shows only
     * after notifyDataSetChanged.
     */
    private final List<BluetoothDevice> pairedDevices = new ArrayList<>();
    private final List<BluetoothDevice> foundDevices = new ArrayList<>();
    private BluetoothDeviceAdapter foundAdapter;
    private View foundEmpty;
    private View progressBar;
    /**
     * Lets search register the receiver once across repeated taps, and lets onDestroy unregister
     * only a receiver that was registered, since unregistering one that is not registered throws.
     */
    private boolean receiverRegistered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // A device reported more than once during discovery, or one already paired, is
                // skipped. Each device is therefore listed at most once and never in both lists.
                if (device != null && !foundDevices.contains(device) && !pairedDevices.contains(device)) {
                    foundDevices.add(device);
                    foundAdapter.notifyDataSetChanged();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                // When discovery ends, the progress bar hides and the empty label shows only if
                // this search found nothing.
                progressBar.setVisibility(View.GONE);
                foundEmpty.setVisibility(foundDevices.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }
    };

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener listener) {
        onDeviceItemClickListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_choose_bluetooth_device, null);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter, the paired list stays empty and its empty label shows.
        if (adapter != null && adapter.getBondedDevices() != null) {
            pairedDevices.addAll(adapter.getBondedDevices());
        }
        ListView pairedList = view.findViewById(R.id.lv_dialog_choose_bluetooth_device_paired_devices);
        pairedList.setAdapter(new BluetoothDeviceAdapter(getActivity(), pairedDevices));
        // position indexes straight into pairedDevices because that row's adapter was built over
        // the same list.
        pairedList.setOnItemClickListener((parent, v, position, id) -> choose(pairedDevices.get(position)));
        view.findViewById(R.id.tv_dialog_choose_bluetooth_device_paired_devices_empty)
                .setVisibility(pairedDevices.isEmpty() ? View.VISIBLE : View.GONE);

        ListView foundList = view.findViewById(R.id.lv_dialog_choose_bluetooth_device_found_devices);
        foundAdapter = new BluetoothDeviceAdapter(getActivity(), foundDevices);
        foundList.setAdapter(foundAdapter);
        foundList.setOnItemClickListener((parent, v, position, id) -> choose(foundDevices.get(position)));
        foundEmpty = view.findViewById(R.id.tv_dialog_choose_bluetooth_device_found_devices_empty);
        progressBar = view.findViewById(R.id.pb_dialog_choose_bluetooth_device_progress_bar);
        // The adapter captured here may be null; search handles that case.
        view.findViewById(R.id.tv_dialog_choose_bluetooth_device_search_device).setOnClickListener(v -> search(adapter));

        return new AlertDialog.Builder(getActivity())
                .setTitle("Choose Bluetooth device")
                .setView(view)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void search(BluetoothAdapter adapter) {
        // With no adapter or Bluetooth switched off, no discovery starts and the found list just
        // shows its empty label.
        if (adapter == null || !adapter.isEnabled()) {
            foundEmpty.setVisibility(View.VISIBLE);
            return;
        }
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            getActivity().registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
        // Results of an earlier search are cleared before the new one, so the list shows only
        // devices from the current discovery.
        foundDevices.clear();
        foundAdapter.notifyDataSetChanged();
        foundEmpty.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // A discovery still running from an earlier tap is cancelled first, so each tap starts a
        // fresh one.
        adapter.cancelDiscovery();
        adapter.startDiscovery();
    }

    private void choose(BluetoothDevice device) {
        if (onDeviceItemClickListener != null) {
            onDeviceItemClickListener.onDeviceItemClick(device);
        }
        // The dialog closes after the listener has run, whether or not a listener was set.
        dismiss();
    }

    @Override
    public void onDestroy() {
        // Discovery is stopped here so it does not keep running after the dialog is gone. The
        // receiver is unregistered so no broadcast reaches the destroyed views.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) adapter.cancelDiscovery();
        if (receiverRegistered) {
            getActivity().unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        super.onDestroy();
    }
}
