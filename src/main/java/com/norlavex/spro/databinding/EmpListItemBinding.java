/*
 * Holds final references to the card and the code and name text views of one employee list row.
 * Both inflate methods pass the inflated root to bind, which can also wrap a view inflated
 * elsewhere. bind looks up the three children in order and builds the binding only when all exist,
 * otherwise throwing with the first missing view's resource name.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class EmpListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView tvEmpCode;

    @NonNull
    public final TextView tvEmpName;

    private EmpListItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull TextView tvEmpCode, @NonNull TextView tvEmpName) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.tvEmpCode = tvEmpCode;
        this.tvEmpName = tvEmpName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmpListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmpListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that bind always receives the row's root; attachToParent
        // true then adds it to parent, which must not be null.
        View root = inflater.inflate(R.layout.emp_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmpListItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup; a break leaves the ID of the failed lookup here, for example
        // R.id.tvEmpName when cardView and tvEmpCode were found.
        int id;
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.tvEmpCode;
            TextView tvEmpCode = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpCode == null) {
                break missingId;
            }

            id = R.id.tvEmpName;
            TextView tvEmpName = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new EmpListItemBinding((ConstraintLayout) rootView, cardView, tvEmpCode, tvEmpName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
