/*
 * Holds typed references to every identified view of the fragment_own_grv_order layout, so callers
 * can reach them without their own findViewById calls. Callers either inflate the layout through
 * one of the inflate overloads, which always end in bind, or call bind directly on a view that is
 * already inflated. bind looks up each required view in a fixed order and stops at the first one
 * that is absent, turning its id into a named NullPointerException. Only when all thirty-three
 * views are found does it call the private constructor, so each instance holds one non-null
 * reference per view, fixed for its lifetime.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.velsator.dms.R;

/**
 * Binding for one inflated copy of the layout; its references point into that one view tree only,
 * so each inflation needs its own instance.
 */
public final class FragmentOwnGrvOrderBinding implements ViewBinding {
    /**
     * Top of the bound hierarchy, kept private and exposed through getRoot; bind casts it to
     * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
     */
    private final ConstraintLayout rootView;
    /**
     * Public final fields are set once by the constructor and never reassigned; bind checks each
     * one for null before construction, so callers can use them without null checks.
     */
    public final LinearLayout btnBack;
    public final LinearLayout btnHolder;
    public final ImageButton btnMenu;
    public final MaterialCardView btnPerson;
    public final MaterialButton btnSubmit;
    public final LinearLayout cartHolder;
    public final TextInputEditText editTextAmount;
    /**
     * Field names come from the layout ids in camel case, so R.id.gross_amnt is held here as
     * grossAmnt and R.id.gross_amnt_title as grossAmntTitle.
     */
    public final TextView grossAmnt;
    public final TextView grossAmntTitle;
    public final ConstraintLayout holderDetails;
    public final LinearLayout holderDiscountAmount;
    public final LinearLayout holderExcise;
    public final LinearLayout holderGST;
    public final LinearLayout holderGrossAmount;
    public final LinearLayout holderPayable;
    public final LinearLayout holderPayableAmount;
    public final LinearLayout holderRound;
    public final ConstraintLayout holderSpecialDiscount;
    public final ConstraintLayout holderTotal;
    public final MaterialCardView itemHolder;
    public final LinearLayout linearLayout;
    public final TextView payableAmntTitle;
    public final RecyclerView rvOwnGrvProducts;
    public final EditText search;
    public final CardView searchCard;
    public final LinearLayout topAppBar;
    public final TextView tvCount;
    public final TextView tvGrossAmount;
    public final TextView tvPayableAmount;
    public final TextView tvPayableAmountBeforeRound;
    public final TextView tvRound;
    public final TextView tvSelectionCount;
    public final TextView tvVat;

