/*
 * Inflates the empty Marki layout and wraps its root FrameLayout, which is the only view it
 * exposes.
 */
package com.velsator.marki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.velsator.marki.R;

public final class FragmentEmptyMarkiBinding implements ViewBinding {
    private final FrameLayout rootView;

    private FragmentEmptyMarkiBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentEmptyMarkiBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout root's own layout params are dropped.
        return inflate(inflater, null, false);
    }

    public static FragmentEmptyMarkiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // It always inflates detached so the parent can still supply layout params, then attaches
        // by hand, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_empty_marki, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEmptyMarkiBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be a FrameLayout, or the cast throws.
        return new FragmentEmptyMarkiBinding((FrameLayout) rootView);
    }
}
