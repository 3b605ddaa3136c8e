/*
 * Gives typed access to the six child views of the fragment_user_bottom_sheet layout, whose root
 * must be a LinearLayout. inflate builds the tree without attaching it, adds it to the parent only
 * when attachToParent is true, and passes it to bind. bind looks up btnBack, btnClose,
 * constraintLayout, rv, searchEditText and shimmerLayout in that order. It throws a
 * NullPointerException naming the first id it cannot find; otherwise it stores all six views in
 * final fields.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.work_note.R;

/**
 * Instances are produced only by bind, so every field is non-null in any binding a caller holds.
 */
public final class FragmentUserBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatTextView btnClose;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final EditText searchEditText;

  /**
   * Typed as a plain LinearLayout, so only LinearLayout methods are reachable through this field
   * without a cast.
   */
  @NonNull
  public final LinearLayout shimmerLayout;

  /**
   * The constructor is private so that bind, which has checked every argument, is the only caller.
   */
  private FragmentUserBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatTextView btnClose,
      @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView rv,
      @NonNull EditText searchEditText, @NonNull LinearLayout shimmerLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.constraintLayout = constraintLayout;
    this.rv = rv;
    this.searchEditText = searchEditText;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view, so bind starts from the layout
    // root and not from parent.
    View root = inflater.inflate(R.layout.fragment_user_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBottomSheetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its id left in `id` for the error message.
    int id;
    // As in any such labeled block, leaving early by break leads straight to the throw after it.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // This is the last check, so the constructor runs only when all six views were found.
      id = R.id.shimmerLayout;
      LinearLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new FragmentUserBottomSheetBinding((LinearLayout) rootView, btnBack, btnClose,
          constraintLayout, rv, searchEditText, shimmerLayout);
    }
    // Here id is the first lookup that failed; if only btnBack is found, it is R.id.btnClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
