/*
 * Wraps the inflated dialog_search_user layout and exposes its close button, ConstraintLayout,
 * RecyclerView, search field and title as typed, non-null fields. There are two ways to get an
 * instance. inflate builds the view tree and hands its root to bind. bind can also be called
 * directly when the caller already holds the root view. Either way, bind looks up every required
 * child before the constructor runs, so a built instance never holds a missing view. After that
 * the object only keeps references, and getRoot returns the view the caller displays.
 */
package com.velsator.visitor_request.databinding;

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

import com.velsator.visitor_request.R;

public final class DialogSearchUserBinding implements ViewBinding {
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

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * each argument is present.
   */
  private DialogSearchUserBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnClose,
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
  public static DialogSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. Passing false
    // keeps the return value as the layout's own root rather than parent, which is what bind
    // needs; attaching is then done by hand below. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first lookup that fails breaks out of this block and skips the return, leaving id
    // holding that lookup's id. For example, if btnClose and constraintLayout are found but rv is
    // not, the exception names the rv id.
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

      // The cast assumes rootView is this layout's top-level FrameLayout; any other view type
      // throws ClassCastException here.
      return new DialogSearchUserBinding((FrameLayout) rootView, btnClose, constraintLayout, rv,
          searchEditText, title);
    }
    // This is reached only through a break. getResourceName turns the int id into its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
