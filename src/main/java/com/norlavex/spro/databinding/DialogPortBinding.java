/*
 * Binds the dialog_port layout, whose only required child is the lvOperateList ListView under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which checks that one child
 * before constructing the binding.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class DialogPortBinding implements ViewBinding {
    @NonNull
    public final ListView lvOperateList;
    @NonNull
    private final LinearLayout rootView;

    private DialogPortBinding(@NonNull LinearLayout rootView, @NonNull ListView lvOperateList) {
        this.rootView = rootView;
        this.lvOperateList = lvOperateList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPortBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no container layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.dialog_port, parent, false);
        // A null parent with attachToParent true throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static DialogPortBinding bind(@NonNull View rootView) {
        // With a single required child there is no labeled block; the check and the throw sit
        // inline, and the message names lvOperateList.
        int id = R.id.lvOperateList;
        ListView lvOperateList = ViewBindings.findChildViewById(rootView, id);
        if (lvOperateList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new DialogPortBinding((LinearLayout) rootView, lvOperateList);
    }
}
