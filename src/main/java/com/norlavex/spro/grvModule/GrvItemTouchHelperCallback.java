/*
 * Swipe removal of the BD flow's selected GRV lines, as in the UAE flow.
 */
package com.norlavex.spro.grvModule;

import com.norlavex.spro.grvModule.adapter.GrvSelectedItemsAdapter;
import com.norlavex.spro.grvModuleUAE.GrvUaeItemTouchHelperCallback;

public class GrvItemTouchHelperCallback extends GrvUaeItemTouchHelperCallback {

    public GrvItemTouchHelperCallback(GrvSelectedItemsAdapter adapter) {
        super(adapter);
    }
}
