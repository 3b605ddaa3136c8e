/*
 * Binds the machine list row layout item_machine_layout, exposing its QR scanner image and
 * machine-name text as typed fields. Both inflate overloads end in bind, which returns a binding
 * only when both views are found.
 */
package com.velsator.addmachine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.addmachine.R;

public final class ItemMachineLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView qrScanner;
    public final TextView tvMachineName;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemMachineLayoutBinding(ConstraintLayout rootView, ImageView qrScanner, TextView tvMachineName) {
        this.rootView = rootView;
        this.qrScanner = qrScanner;
        this.tvMachineName = tvMachineName;
    }

    public static ItemMachineLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMachineLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the row's own root, which bind needs;
        // attaching, when asked for, goes through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_machine_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMachineLayoutBinding bind(View rootView) {
        // Lookups run qr_scanner first, then tv_machine_name; viewId names whichever returned null
        // first, so a row missing both reports only qr_scanner.
        int viewId = R.id.qr_scanner;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.qr_scanner);
        if (imageView != null) {
            viewId = R.id.tv_machine_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_machine_name);
            if (textView != null) {
                return new ItemMachineLayoutBinding((ConstraintLayout) rootView, imageView, textView);
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
