/*
 * Binds the listitemcheckoutletmap_qr layout to typed fields. inflate builds the view tree from
 * the layout, then hands the root to bind. bind looks up the eight required children by id and
 * passes them, with the root, to the private constructor. Callers then read the public final
 * fields, and getRoot returns the same tree. If a layout edit drops or renames any of these ids,
 * bind fails at once with a NullPointerException naming the id, instead of leaving a null field to
 * fail later.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class ListitemcheckoutletmapQrBinding implements ViewBinding {
  /**
   * The top element of the layout; bind casts the incoming view to RelativeLayout, so the layout
   * must keep that root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ListLayout;

  @NonNull
  public final TextView TvSerialQr;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout mobLl;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text1Owner;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is set and never
   * null.
   */
  private ListitemcheckoutletmapQrBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ListLayout, @NonNull TextView TvSerialQr, @NonNull ImageView icon,
      @NonNull LinearLayout mobLl, @NonNull TextView text, @NonNull TextView text1,
      @NonNull TextView text10, @NonNull TextView text1Owner) {
    this.rootView = rootView;
    this.ListLayout = ListLayout;
    this.TvSerialQr = TvSerialQr;
    this.icon = icon;
    this.mobLl = mobLl;
    this.text = text;
    this.text1 = text1;
    this.text10 = text10;
    this.text1Owner = text1Owner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemcheckoutletmapQrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container-derived layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemcheckoutletmapQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent without
    // adding the view; attaching happens below only on request. A true attachToParent therefore
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.listitemcheckoutletmap_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemcheckoutletmapQrBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first miss: if text1 is absent but the five
    // before it exist, id still holds R.id.text1 at the break, so the message names text1 and
    // text10 and text1_owner are never checked.
    missingId: {
      id = R.id.List_layout;
      LinearLayout ListLayout = ViewBindings.findChildViewById(rootView, id);
      if (ListLayout == null) {
        break missingId;
      }

      id = R.id.Tv_Serial_qr;
      TextView TvSerialQr = ViewBindings.findChildViewById(rootView, id);
      if (TvSerialQr == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mob_ll;
      LinearLayout mobLl = ViewBindings.findChildViewById(rootView, id);
      if (mobLl == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text10;
      TextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.text1_owner;
      TextView text1Owner = ViewBindings.findChildViewById(rootView, id);
      if (text1Owner == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a RelativeLayout,
      // for example a child of the row rather than its root.
      return new ListitemcheckoutletmapQrBinding((RelativeLayout) rootView, ListLayout, TvSerialQr,
          icon, mobLl, text, text1, text10, text1Owner);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
