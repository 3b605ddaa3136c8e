/*
 * Binds the spinner dialog layout: a FrameLayout root holding a constraint container with a title,
 * a search field, a list and a close button. Inflate builds the tree and passes its root to bind.
 * Bind requires every one of those five children and builds the binding only when all are found.
 */
package com.velsator.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.core.R;

public final class SpinnerDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  /**
   * Looked up by id like the other children, unlike the list item bindings, where a
   * ConstraintLayout field is the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView title;

  private SpinnerDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnClose,
      @NonNull ConstraintLayout constraintLayout, @NonNull ListView listView,
      @NonNull EditText searchEditText, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.constraintLayout = constraintLayout;
    this.listView = listView;
    this.searchEditText = searchEditText;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the dialog content is created detached and the caller must set or add
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given; adding to it waits for the
    // attachToParent check, so bind always sees the inflated root.
    View root = inflater.inflate(R.layout.spinner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btnClose, constraintLayout, listView, searchEditText, title; the
    // first null leaves its id in id for the error message.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all five lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new SpinnerDialogBinding((FrameLayout) rootView, btnClose, constraintLayout, listView,
          searchEditText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
