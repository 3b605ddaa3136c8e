/*
 * Wraps the home fragment layout, whose root must be a FrameLayout, in a binding that exposes only
 * that root. It has no child fields, so bind performs no ID lookups, and inflate simply creates
 * the view and passes it on.
 */
package com.velsator.ralrorex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velsator.ralrorex.R;

public final class FragmentCoWorkHomeBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private FragmentCoWorkHomeBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCoWorkHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCoWorkHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating with false, so a null parent with
        // attachToParent true fails at addView.
        View view = inflater.inflate(R.layout.fragment_ralrorex_home, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentCoWorkHomeBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at runtime, and casting null succeeds. Without this
        // check, a null root would pass the cast and leave getRoot returning null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No views to bind
        return new FragmentCoWorkHomeBinding((FrameLayout) rootView);
    }
}
