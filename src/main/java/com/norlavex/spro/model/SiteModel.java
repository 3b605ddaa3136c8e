/*
 * The outlets' changes kept on the device through the app's content provider.
 */
package com.norlavex.spro.model;

import android.content.ContentResolver;

public class SiteModel {
    private final ContentResolver contentResolver;

    public SiteModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }
}
