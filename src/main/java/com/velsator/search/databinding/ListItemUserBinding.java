/*
 * Binds the views of one list_item_user row under a LinearLayout root: two MaterialCardViews, an
 * ImageView, eight TextViews, a plain View, and a nested binding for an included summary card.
 * inflate creates the tree and calls bind. bind resolves each child in order, builds the nested
 * binding as soon as its root is found, and then goes on. If any child is missing, it stops and
 * throws with that child's id name. Otherwise it returns an instance whose fields are all
 * non-null.
 */
package com.velsator.search.databinding;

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
import com.velsator.search.R;

public final class ListItemUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialCardView cardCall;
    @NonNull
    public final MaterialCardView cardMap;
    @NonNull
    public final ImageView ivProfile;
    /**
     * Exposes the included card through its own binding, not as a raw view, so its inner views are
     * reached as summaryReport fields.
     */
    @NonNull
    public final UserReportSummaryCardBinding summaryReport;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNoOfSr;
    @NonNull
    public final TextView tvRole;
    @NonNull
    public final TextView tvStaffId;
    @NonNull
    public final TextView tvUserStatus;
    /**
     * Typed only as View, so it offers no widget-specific methods; bind checks only that it
     * exists.
     */
    @NonNull
    public final View view;

    /**
     * Private; reached only from bind after every child and the nested binding have been obtained.
     */
    private ListItemUserBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardCall,
                                @NonNull MaterialCardView cardMap, @NonNull ImageView ivProfile,
                                @NonNull UserReportSummaryCardBinding summaryReport, @NonNull TextView tvDistance,
                                @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvNoOfSr,
                                @NonNull TextView tvRole, @NonNull TextView tvStaffId, @NonNull TextView tvUserStatus,
                                @NonNull View view) {
        this.rootView = rootView;
        this.cardCall = cardCall;
        this.cardMap = cardMap;
        this.ivProfile = ivProfile;
        this.summaryReport = summaryReport;
        this.tvDistance = tvDistance;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvNoOfSr = tvNoOfSr;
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
    public static ListItemUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone, with no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemUserBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent only for layout params. When attachToParent is true, addView attaches the
        // root, which needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemUserBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id still set.
        int id;
        // Each result is assigned to its declared type, so a view that exists but has a different
        // class, such as a cardCall that is not a MaterialCardView, throws ClassCastException
        // instead of taking the missing-view path.
        missingId: {
            id = R.id.cardCall;
            MaterialCardView cardCall = ViewBindings.findChildViewById(rootView, id);
            if (cardCall == null) {
                break missingId;
            }

            id = R.id.cardMap;
            MaterialCardView cardMap = ViewBindings.findChildViewById(rootView, id);
            if (cardMap == null) {
                break missingId;
            }

            id = R.id.ivProfile;
            ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }

            id = R.id.summaryReport;
            // Found as a plain View so it can be handed to the nested binding, which does its own
            // checks.
            View summaryReport = ViewBindings.findChildViewById(rootView, id);
            if (summaryReport == null) {
                break missingId;
            }
            // Runs before tvDistance and the later ids are checked. Any exception thrown inside
            // this call leaves the method directly and skips this method's own missing-view
            // message.
            UserReportSummaryCardBinding binding_summaryReport = UserReportSummaryCardBinding.bind(summaryReport);

            id = R.id.tvDistance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tvMobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNoOfSr;
            TextView tvNoOfSr = ViewBindings.findChildViewById(rootView, id);
            if (tvNoOfSr == null) {
                break missingId;
            }

            id = R.id.tvRole;
            TextView tvRole = ViewBindings.findChildViewById(rootView, id);
            if (tvRole == null) {
                break missingId;
            }

            id = R.id.tvStaffId;
            TextView tvStaffId = ViewBindings.findChildViewById(rootView, id);
            if (tvStaffId == null) {
                break missingId;
            }

            id = R.id.tvUserStatus;
            TextView tvUserStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvUserStatus == null) {
                break missingId;
            }

            id = R.id.view;
            // Last lookup; a missing view here still reports its own id, R.id.view.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, unlike the FrameLayout rows, so this layout's root
            // must be a LinearLayout.
            return new ListItemUserBinding((LinearLayout) rootView, cardCall, cardMap, ivProfile,
                    binding_summaryReport, tvDistance, tvMobile, tvName, tvNoOfSr, tvRole, tvStaffId,
                    tvUserStatus, view);
        }
        // Uses the id set just before the failed lookup, for example R.id.tvRole if tvRole alone
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
