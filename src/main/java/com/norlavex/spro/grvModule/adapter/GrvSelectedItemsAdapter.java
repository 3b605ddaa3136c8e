/*
 * The selected GRV lines of the BD order flow: the same rows, edits, swipe removal and actions as
 * the UAE flow's GrvUaeSelectedItemsAdapter.
 */
package com.norlavex.spro.grvModule.adapter;

import android.content.Context;

import com.norlavex.spro.grvModuleUAE.adapter.GrvUaeSelectedItemsAdapter;

public class GrvSelectedItemsAdapter extends GrvUaeSelectedItemsAdapter {

    public GrvSelectedItemsAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }
}
