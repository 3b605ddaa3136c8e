/*
 * Binds the dialog list item layout, exposing its done image, its text and a loading reference to
 * the root. Inflate builds the view tree and passes it to bind, which looks up the required
 * children and throws if either is missing.
 */
package com.velsator.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.core.R;

public final class ListItemDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewDone;

  /**
   * Refers to the root itself, not to a separate child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final TextView textView;

  private ListItemDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewDone, @NonNull ConstraintLayout loading,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageViewDone = imageViewDone;
    this.loading = loading;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; attachment is done by hand below, so
    // bind gets the layout's root.
    View root = inflater.inflate(R.layout.list_item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a failed lookup leaves it naming the missing view for the
    // exception below.
    missingId: {
      id = R.id.imageViewDone;
      ImageView imageViewDone = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDone == null) {
        break missingId;
      }

      // No lookup is done here: this is a cast of rootView, which throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout loading = (ConstraintLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ListItemDialogBinding((ConstraintLayout) rootView, imageViewDone, loading,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
