/*
 * Holds typed references to the views of the dialog_map_outlet_summary layout, so callers reach
 * its two buttons, image, linearLayout16 and eight text views without looking them up by id. An
 * instance comes from inflate, which builds the layout and hands its root to bind, or from bind
 * alone on a root inflated elsewhere. bind finds every required child before the private
 * constructor runs, so each public field is non-null once an instance exists. getRoot returns the
 * same ConstraintLayout the children were found under.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class DialogMapOutletSummaryBinding implements ViewBinding {
    @NonNull
    public final Button btnNote;
    @NonNull
    public final Button btnOrder;
    @NonNull
    public final ImageView ivOutlet;
    @NonNull
    public final LinearLayout linearLayout16;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvMobileTitle;
    @NonNull
    public final TextView tvOwnerName;
    @NonNull
    public final TextView tvOwnerTitle;
    @NonNull
    public final TextView tvSiteAddress;
    @NonNull
    public final TextView tvSiteAddressTitle;
    @NonNull
    public final TextView tvSiteName;
    @NonNull
    public final TextView tvSiteTitle;
    /**
     * The view bind received, cast once to ConstraintLayout; it is exposed only through getRoot,
     * whose return type narrows the ViewBinding contract to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private so that the only path to an instance goes through bind, which has already checked
     * every argument for null; it stores references and does no lookups of its own.
     */
    private DialogMapOutletSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNote,
            @NonNull Button btnOrder, @NonNull ImageView ivOutlet, @NonNull LinearLayout linearLayout16,
            @NonNull TextView tvMobile, @NonNull TextView tvMobileTitle, @NonNull TextView tvOwnerName,
            @NonNull TextView tvOwnerTitle, @NonNull TextView tvSiteAddress, @NonNull TextView tvSiteAddressTitle,
            @NonNull TextView tvSiteName, @NonNull TextView tvSiteTitle) {
        this.rootView = rootView;
        this.btnNote = btnNote;
        this.btnOrder = btnOrder;
        this.ivOutlet = ivOutlet;
        this.linearLayout16 = linearLayout16;
        this.tvMobile = tvMobile;
        this.tvMobileTitle = tvMobileTitle;
        this.tvOwnerName = tvOwnerName;
        this.tvOwnerTitle = tvOwnerTitle;
        this.tvSiteAddress = tvSiteAddress;
        this.tvSiteAddressTitle = tvSiteAddressTitle;
        this.tvSiteName = tvSiteName;
        this.tvSiteTitle = tvSiteTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for inflating with no parent: the root gets no layout params from a container and
     * is attached nowhere, so the caller must place getRoot() itself.
     */
    @NonNull
    public static DialogMapOutletSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMapOutletSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true; parent is
        // still passed so the root's layout params are built for that container. Attaching is done
        // by hand next, before bind runs, so a bind failure leaves the view already added to
        // parent.
        View rootView = inflater.inflate(R.layout.dialog_map_outlet_summary, parent, false);
        // attachToParent true with a null parent fails on addView with a NullPointerException,
        // because parent is used without a check.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Checks the twelve children in field order and stops at the first absent one. The lookups
     * search the views below rootView, not rootView itself, and rootView must be a
     * ConstraintLayout or the cast in the return throws ClassCastException.
     */
    @NonNull
    public static DialogMapOutletSummaryBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id at the first missing view.
        int id;
        missingId: {
            id = R.id.btnNote;
            Button btnNote = ViewBindings.findChildViewById(rootView, id);
            if (btnNote == null) {
                break missingId;
            }

            id = R.id.btnOrder;
            Button btnOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnOrder == null) {
                break missingId;
            }

            id = R.id.ivOutlet;
            ImageView ivOutlet = ViewBindings.findChildViewById(rootView, id);
            if (ivOutlet == null) {
                break missingId;
            }

            id = R.id.linearLayout16;
            LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout16 == null) {
                break missingId;
            }

            id = R.id.tvMobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tvMobileTitle;
            TextView tvMobileTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileTitle == null) {
                break missingId;
            }

            id = R.id.tvOwnerName;
            TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
            if (tvOwnerName == null) {
                break missingId;
            }

            id = R.id.tvOwnerTitle;
            TextView tvOwnerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOwnerTitle == null) {
                break missingId;
            }

            id = R.id.tvSiteAddress;
            TextView tvSiteAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvSiteAddress == null) {
                break missingId;
            }

            id = R.id.tvSiteAddressTitle;
            TextView tvSiteAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSiteAddressTitle == null) {
                break missingId;
            }

            id = R.id.tvSiteName;
            TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
            if (tvSiteName == null) {
                break missingId;
            }

            id = R.id.tvSiteTitle;
            TextView tvSiteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSiteTitle == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned views, so every constructor argument
            // is non-null here.
            return new DialogMapOutletSummaryBinding((ConstraintLayout) rootView, btnNote, btnOrder, ivOutlet,
                    linearLayout16, tvMobile, tvMobileTitle, tvOwnerName, tvOwnerTitle, tvSiteAddress,
                    tvSiteAddressTitle, tvSiteName, tvSiteTitle);
        }
        // Turns the numeric id left by the break into its resource name, so the exception message
        // names the view rather than a number; for example, if only btnOrder is absent, the
        // message ends in a name of the form package:id/btnOrder.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
