/*
 * Binds the views of the outlet entry layout to typed fields so callers need no findViewById of
 * their own. The two inflate methods load the layout and pass its root to bind. bind looks up
 * every required child by id in a fixed order and wraps the four dropdown children in their own
 * DropdownBinding. It then builds one holder whose fields never change. If a required view is
 * missing it throws instead of returning a partly filled object, so every field of a built
 * instance is set.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Instances come only from bind. Every field is final and set once in the constructor, so a holder
 * keeps pointing at the views it was built from even if the hierarchy later changes.
 */
public final class FragmentOutletEntryBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is typed ConstraintLayout because bind casts
     * the view it is given to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field name OutletImage differs from its id, Outlet_image, only by the dropped
     * underscore. Callers must use the field name as it stands.
     */
    @NonNull
    public final ImageView OutletImage;

    @NonNull
    public final Button btnCount;

    @NonNull
    public final Button btnReport;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final CheckBox checkBoxRefrigerator;

    @NonNull
    public final CheckBox checkBoxSining;

    @NonNull
    public final EditText edtAddress;

    @NonNull
    public final EditText edtAddressBn;

    @NonNull
    public final EditText edtMobile2;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final EditText edtOutletNameBn;

    @NonNull
    public final EditText edtOwnerName;

    @NonNull
    public final ImageView ivCopyGeoAddress;

    @NonNull
    public final TextView label;

    @NonNull
    public final LinearLayout layOutletAddrBd;

    @NonNull
    public final LinearLayout layOutletBd;

    @NonNull
    public final ScrollView scrollView;

    /**
     * The four spn fields hold a DropdownBinding rather than a View. Their inner views are reached
     * through that binding, and the included view itself is the root of that binding.
     */
    @NonNull
    public final DropdownBinding spnCategory;

    @NonNull
    public final DropdownBinding spnMarket;

    @NonNull
    public final DropdownBinding spnThan;

    @NonNull
    public final DropdownBinding spnWard;

    @NonNull
    public final TextView textView0;

    @NonNull
    public final TextView textView00;

    @NonNull
    public final TextView textView05;

    @NonNull
    public final TextView textView09;

    @NonNull
    public final TextView textViewLocatopn;

    @NonNull
    public final TextView textViewPrice;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvGeoAddress;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvWorkingDay;

    /**
     * Private, so only bind can build an instance. That is what guarantees none of the thirty-one
     * child arguments is null.
     */
    private FragmentOutletEntryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView OutletImage,
            @NonNull Button btnCount, @NonNull Button btnReport, @NonNull Button btnSubmit,
            @NonNull CheckBox checkBoxRefrigerator, @NonNull CheckBox checkBoxSining, @NonNull EditText edtAddress,
            @NonNull EditText edtAddressBn, @NonNull EditText edtMobile2, @NonNull EditText edtName,
            @NonNull EditText edtOutletNameBn, @NonNull EditText edtOwnerName, @NonNull ImageView ivCopyGeoAddress,
            @NonNull TextView label, @NonNull LinearLayout layOutletAddrBd, @NonNull LinearLayout layOutletBd,
            @NonNull ScrollView scrollView, @NonNull DropdownBinding spnCategory, @NonNull DropdownBinding spnMarket,
            @NonNull DropdownBinding spnThan, @NonNull DropdownBinding spnWard, @NonNull TextView textView0,
            @NonNull TextView textView00, @NonNull TextView textView05, @NonNull TextView textView09,
            @NonNull TextView textViewLocatopn, @NonNull TextView textViewPrice, @NonNull TextView tvCode,
            @NonNull TextView tvGeoAddress, @NonNull TextView tvLocation, @NonNull TextView tvWorkingDay) {
        // No null checks are made here. The checks happen in bind before this constructor is
        // reached.
        this.rootView = rootView;
        this.OutletImage = OutletImage;
        this.btnCount = btnCount;
        this.btnReport = btnReport;
        this.btnSubmit = btnSubmit;
        this.checkBoxRefrigerator = checkBoxRefrigerator;
        this.checkBoxSining = checkBoxSining;
        this.edtAddress = edtAddress;
        this.edtAddressBn = edtAddressBn;
        this.edtMobile2 = edtMobile2;
        this.edtName = edtName;
        this.edtOutletNameBn = edtOutletNameBn;
        this.edtOwnerName = edtOwnerName;
        this.ivCopyGeoAddress = ivCopyGeoAddress;
        this.label = label;
        this.layOutletAddrBd = layOutletAddrBd;
        this.layOutletBd = layOutletBd;
        this.scrollView = scrollView;
        this.spnCategory = spnCategory;
        this.spnMarket = spnMarket;
        this.spnThan = spnThan;
        this.spnWard = spnWard;
        this.textView0 = textView0;
        this.textView00 = textView00;
        this.textView05 = textView05;
        this.textView09 = textView09;
        this.textViewLocatopn = textViewLocatopn;
        this.textViewPrice = textViewPrice;
        this.tvCode = tvCode;
        this.tvGeoAddress = tvGeoAddress;
        this.tvLocation = tvLocation;
        this.tvWorkingDay = tvWorkingDay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns exactly the view that was handed to bind, cast to ConstraintLayout. When inflate
        // is used, that view is the inflated layout root.
        return rootView;
    }

    @NonNull
    public static FragmentOutletEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The caller must add the returned root to
        // a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOutletEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false here, even when attachToParent is true. With true, LayoutInflater
        // would return the parent instead of the layout root, and bind needs the layout root. The
        // parent is still passed so the inflater can build layout params for the root from it.
        View root = inflater.inflate(R.layout.fragment_outlet_entry, parent, false);
        // When attachToParent is true, parent must be non-null. Otherwise addView throws a
        // NullPointerException after inflation has already happened.
        if (attachToParent) {
            // Adds the root as the last child of parent, which matches what attaching during
            // inflation would have done.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a ConstraintLayout that contains every required child below
     * it. A missing child throws a NullPointerException naming that id. A root of the wrong type
     * throws a ClassCastException, but only after all the lookups succeed.
     */
    @NonNull
    public static FragmentOutletEntryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The block can only be left early by a break, because its last statement is a return. So
        // the code after the block runs only when a view is missing.
        missingId: {
            // id is updated before each lookup so that, at a break, it still holds the id that
            // failed. For example, if btnReport is absent, the lookups of Outlet_image and
            // btnCount succeed, id equals R.id.btnReport, and that is the name reported.
            id = R.id.Outlet_image;
            // ViewBindings.findChildViewById searches the children of rootView and their subtrees,
            // not rootView itself. The target type is inferred from the variable, so a view that
            // has this id but a different class fails with a ClassCastException here, not with the
            // missing-id message.
            ImageView OutletImage = ViewBindings.findChildViewById(rootView, id);
            if (OutletImage == null) {
                break missingId;
            }

            id = R.id.btnCount;
            Button btnCount = ViewBindings.findChildViewById(rootView, id);
            if (btnCount == null) {
                break missingId;
            }

            id = R.id.btnReport;
            Button btnReport = ViewBindings.findChildViewById(rootView, id);
            if (btnReport == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.checkBox_Refrigerator;
            CheckBox checkBoxRefrigerator = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxRefrigerator == null) {
                break missingId;
            }

            id = R.id.checkBox_Sining;
            CheckBox checkBoxSining = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxSining == null) {
                break missingId;
            }

            id = R.id.edtAddress;
            EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
            if (edtAddress == null) {
                break missingId;
            }

            id = R.id.edtAddressBn;
            EditText edtAddressBn = ViewBindings.findChildViewById(rootView, id);
            if (edtAddressBn == null) {
                break missingId;
            }

            id = R.id.edtMobile2;
            EditText edtMobile2 = ViewBindings.findChildViewById(rootView, id);
            if (edtMobile2 == null) {
                break missingId;
            }

            id = R.id.edtName;
            EditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.edtOutletNameBn;
            EditText edtOutletNameBn = ViewBindings.findChildViewById(rootView, id);
            if (edtOutletNameBn == null) {
                break missingId;
            }

            id = R.id.edtOwnerName;
            EditText edtOwnerName = ViewBindings.findChildViewById(rootView, id);
            if (edtOwnerName == null) {
                break missingId;
            }

            id = R.id.ivCopyGeoAddress;
            ImageView ivCopyGeoAddress = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyGeoAddress == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.layOutletAddrBd;
            LinearLayout layOutletAddrBd = ViewBindings.findChildViewById(rootView, id);
            if (layOutletAddrBd == null) {
                break missingId;
            }

            id = R.id.layOutletBd;
            LinearLayout layOutletBd = ViewBindings.findChildViewById(rootView, id);
            if (layOutletBd == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.spnCategory;
            // The view is fetched as a plain View because it is the root of the included dropdown
            // layout. Its null check runs before DropdownBinding.bind is called, so an absent
            // include is reported under spnCategory's own id.
            View spnCategory = ViewBindings.findChildViewById(rootView, id);
            if (spnCategory == null) {
                break missingId;
            }
            // The view is wrapped as soon as it is found. Any failure inside DropdownBinding.bind
            // comes from that method and is not routed through this block's id.
            DropdownBinding binding_spnCategory = DropdownBinding.bind(spnCategory);

            id = R.id.spnMarket;
            View spnMarket = ViewBindings.findChildViewById(rootView, id);
            if (spnMarket == null) {
                break missingId;
            }
            DropdownBinding binding_spnMarket = DropdownBinding.bind(spnMarket);

            id = R.id.spnThan;
            View spnThan = ViewBindings.findChildViewById(rootView, id);
            if (spnThan == null) {
                break missingId;
            }
            DropdownBinding binding_spnThan = DropdownBinding.bind(spnThan);

            id = R.id.spnWard;
            View spnWard = ViewBindings.findChildViewById(rootView, id);
            if (spnWard == null) {
                break missingId;
            }
            DropdownBinding binding_spnWard = DropdownBinding.bind(spnWard);

            id = R.id.textView0;
            TextView textView0 = ViewBindings.findChildViewById(rootView, id);
            if (textView0 == null) {
                break missingId;
            }

            id = R.id.textView00;
            TextView textView00 = ViewBindings.findChildViewById(rootView, id);
            if (textView00 == null) {
                break missingId;
            }

            id = R.id.textView05;
            TextView textView05 = ViewBindings.findChildViewById(rootView, id);
            if (textView05 == null) {
                break missingId;
            }

            id = R.id.textView09;
            TextView textView09 = ViewBindings.findChildViewById(rootView, id);
            if (textView09 == null) {
                break missingId;
            }

            // The id here keeps its underscore, textView_Locatopn, while the field drops it.
            // Renaming either one in the layout changes the other side.
            id = R.id.textView_Locatopn;
            TextView textViewLocatopn = ViewBindings.findChildViewById(rootView, id);
            if (textViewLocatopn == null) {
                break missingId;
            }

            // The id textView_price becomes textViewPrice. The underscore is removed and the next
            // letter is upper-cased.
            id = R.id.textView_price;
            TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewPrice == null) {
                break missingId;
            }

            id = R.id.tvCode;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tvGeoAddress;
            TextView tvGeoAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvGeoAddress == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            // This is the last required lookup. Once it passes, all thirty-one children are known
            // to be non-null.
            id = R.id.tvWorkingDay;
            TextView tvWorkingDay = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkingDay == null) {
                break missingId;
            }

            // The cast of rootView happens only here, after every lookup. So a root of the wrong
            // type that is also missing a child reports the missing child first.
            return new FragmentOutletEntryBinding((ConstraintLayout) rootView, OutletImage, btnCount, btnReport,
                    btnSubmit, checkBoxRefrigerator, checkBoxSining, edtAddress, edtAddressBn, edtMobile2, edtName,
                    edtOutletNameBn, edtOwnerName, ivCopyGeoAddress, label, layOutletAddrBd, layOutletBd, scrollView,
                    binding_spnCategory, binding_spnMarket, binding_spnThan, binding_spnWard, textView0, textView00,
                    textView05, textView09, textViewLocatopn, textViewPrice, tvCode, tvGeoAddress, tvLocation,
                    tvWorkingDay);
        }
        // Reached only through a break. getResourceName turns the numeric id into the
        // package:type/name form, for example com.norlavex.spro:id/tvCode, so the message
        // names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Always throws rather than returning null. Callers therefore never receive a holder with
        // unset views and need no null check on the result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
