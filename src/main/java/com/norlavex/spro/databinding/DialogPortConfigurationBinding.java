/*
 * Binds the dialog_port_configuration layout: btOk, the etIpAddress and etPortNumber fields, the
 * llEthernet container, the rbBluetooth radio button, the rgPort group and tvPortInfo, all under a
 * LinearLayout root. Callers get an instance from inflate, which inflates and then calls bind, or
 * from bind on an existing root. bind finds the seven children in a fixed order, and the first one
 * missing aborts with a NullPointerException, so a returned instance always has every field set.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class DialogPortConfigurationBinding implements ViewBinding {
    @NonNull
    public final Button btOk;
    @NonNull
    public final EditText etIpAddress;
    @NonNull
    public final EditText etPortNumber;
    @NonNull
    public final LinearLayout llEthernet;
    @NonNull
    public final RadioButton rbBluetooth;
    @NonNull
    public final RadioGroup rgPort;
    @NonNull
    public final TextView tvPortInfo;
    /**
     * The root that bind received, cast to LinearLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so every instance has passed bind's null checks; the constructor only copies
     * references.
     */
    private DialogPortConfigurationBinding(@NonNull LinearLayout rootView, @NonNull Button btOk,
            @NonNull EditText etIpAddress, @NonNull EditText etPortNumber, @NonNull LinearLayout llEthernet,
            @NonNull RadioButton rbBluetooth, @NonNull RadioGroup rgPort, @NonNull TextView tvPortInfo) {
        this.rootView = rootView;
        this.btOk = btOk;
        this.etIpAddress = etIpAddress;
        this.etPortNumber = etPortNumber;
        this.llEthernet = llEthernet;
        this.rbBluetooth = rbBluetooth;
        this.rgPort = rgPort;
        this.tvPortInfo = tvPortInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for no parent and no attaching; the caller must add getRoot() to a view hierarchy.
     */
    @NonNull
    public static DialogPortConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPortConfigurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; parent, when given, only shapes the root's layout params, and
        // the addView below performs the attach, so attachToParent true requires a non-null
        // parent.
        View rootView = inflater.inflate(R.layout.dialog_port_configuration, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static DialogPortConfigurationBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id at the first missing view.
        int id;
        // Each child is looked up on its own below rootView, so rbBluetooth must be findable by id
        // even though rgPort is also required. For example, if llEthernet is missing, id stops at
        // llEthernet, and rbBluetooth, rgPort and tvPortInfo are never looked up.
        missingId: {
            id = R.id.btOk;
            Button btOk = ViewBindings.findChildViewById(rootView, id);
            if (btOk == null) {
                break missingId;
            }

            id = R.id.etIpAddress;
            EditText etIpAddress = ViewBindings.findChildViewById(rootView, id);
            if (etIpAddress == null) {
                break missingId;
            }

            id = R.id.etPortNumber;
            EditText etPortNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPortNumber == null) {
                break missingId;
            }

            id = R.id.llEthernet;
            LinearLayout llEthernet = ViewBindings.findChildViewById(rootView, id);
            if (llEthernet == null) {
                break missingId;
            }

            id = R.id.rbBluetooth;
            RadioButton rbBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (rbBluetooth == null) {
                break missingId;
            }

            id = R.id.rgPort;
            RadioGroup rgPort = ViewBindings.findChildViewById(rootView, id);
            if (rgPort == null) {
                break missingId;
            }

            id = R.id.tvPortInfo;
            TextView tvPortInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvPortInfo == null) {
                break missingId;
            }

            // Every lookup succeeded; the cast requires the layout root to be a LinearLayout, or
            // it throws ClassCastException.
            return new DialogPortConfigurationBinding((LinearLayout) rootView, btOk, etIpAddress, etPortNumber,
                    llEthernet, rbBluetooth, rgPort, tvPortInfo);
        }
        // Turns the id left at the failed step into its resource name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
