/*
 * Holds final references to the views of one driver trip item row: a collected check box, the row
 * container and four text views. Both inflate methods end in bind, which checks five child IDs in
 * order and throws on the first one missing, naming it. The llbg field is not looked up; it is the
 * root itself, so getRoot and llbg return the same LinearLayout.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class DriverTripItemListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbIsCollected;

    @NonNull
    public final LinearLayout llbg;

    @NonNull
    public final TextView txtCtn;

    @NonNull
    public final TextView txtItemId;

    @NonNull
    public final TextView txtItemName;

    @NonNull
    public final TextView txtSL;

    private DriverTripItemListItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbIsCollected,
            @NonNull LinearLayout llbg, @NonNull TextView txtCtn, @NonNull TextView txtItemId,
            @NonNull TextView txtItemName, @NonNull TextView txtSL) {
        this.rootView = rootView;
        this.cbIsCollected = cbIsCollected;
        this.llbg = llbg;
        this.txtCtn = txtCtn;
        this.txtItemId = txtItemId;
        this.txtItemName = txtItemName;
        this.txtSL = txtSL;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DriverTripItemListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DriverTripItemListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached; addView below attaches when asked, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.driver_trip_item_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DriverTripItemListItemBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, which the exception after the block reports when a
        // break leaves it.
        int id;
        missingId: {
            id = R.id.cbIsCollected;
            CheckBox cbIsCollected = ViewBindings.findChildViewById(rootView, id);
            if (cbIsCollected == null) {
                break missingId;
            }

            // Taken straight from the root rather than looked up, so llbg and rootView are the
            // same object; the cast throws ClassCastException if the root is not a LinearLayout,
            // before the remaining lookups run.
            LinearLayout llbg = (LinearLayout) rootView;

            id = R.id.txtCtn;
            TextView txtCtn = ViewBindings.findChildViewById(rootView, id);
            if (txtCtn == null) {
                break missingId;
            }

            id = R.id.txtItemId;
            TextView txtItemId = ViewBindings.findChildViewById(rootView, id);
            if (txtItemId == null) {
                break missingId;
            }

            id = R.id.txtItemName;
            TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
            if (txtItemName == null) {
                break missingId;
            }

            // Last required view; with only txtSL missing, the four earlier lookups succeed and
            // the message names the resource for R.id.txtSL.
            id = R.id.txtSL;
            TextView txtSL = ViewBindings.findChildViewById(rootView, id);
            if (txtSL == null) {
                break missingId;
            }

            return new DriverTripItemListItemBinding((LinearLayout) rootView, cbIsCollected, llbg, txtCtn, txtItemId,
                    txtItemName, txtSL);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
