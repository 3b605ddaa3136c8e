/*
 * Binds one request row whose root is a CardView. It exposes the employee image, name, username
 * and mobile labels, a status label, and an actionButtons layout with approve and reject buttons.
 * inflate creates the row from the request item layout and hands it to bind, which looks up the
 * children by ID and fails with a NullPointerException naming the first missing one. The cardView
 * field is not found by ID: bind casts the root itself and passes that same object as both root
 * and cardView. So getRoot() and cardView always return one instance.
 */
package com.velsator.ralrorex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.ralrorex.R;

public final class ListItemRequestBinding implements ViewBinding {

    /**
     * Same object as cardView; both come from the one cast in bind.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout actionButtons;

    @NonNull
    public final Button approveButton;

    /**
     * Filled from the cast root, not by looking up R.id.cardView, so it refers to the root even if
     * the layout puts that ID on some other view.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView employeeImage;

    @NonNull
    public final TextView employeeMobile;

    @NonNull
    public final TextView employeeName;

    @NonNull
    public final TextView employeeUsername;

    @NonNull
    public final Button rejectButton;

    @NonNull
    public final TextView tvStatus;

    /**
     * Private and called only from bind, where rootView and cardView receive the same argument.
     */
    private ListItemRequestBinding(@NonNull CardView rootView,
                                   @NonNull LinearLayout actionButtons,
                                   @NonNull Button approveButton,
                                   @NonNull CardView cardView,
                                   @NonNull ImageView employeeImage,
                                   @NonNull TextView employeeMobile,
                                   @NonNull TextView employeeName,
                                   @NonNull TextView employeeUsername,
                                   @NonNull Button rejectButton,
                                   @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.actionButtons = actionButtons;
        this.approveButton = approveButton;
        this.cardView = cardView;
        this.employeeImage = employeeImage;
        this.employeeMobile = employeeMobile;
        this.employeeName = employeeName;
        this.employeeUsername = employeeUsername;
        this.rejectButton = rejectButton;
        this.tvStatus = tvStatus;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemRequestBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached and then attached by hand; attachToParent true with a null
        // parent fails at addView.
        View view = inflater.inflate(R.layout.list_item_request, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ListItemRequestBinding bind(@NonNull View rootView) {
        // Shared by all lookups, so each failure branch reports the resource name of the ID it was
        // resolving.
        int id;

        // Action Buttons Layout
        id = R.id.actionButtons;
        LinearLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
        if (actionButtons == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Approve Button
        id = R.id.approveButton;
        // The buttons are looked up from the root, not from actionButtons, so either one may sit
        // anywhere under the root.
        Button approveButton = ViewBindings.findChildViewById(rootView, id);
        if (approveButton == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Card View (root)
        CardView cardView = (CardView) rootView;

        // Employee Image
        id = R.id.employeeImage;
        // The root was cast to CardView just above, after the first two lookups. A root of another
        // type therefore throws ClassCastException once actionButtons and approveButton are found,
        // before the remaining four children are checked.
        ImageView employeeImage = ViewBindings.findChildViewById(rootView, id);
        if (employeeImage == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Employee Mobile
        id = R.id.employeeMobile;
        TextView employeeMobile = ViewBindings.findChildViewById(rootView, id);
        if (employeeMobile == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Employee Name
        id = R.id.employeeName;
        TextView employeeName = ViewBindings.findChildViewById(rootView, id);
        if (employeeName == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Employee Username
        id = R.id.employeeUsername;
        TextView employeeUsername = ViewBindings.findChildViewById(rootView, id);
        if (employeeUsername == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Reject Button
        id = R.id.rejectButton;
        Button rejectButton = ViewBindings.findChildViewById(rootView, id);
        if (rejectButton == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Status Text
        id = R.id.tvStatus;
        TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvStatus == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // The first and fourth arguments are the same cast root, filling both rootView and
        // cardView.
        return new ListItemRequestBinding(
                cardView,
                actionButtons,
                approveButton,
                cardView,
                employeeImage,
                employeeMobile,
                employeeName,
                employeeUsername,
                rejectButton,
                tvStatus
        );
    }
}
