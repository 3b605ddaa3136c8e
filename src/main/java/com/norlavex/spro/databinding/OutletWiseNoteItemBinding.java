/*
 * Gives typed access to the views of the outlet_wise_note_item layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Instances come only from bind, because the constructor is private; each holds the root plus nine
 * views found under it, all fixed once created.
 */
public final class OutletWiseNoteItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the very view object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvProgressPercent;

  @NonNull
  public final TextView txtEmpFromName;

  @NonNull
  public final TextView txtEmpToName;

  @NonNull
  public final TextView txtSiteName;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtDate;

  /**
   * Found by id among the root's children and distinct from rootView, since the lookups in bind
   * never match the root view itself.
   */
  @NonNull
  public final LinearLayout itemView;

  /**
   * Receives only views that bind has already null-checked, so every field is non-null.
   */
  private OutletWiseNoteItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull ProgressBar progress, @NonNull TextView tvProgressPercent, @NonNull TextView
      txtEmpFromName, @NonNull TextView txtEmpToName, @NonNull TextView txtSiteName, @NonNull
      TextView txtTitle, @NonNull TextView txtDate, @NonNull LinearLayout itemView) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.progress = progress;
    this.tvProgressPercent = tvProgressPercent;
    this.txtEmpFromName = txtEmpFromName;
    this.txtEmpToName = txtEmpToName;
    this.txtSiteName = txtSiteName;
    this.txtTitle = txtTitle;
    this.txtDate = txtDate;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Covariant override: callers get a LinearLayout instead of the plain View that ViewBinding
    // declares.
    return rootView;
  }

  @NonNull
  public static OutletWiseNoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's own
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutletWiseNoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent;
    // a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.outlet_wise_note_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutletWiseNoteItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being sought, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.ivStatus;
      // findChildViewById returns null when rootView is not a ViewGroup and otherwise searches its
      // children; a view found with this id but of another type throws ClassCastException at this
      // assignment.
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvProgressPercent;
      TextView tvProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercent == null) {
        break missingId;
      }

      id = R.id.txtEmpFromName;
      TextView txtEmpFromName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpFromName == null) {
        break missingId;
      }

      id = R.id.txtEmpToName;
      TextView txtEmpToName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpToName == null) {
        break missingId;
      }

      id = R.id.txtSiteName;
      TextView txtSiteName = ViewBindings.findChildViewById(rootView, id);
      if (txtSiteName == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.itemView;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after all nine lookups succeed.
      return new OutletWiseNoteItemBinding((LinearLayout) rootView, ivStatus, progress, tvProgressPercent, txtEmpFromName, txtEmpToName, txtSiteName, txtTitle, txtDate, itemView);
    }
    // Lookups run in the order above, so if both txtEmpFromName and txtDate were absent, the
    // message would name txtEmpFromName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
