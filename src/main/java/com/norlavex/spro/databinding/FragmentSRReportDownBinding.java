/*
 * Binds the SR report down layout: a ConstraintLayout root with three Buttons for end date,
 * item-wise class and start date. Callers create it through inflate, which inflates the layout and
 * then calls bind, or through bind on an existing root. bind checks the buttons in the order end
 * date, item-wise class, start date, so the exception names whichever one is missing first in that
 * order.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentSRReportDownBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    /**
     * Constructor arguments follow the field order end date, item-wise class, start date; swapping
     * two Button arguments would still compile but bind the wrong views.
     */
    public final Button btnEndDate;
    public final Button btnItemWiseClass;
    public final Button btnStartDate;

    private FragmentSRReportDownBinding(ConstraintLayout rootView, Button btnEndDate,
                                        Button btnItemWiseClass, Button btnStartDate) {
        this.rootView = rootView;
        this.btnEndDate = btnEndDate;
        this.btnItemWiseClass = btnItemWiseClass;
        this.btnStartDate = btnStartDate;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSRReportDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSRReportDownBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the return value is the layout root itself,
        // which bind needs; attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_s_r_report_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSRReportDownBinding bind(@NonNull View rootView) {
        Button btnEndDate = ViewBindings.findChildViewById(rootView, R.id.btnEndDate);
        if (btnEndDate == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.btnEndDate));
        }
        Button btnItemWiseClass = ViewBindings.findChildViewById(rootView, R.id.btnItemWiseClass);
        if (btnItemWiseClass == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.btnItemWiseClass));
        }
        Button btnStartDate = ViewBindings.findChildViewById(rootView, R.id.btnStartDate);
        if (btnStartDate == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.btnStartDate));
        }
        // All three buttons are non-null at this point, and the root must be a ConstraintLayout or
        // the cast throws.
        return new FragmentSRReportDownBinding((ConstraintLayout) rootView,
                btnEndDate, btnItemWiseClass, btnStartDate);
    }
}
