/*
 * Binds the dialog_oultet_wn layout. It inflates the layout or adopts an existing view tree, looks
 * up six required children by id and keeps them in final public fields alongside the FrameLayout
 * root. The fields match the distributor and user dialogs plus one extended floating action
 * button, fabAddOutlet. Construction is all or nothing: bind either finds every child or throws
 * before any instance exists.
 */
package com.velsator.work_note.databinding;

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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.velsator.work_note.R;

public final class DialogOultetWnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ExtendedFloatingActionButton fabAddOutlet;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private DialogOultetWnBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnClose,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ExtendedFloatingActionButton fabAddOutlet, @NonNull RecyclerView rv,
      @NonNull EditText searchEditText, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.constraintLayout = constraintLayout;
    this.fabAddOutlet = fabAddOutlet;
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
  public static DialogOultetWnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result stays detached, and the root's own layout_ attributes
    // are not turned into LayoutParams because no parent is there to create them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOultetWnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_oultet_wn, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent. The view is
      // added after inflation because inflation itself never attaches here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOultetWnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.fabAddOutlet;
      // findChildViewById is generic, so the variable it is assigned to sets its type. A view with
      // this id but of an unrelated class fails with ClassCastException rather than being treated
      // as missing.
      ExtendedFloatingActionButton fabAddOutlet = ViewBindings.findChildViewById(rootView, id);
      if (fabAddOutlet == null) {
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

      return new DialogOultetWnBinding((FrameLayout) rootView, btnClose, constraintLayout,
          fabAddOutlet, rv, searchEditText, title);
    }
    // getResourceName turns the integer id into its package:type/entry name so the message is
    // readable. It runs only after a miss, so a successful bind never calls it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
