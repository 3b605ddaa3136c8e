/*
 * The damaged-product list of the GRV screen in the BD order flow. The rows are the same as in
 * the UAE flow, so it is DamageItemAdapter, built for the BD flow's view model.
 */
package com.norlavex.spro.grvModule.adapter;

import android.content.Context;

import com.norlavex.spro.grvModule.viewModel.GrvOrderViewModel;
import com.norlavex.spro.grvModuleUAE.adapter.DamageItemAdapter;

public class GrvProductsAdapter extends DamageItemAdapter {

    public GrvProductsAdapter(Context context, GrvOrderViewModel vm) {
        super(context, null);
    }
}
