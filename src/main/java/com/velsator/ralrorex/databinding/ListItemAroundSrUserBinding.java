/*
 * Binds one row of a user list to typed fields. The root is a LinearLayout holding a profile
 * image, and name, staff ID, role, status, mobile and distance labels. It also holds a plain View
 * with the ID view and two MaterialCardView cards for call and map. inflate creates the row from
 * its layout and passes it to bind, which resolves all ten children by ID in field order. The
 * first missing child aborts with a NullPointerException naming its resource. Only after every
 * lookup succeeds is the root cast and the binding built, so an instance always carries all ten
 * views.
 */
package com.velsator.ralrorex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.ralrorex.R;

public final class ListItemAroundSrUserBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView cardCall;

    @NonNull
    public final MaterialCardView cardMap;

    @NonNull
    public final ImageView ivProfile;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRole;

    @NonNull
    public final TextView tvStaffId;

    @NonNull
    public final TextView tvUserStatus;

    /**
     * Named after its ID, R.id.view; it is a child found by lookup and is a different object from
     * the root that getRoot returns.
     */
    @NonNull
    public final View view;

    /**
     * Private and reached only through bind, which supplies ten checked views plus the cast root.
     */
    private ListItemAroundSrUserBinding(@NonNull LinearLayout rootView,
                                        @NonNull MaterialCardView cardCall,
                                        @NonNull MaterialCardView cardMap,
                                        @NonNull ImageView ivProfile,
                                        @NonNull TextView tvDistance,
                                        @NonNull TextView tvMobile,
                                        @NonNull TextView tvName,
                                        @NonNull TextView tvRole,
                                        @NonNull TextView tvStaffId,
                                        @NonNull TextView tvUserStatus,
                                        @NonNull View view) {
        this.rootView = rootView;
        this.cardCall = cardCall;
        this.cardMap = cardMap;
        this.ivProfile = ivProfile;
        this.tvDistance = tvDistance;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvRole = tvRole;
        this.tvStaffId = tvStaffId;
        this.tvUserStatus = tvUserStatus;
        this.view = view;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemAroundSrUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemAroundSrUserBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView by hand means parent supplies layout
        // parameters in both cases, but parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.list_item_around_sr_user, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ListItemAroundSrUserBinding bind(@NonNull View rootView) {
        // Reused for every lookup, so the failure branch can print the resource name of whichever
        // ID was being resolved.
        int id;

        // Call Card
        id = R.id.cardCall;
        // findChildViewById walks the subtree below rootView and casts the result to the declared
        // type. A view with this ID that is not a MaterialCardView therefore throws
        // ClassCastException instead of the missing-view error.
        MaterialCardView cardCall = ViewBindings.findChildViewById(rootView, id);
        if (cardCall == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Map Card
        id = R.id.cardMap;
        MaterialCardView cardMap = ViewBindings.findChildViewById(rootView, id);
        if (cardMap == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Profile Image
        id = R.id.ivProfile;
        ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
        if (ivProfile == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Distance TextView
        id = R.id.tvDistance;
        // Like the other labels, tvDistance only needs to be some TextView. The binding sets no
        // text and leaves content to whoever holds it.
        TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
        if (tvDistance == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Mobile TextView
        id = R.id.tvMobile;
        TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
        if (tvMobile == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Name TextView
        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Role TextView
        id = R.id.tvRole;
        TextView tvRole = ViewBindings.findChildViewById(rootView, id);
        if (tvRole == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Staff ID TextView
        id = R.id.tvStaffId;
        TextView tvStaffId = ViewBindings.findChildViewById(rootView, id);
        if (tvStaffId == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // User Status TextView
        id = R.id.tvUserStatus;
        TextView tvUserStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvUserStatus == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // View
        id = R.id.view;
        // This lookup keeps the plain View type, so any widget carrying this ID satisfies it; only
        // its absence fails.
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // The root must be a LinearLayout; another type throws ClassCastException here, after all
        // ten children were found.
        return new ListItemAroundSrUserBinding(
                (LinearLayout) rootView,
                cardCall,
                cardMap,
                ivProfile,
                tvDistance,
                tvMobile,
                tvName,
                tvRole,
                tvStaffId,
                tvUserStatus,
                view
        );
    }
}