    /**
     * Private so that bind is the only way to build an instance, which keeps every field
     * null-checked before it is stored. Many parameters share a type, so an argument swapped in
     * the call from bind would still compile and silently bind the wrong view to a field.
     */
    private FragmentOwnGrvOrderBinding(ConstraintLayout rootView, LinearLayout btnBack, LinearLayout btnHolder,
            ImageButton btnMenu, MaterialCardView btnPerson, MaterialButton btnSubmit, LinearLayout cartHolder,
            TextInputEditText editTextAmount, TextView grossAmnt, TextView grossAmntTitle,
            ConstraintLayout holderDetails, LinearLayout holderDiscountAmount, LinearLayout holderExcise,
            LinearLayout holderGST, LinearLayout holderGrossAmount, LinearLayout holderPayable,
            LinearLayout holderPayableAmount, LinearLayout holderRound, ConstraintLayout holderSpecialDiscount,
            ConstraintLayout holderTotal, MaterialCardView itemHolder, LinearLayout linearLayout,
            TextView payableAmntTitle, RecyclerView rvOwnGrvProducts, EditText search, CardView searchCard,
            LinearLayout topAppBar, TextView tvCount, TextView tvGrossAmount, TextView tvPayableAmount,
            TextView tvPayableAmountBeforeRound, TextView tvRound, TextView tvSelectionCount, TextView tvVat) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnHolder = btnHolder;
        this.btnMenu = btnMenu;
        this.btnPerson = btnPerson;
        this.btnSubmit = btnSubmit;
        this.cartHolder = cartHolder;
        this.editTextAmount = editTextAmount;
        this.grossAmnt = grossAmnt;
        this.grossAmntTitle = grossAmntTitle;
        this.holderDetails = holderDetails;
        this.holderDiscountAmount = holderDiscountAmount;
        this.holderExcise = holderExcise;
        this.holderGST = holderGST;
        this.holderGrossAmount = holderGrossAmount;
        this.holderPayable = holderPayable;
        this.holderPayableAmount = holderPayableAmount;
        this.holderRound = holderRound;
        this.holderSpecialDiscount = holderSpecialDiscount;
        this.holderTotal = holderTotal;
        this.itemHolder = itemHolder;
        this.linearLayout = linearLayout;
        this.payableAmntTitle = payableAmntTitle;
        this.rvOwnGrvProducts = rvOwnGrvProducts;
        this.search = search;
        this.searchCard = searchCard;
        this.topAppBar = topAppBar;
        this.tvCount = tvCount;
        this.tvGrossAmount = tvGrossAmount;
        this.tvPayableAmount = tvPayableAmount;
        this.tvPayableAmountBeforeRound = tvPayableAmountBeforeRound;
        this.tvRound = tvRound;
        this.tvSelectionCount = tvSelectionCount;
        this.tvVat = tvVat;
    }

    /**
     * Returns the root passed to the constructor, narrowed to ConstraintLayout so callers need no
     * cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root gets no layout parameters from a container
     * and is attached nowhere.
     */
    public static FragmentOwnGrvOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws
     * a NullPointerException after inflation.
     */
    public static FragmentOwnGrvOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is always passed as false, so the inflater returns the layout's own root rather
        // than the parent, while a non-null parent still supplies layout parameters for that root;
        // attachment, if asked for, is done by hand below.
        View root = inflater.inflate(R.layout.fragment_own_grv_order, parent, false);
        // Adding the root here instead of through the inflater means bind below always receives
        // the layout root, which its ConstraintLayout cast requires.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflation path ends here, so a layout missing any required id fails exactly as a
        // direct bind call would.
        return bind(root);
    }

    /**
     * Precondition: rootView must be the top view of this layout, a ConstraintLayout with all
     * thirty-three ids below it. A view from another layout usually fails at the first id it
     * lacks, since lookups run in the written order and the first failure ends the method.
     */
    public static FragmentOwnGrvOrderBinding bind(View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // view that was not found, for the error message.
        int id;
        // Labeled block used as the single exit for every missing view: each failed check breaks
        // to the code after the block, and the block itself can only end in a return.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById yields null when no view below rootView has the id; its result is
            // cast to the declared type on assignment, so a view with this id but of another class
            // throws ClassCastException here rather than returning null.
            LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnHolder;
            LinearLayout btnHolder = ViewBindings.findChildViewById(rootView, id);
            if (btnHolder == null) {
                break missingId;
            }

            id = R.id.btnMenu;
            ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
            if (btnMenu == null) {
                break missingId;
            }

            id = R.id.btnPerson;
            MaterialCardView btnPerson = ViewBindings.findChildViewById(rootView, id);
            if (btnPerson == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cartHolder;
            LinearLayout cartHolder = ViewBindings.findChildViewById(rootView, id);
            if (cartHolder == null) {
                break missingId;
            }

            id = R.id.editTextAmount;
            TextInputEditText editTextAmount = ViewBindings.findChildViewById(rootView, id);
            if (editTextAmount == null) {
                break missingId;
            }

            id = R.id.gross_amnt;
            TextView grossAmnt = ViewBindings.findChildViewById(rootView, id);
            if (grossAmnt == null) {
                break missingId;
            }

            id = R.id.gross_amnt_title;
            TextView grossAmntTitle = ViewBindings.findChildViewById(rootView, id);
            if (grossAmntTitle == null) {
                break missingId;
            }

            id = R.id.holderDetails;
            ConstraintLayout holderDetails = ViewBindings.findChildViewById(rootView, id);
            if (holderDetails == null) {
                break missingId;
            }

            id = R.id.holderDiscountAmount;
            LinearLayout holderDiscountAmount = ViewBindings.findChildViewById(rootView, id);
            if (holderDiscountAmount == null) {
                break missingId;
            }

            id = R.id.holderExcise;
            LinearLayout holderExcise = ViewBindings.findChildViewById(rootView, id);
            if (holderExcise == null) {
                break missingId;
            }

            id = R.id.holderGST;
            LinearLayout holderGST = ViewBindings.findChildViewById(rootView, id);
            if (holderGST == null) {
                break missingId;
            }

            id = R.id.holderGrossAmount;
            LinearLayout holderGrossAmount = ViewBindings.findChildViewById(rootView, id);
            if (holderGrossAmount == null) {
                break missingId;
            }

            id = R.id.holderPayable;
            LinearLayout holderPayable = ViewBindings.findChildViewById(rootView, id);
            if (holderPayable == null) {
                break missingId;
            }

            id = R.id.holderPayableAmount;
            LinearLayout holderPayableAmount = ViewBindings.findChildViewById(rootView, id);
            if (holderPayableAmount == null) {
                break missingId;
            }

            id = R.id.holderRound;
            LinearLayout holderRound = ViewBindings.findChildViewById(rootView, id);
            if (holderRound == null) {
                break missingId;
            }

            id = R.id.holderSpecialDiscount;
            ConstraintLayout holderSpecialDiscount = ViewBindings.findChildViewById(rootView, id);
            if (holderSpecialDiscount == null) {
                break missingId;
            }

            id = R.id.holderTotal;
            ConstraintLayout holderTotal = ViewBindings.findChildViewById(rootView, id);
            if (holderTotal == null) {
                break missingId;
            }

            id = R.id.itemHolder;
            MaterialCardView itemHolder = ViewBindings.findChildViewById(rootView, id);
            if (itemHolder == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // Example of the stop rule: if every view before this one is found but
            // payable_amnt_title is absent, id holds R.id.payable_amnt_title at the break, and
            // later views such as rvOwnGrvProducts or tvVat are never searched.
            id = R.id.payable_amnt_title;
            TextView payableAmntTitle = ViewBindings.findChildViewById(rootView, id);
            if (payableAmntTitle == null) {
                break missingId;
            }

            id = R.id.rvOwnGrvProducts;
            RecyclerView rvOwnGrvProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvOwnGrvProducts == null) {
                break missingId;
            }

            id = R.id.search;
            EditText search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.searchCard;
            CardView searchCard = ViewBindings.findChildViewById(rootView, id);
            if (searchCard == null) {
                break missingId;
            }

            id = R.id.topAppBar;
            LinearLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
            if (topAppBar == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvGrossAmount;
            TextView tvGrossAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvGrossAmount == null) {
                break missingId;
            }

            id = R.id.tvPayableAmount;
            TextView tvPayableAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPayableAmount == null) {
                break missingId;
            }

            id = R.id.tvPayableAmountBeforeRound;
            TextView tvPayableAmountBeforeRound = ViewBindings.findChildViewById(rootView, id);
            if (tvPayableAmountBeforeRound == null) {
                break missingId;
            }

            id = R.id.tvRound;
            TextView tvRound = ViewBindings.findChildViewById(rootView, id);
            if (tvRound == null) {
                break missingId;
            }

            id = R.id.tvSelectionCount;
            TextView tvSelectionCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectionCount == null) {
                break missingId;
            }

            id = R.id.tvVat;
            TextView tvVat = ViewBindings.findChildViewById(rootView, id);
            if (tvVat == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view; the arguments must follow the
            // constructor's parameter order exactly.
            return new FragmentOwnGrvOrderBinding((ConstraintLayout) rootView, btnBack, btnHolder,
                    btnMenu, btnPerson, btnSubmit, cartHolder, editTextAmount, grossAmnt,
                    grossAmntTitle, holderDetails, holderDiscountAmount, holderExcise, holderGST,
                    holderGrossAmount, holderPayable, holderPayableAmount, holderRound,
                    holderSpecialDiscount, holderTotal, itemHolder, linearLayout, payableAmntTitle,
                    rvOwnGrvProducts, search, searchCard, topAppBar, tvCount, tvGrossAmount,
                    tvPayableAmount, tvPayableAmountBeforeRound, tvRound, tvSelectionCount, tvVat);
        }
        // Runs only after a break; getResourceName turns the numeric id into its full resource
        // name in package:type/entry form, such as one ending in id/btnHolder, and itself throws
        // Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lost or renamed a required id fails here, at bind time, with the view's
        // name in the message, instead of later at the field's first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
