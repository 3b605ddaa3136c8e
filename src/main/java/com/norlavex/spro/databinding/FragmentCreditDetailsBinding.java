/*
 * Wraps the fragment_credit_details layout in an object with one final, typed field for each
 * required child view, so callers reach those views without repeated lookups or casts. Every
 * instance comes from bind. It is called either directly on an existing root view or through
 * inflate, which builds the hierarchy first and then hands its root to bind. bind checks each
 * required id in a fixed order and either returns a fully populated instance or throws, so a
 * returned instance never holds a null field. The layout's root must be a ConstraintLayout because
 * bind casts it.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

import io.ak1.BubbleTabBar;

/**
 * All twenty references point into the one view tree whose root getRoot returns. Holding the
 * binding therefore keeps that whole tree reachable.
 */
public final class FragmentCreditDetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnDeliver;

    @NonNull
    public final LinearLayout btnHolder;

    /**
     * Typed as the BubbleTabBar widget from io.ak1, so the layout must declare that class under
     * this id. The lookup in bind is an unchecked generic cast, so a view of another class fails
     * with ClassCastException there rather than in the null check.
     */
    @NonNull
    public final BubbleTabBar bubbleTabBar;

    @NonNull
    public final MaterialCardView cardChequeBounced;

    @NonNull
    public final MaterialCardView cardChequePending;

    @NonNull
    public final TextView date;

    @NonNull
    public final LinearLayout holderAmount;

    @NonNull
    public final LinearLayout holderSiteSummary;

    @NonNull
    public final ImageView ivCall;

    @NonNull
    public final TextView tvChequeBounceAmount;

    @NonNull
    public final TextView tvChequeBounceCount;

    @NonNull
    public final TextView tvDueInvoiceCount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrderAmount;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvReqAmount;

    @NonNull
    public final TextView tvTotalChequePendingAmount;

    /**
     * bind only finds this ViewPager2. Setting an adapter and connecting it to bubbleTabBar are
     * left to the caller.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so bind is the only path to an instance. The constructor does no checking of its
     * own and relies on bind having already rejected every missing view.
     */
    private FragmentCreditDetailsBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnDeliver,
                                         @NonNull LinearLayout btnHolder, @NonNull BubbleTabBar bubbleTabBar,
                                         @NonNull MaterialCardView cardChequeBounced,
                                         @NonNull MaterialCardView cardChequePending, @NonNull TextView date,
                                         @NonNull LinearLayout holderAmount, @NonNull LinearLayout holderSiteSummary,
                                         @NonNull ImageView ivCall, @NonNull TextView tvChequeBounceAmount,
                                         @NonNull TextView tvChequeBounceCount, @NonNull TextView tvDueInvoiceCount,
                                         @NonNull TextView tvName, @NonNull TextView tvOrderAmount,
                                         @NonNull TextView tvOrderId, @NonNull TextView tvReqAmount,
                                         @NonNull TextView tvTotalChequePendingAmount,
                                         @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDeliver = btnDeliver;
        this.btnHolder = btnHolder;
        this.bubbleTabBar = bubbleTabBar;
        this.cardChequeBounced = cardChequeBounced;
        this.cardChequePending = cardChequePending;
        this.date = date;
        this.holderAmount = holderAmount;
        this.holderSiteSummary = holderSiteSummary;
        this.ivCall = ivCall;
        this.tvChequeBounceAmount = tvChequeBounceAmount;
        this.tvChequeBounceCount = tvChequeBounceCount;
        this.tvDueInvoiceCount = tvDueInvoiceCount;
        this.tvName = tvName;
        this.tvOrderAmount = tvOrderAmount;
        this.tvOrderId = tvOrderId;
        this.tvReqAmount = tvReqAmount;
        this.tvTotalChequePendingAmount = tvTotalChequePendingAmount;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same root view that was passed to bind, typed as ConstraintLayout. This is the
     * view a caller attaches or hands back for display.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root's layout_ attributes therefore get no LayoutParams from a
     * container, and nothing is attached.
     */
    @NonNull
    public static FragmentCreditDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreditDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the new root itself rather than
        // the parent. When a parent is given, it is still used to build the root's LayoutParams.
        // With true, bind would receive the parent instead of the layout root.
        View root = inflater.inflate(R.layout.fragment_credit_details, parent, false);
        // Attachment is done by hand after inflating. The result matches an attached inflate,
        // while bind still gets the layout root. parent must be non-null whenever attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the nineteen required children in declaration order and stops at the first one not
     * found. Example: if the layout lacks R.id.date, the lookups from btnCancel through
     * cardChequePending succeed. id is left at R.id.date when the break fires, and the exception
     * names that entry. Later views such as ivCall are never searched.
     */
    @NonNull
    public static FragmentCreditDetailsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the id of the failed lookup is still readable
        // after the break.
        int id;
        // A labeled block used as the single exit for every failure. Each null check breaks out,
        // skipping the return, and control falls through to the exception below.
        missingId:
        {
            id = R.id.btnCancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnDeliver;
            MaterialButton btnDeliver = ViewBindings.findChildViewById(rootView, id);
            if (btnDeliver == null) {
                break missingId;
            }

            id = R.id.btnHolder;
            LinearLayout btnHolder = ViewBindings.findChildViewById(rootView, id);
            if (btnHolder == null) {
                break missingId;
            }

            id = R.id.bubbleTabBar;
            BubbleTabBar bubbleTabBar = ViewBindings.findChildViewById(rootView, id);
            if (bubbleTabBar == null) {
                break missingId;
            }

            id = R.id.cardChequeBounced;
            MaterialCardView cardChequeBounced = ViewBindings.findChildViewById(rootView, id);
            if (cardChequeBounced == null) {
                break missingId;
            }

            id = R.id.cardChequePending;
            MaterialCardView cardChequePending = ViewBindings.findChildViewById(rootView, id);
            if (cardChequePending == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.holderAmount;
            LinearLayout holderAmount = ViewBindings.findChildViewById(rootView, id);
            if (holderAmount == null) {
                break missingId;
            }

            id = R.id.holderSiteSummary;
            LinearLayout holderSiteSummary = ViewBindings.findChildViewById(rootView, id);
            if (holderSiteSummary == null) {
                break missingId;
            }

            id = R.id.ivCall;
            ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.tvChequeBounceAmount;
            TextView tvChequeBounceAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvChequeBounceAmount == null) {
                break missingId;
            }

            id = R.id.tvChequeBounceCount;
            TextView tvChequeBounceCount = ViewBindings.findChildViewById(rootView, id);
            if (tvChequeBounceCount == null) {
                break missingId;
            }

            id = R.id.tvDueInvoiceCount;
            TextView tvDueInvoiceCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDueInvoiceCount == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvOrderAmount;
            TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderAmount == null) {
                break missingId;
            }

            id = R.id.tvOrderId;
            TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tvReqAmount;
            TextView tvReqAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvReqAmount == null) {
                break missingId;
            }

            id = R.id.tvTotalChequePendingAmount;
            TextView tvTotalChequePendingAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalChequePendingAmount == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Every child was found by this point. The cast still throws ClassCastException if the
            // layout root is not a ConstraintLayout.
            return new FragmentCreditDetailsBinding((ConstraintLayout) rootView, btnCancel, btnDeliver,
                    btnHolder, bubbleTabBar, cardChequeBounced, cardChequePending, date, holderAmount,
                    holderSiteSummary, ivCall, tvChequeBounceAmount, tvChequeBounceCount, tvDueInvoiceCount,
                    tvName, tvOrderAmount, tvOrderId, tvReqAmount, tvTotalChequePendingAmount, viewPager);
        }
        // Turns the numeric id into its full resource name in package:type/entry form, so the
        // message points at the missing entry rather than at a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means a layout out of step with this class fails
        // on the first bind, not later at some field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
