/*
 * Gives typed access to the fragment_filter_geo layout. inflate builds the tree from that layout
 * and hands it to bind, or bind takes one already built, and bind stores each of nine named
 * children in a public final field. The children are three MaterialAutoCompleteTextView fields
 * (area, division, state), three TextInputLayout fields (signUpArea, signUpDivision, signUpState),
 * the inner ConstraintLayout mainLayout and two TextViews. An instance exists only when all nine
 * were found, because bind alone calls the private constructor.
 */
package com.velsator.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.velsator.search.R;

/**
 * Holds only references; no adapter, text or listener is set on the autocomplete fields here.
 */
public final class FragmentFilterGeoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView area;

  @NonNull
  public final MaterialAutoCompleteTextView division;

  /**
   * An inner layout below the FrameLayout root, so getRoot and mainLayout are different views.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextInputLayout signUpArea;

  @NonNull
  public final TextInputLayout signUpDivision;

  @NonNull
  public final TextInputLayout signUpState;

  @NonNull
  public final MaterialAutoCompleteTextView state;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvClearFilter;

  /**
   * Private; bind passes every view only after checking it for null.
   */
  private FragmentFilterGeoBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialAutoCompleteTextView area, @NonNull MaterialAutoCompleteTextView division,
      @NonNull ConstraintLayout mainLayout, @NonNull TextInputLayout signUpArea,
      @NonNull TextInputLayout signUpDivision, @NonNull TextInputLayout signUpState,
      @NonNull MaterialAutoCompleteTextView state, @NonNull TextView title,
      @NonNull TextView tvClearFilter) {
    this.rootView = rootView;
    this.area = area;
    this.division = division;
    this.mainLayout = mainLayout;
    this.signUpArea = signUpArea;
    this.signUpDivision = signUpDivision;
    this.signUpState = signUpState;
    this.state = state;
    this.title = title;
    this.tvClearFilter = tvClearFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterGeoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params stay unresolved and the view is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterGeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout params; attaching is done by
    // the explicit add.
    View root = inflater.inflate(R.layout.fragment_filter_geo, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterGeoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    // A break skips the return and reaches the throw with id holding the failed lookup; the order
    // here decides which missing view is named first.
    missingId: {
      id = R.id.area;
      MaterialAutoCompleteTextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.division;
      MaterialAutoCompleteTextView division = ViewBindings.findChildViewById(rootView, id);
      if (division == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.signUpArea;
      TextInputLayout signUpArea = ViewBindings.findChildViewById(rootView, id);
      if (signUpArea == null) {
        break missingId;
      }

      id = R.id.signUpDivision;
      TextInputLayout signUpDivision = ViewBindings.findChildViewById(rootView, id);
      if (signUpDivision == null) {
        break missingId;
      }

      id = R.id.signUpState;
      TextInputLayout signUpState = ViewBindings.findChildViewById(rootView, id);
      if (signUpState == null) {
        break missingId;
      }

      id = R.id.state;
      MaterialAutoCompleteTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvClearFilter;
      TextView tvClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvClearFilter == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top view is not a FrameLayout, after all
      // nine lookups have passed.
      return new FragmentFilterGeoBinding((FrameLayout) rootView, area, division, mainLayout,
          signUpArea, signUpDivision, signUpState, state, title, tvClearFilter);
    }
    // With only signUpState missing, id is R.id.signUpState and the message ends in
    // id/signUpState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
