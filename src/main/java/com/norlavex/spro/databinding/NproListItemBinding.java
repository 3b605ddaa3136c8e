/*
 * Gives typed access to the views of the npro_list_item layout. bind, reached directly or through
 * either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Holds the npro_list_item LinearLayout root and six TextViews. All of them are assigned once by
 * the private constructor, which only bind calls.
 */
public final class NproListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSlgpName;

  @NonNull
  public final TextView tvSrInfo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSiteCodeName;

  @NonNull
  public final TextView tvNroNote;

  @NonNull
  public final TextView tvDistance;

  private NproListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSlgpName, @NonNull
      TextView tvSrInfo, @NonNull TextView tvDate, @NonNull TextView tvSiteCodeName, @NonNull
      TextView tvNroNote, @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.tvSlgpName = tvSlgpName;
    this.tvSrInfo = tvSrInfo;
    this.tvDate = tvDate;
    this.tvSiteCodeName = tvSiteCodeName;
    this.tvNroNote = tvNroNote;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NproListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so root layout params come from no parent, and the result is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NproListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the layout params. When attachToParent is true, the manual addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.npro_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NproListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from tvSlgpName to tvDistance, and the first null result ends the block. For
    // example, if tvSiteCodeName is absent, id holds R.id.tvSiteCodeName, and tvNroNote and
    // tvDistance are never looked up.
    missingId: {
      id = R.id.tvSlgpName;
      TextView tvSlgpName = ViewBindings.findChildViewById(rootView, id);
      if (tvSlgpName == null) {
        break missingId;
      }

      id = R.id.tvSrInfo;
      TextView tvSrInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrInfo == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSiteCodeName;
      TextView tvSiteCodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteCodeName == null) {
        break missingId;
      }

      id = R.id.tvNroNote;
      TextView tvNroNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNroNote == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // All six views exist when control gets here. The root must still be a LinearLayout or this
      // cast throws.
      return new NproListItemBinding((LinearLayout) rootView, tvSlgpName, tvSrInfo, tvDate, tvSiteCodeName, tvNroNote, tvDistance);
    }
    // Builds the error text from the last id tried, which is the first view found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
