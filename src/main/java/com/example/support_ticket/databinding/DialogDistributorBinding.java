/*
 * Ties the distributor dialog layout to typed fields: a close button, a title, a search field, a
 * RecyclerView and a ConstraintLayout, all under a FrameLayout root. inflate reads
 * R.layout.dialog_distributor and passes the root to bind. bind resolves each view by id and
 * builds the binding only if all five exist; otherwise it throws, naming the first missing id.
 */
package com.example.support_ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.support_ticket.R;

/**
 * getRoot() returns the FrameLayout, which is the view to use as content; the other fields are
 * children found under it.
 */
public final class DialogDistributorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView title;

  private DialogDistributorBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnClose,
      @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView rv,
      @NonNull EditText searchEditText, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.constraintLayout = constraintLayout;
    this.rv = rv;
    this.searchEditText = searchEditText;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDistributorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDistributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the view is added afterwards when asked, so
    // the inflated root stays bind's argument. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_distributor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDistributorBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Views are checked in the order btnClose, constraintLayout, rv, searchEditText, title, so if
    // both rv and title are absent the error names rv.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs rootView to be the FrameLayout from this layout; any other root type throws
      // ClassCastException here.
      return new DialogDistributorBinding((FrameLayout) rootView, btnClose, constraintLayout, rv,
          searchEditText, title);
    }
    // getResourceName turns the failed id into a name such as package:id/searchEditText, which is
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
