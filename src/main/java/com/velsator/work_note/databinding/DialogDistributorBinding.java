/*
 * Holds typed, non-null references to the five child views of the dialog_distributor layout and to
 * its FrameLayout root. Both inflate overloads end in bind. bind looks up every child by id
 * exactly once and either builds the holder or throws, so a caller never gets a partly filled
 * instance. Callers then use the public fields and hand getRoot to whatever shows the dialog.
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

import com.velsator.work_note.R;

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
    // attachToRoot is always false here, even when a parent is supplied. With true, inflate would
    // return the parent instead of the layout's root, and bind would then search and cast the
    // wrong view. The parent still lends its layout params, and attaching happens by hand just
    // below.
    View root = inflater.inflate(R.layout.dialog_distributor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDistributorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path. id is set
    // before each search, so it always holds the id that failed.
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

      return new DialogDistributorBinding((FrameLayout) rootView, btnClose, constraintLayout, rv,
          searchEditText, title);
    }
    // Example: with btnClose and constraintLayout found but rv absent, id is still R.id.rv. The
    // message carries rv's full resource name, and searchEditText and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
