/*
 * Binds Sync records to list rows for a ListView or similar adapter view. Each row shows the
 * record's unsynced count in txtSL and its name in txtName. The row layout is sync_list_item.
 */
package com.norlavex.spro.sync;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norlavex.spro.R;
import com.norlavex.spro.dataStore.Sync;

import java.util.List;

public class DataNotSyncAdapter extends ArrayAdapter<Sync> {
    LayoutInflater inflater;
    public DataNotSyncAdapter(@NonNull Context context, @NonNull List<Sync> objects) {
        super(context, 0, objects);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A new row is inflated on every call with no parent. The convertView that is passed in is
        // never reused, so each visible row gets its own inflated layout.
        View view = inflater.inflate(R.layout.sync_list_item, null);
        Sync dataSync = getItem(position);
        TextView txtSL = view.findViewById(R.id.txtSL);
        TextView txtName = view.findViewById(R.id.txtName);
        txtSL.setText(dataSync.getUnSync() + "");
        txtName.setText(dataSync.getName());
        return view;
    }
}
