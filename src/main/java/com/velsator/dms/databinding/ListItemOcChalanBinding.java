/*
 * Binds the seven child views of the list_item_oc_chalan layout, whose root is a FrameLayout
 * containing a CardView, to final fields. Callers get an instance from inflate, which creates the
 * tree and passes it to bind, or from bind alone for an existing tree. Either way, all seven ids
 * must be present, or a NullPointerException names the first one missing.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dms.R;

public final class ListItemOcChalanBinding implements ViewBinding {
  /**
   * The root is the outer FrameLayout, not the card. getRoot returns this frame, and parentCard is
   * reached through its own field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView parentCard;

  @NonNull
  public final TextView tvChalanDateInfo;

  @NonNull
  public final TextView tvChalanDateTitle;

  @NonNull
  public final TextView tvChalanTitle;

  @NonNull
  public final TextView tvChalanTypeInfo;

  @NonNull
  public final TextView tvChalanTypeTitle;

  /**
   * tvchalanInfo differs in case from the other tvChalan fields. The name mirrors the layout id,
   * and bind refers to R.id.tvchalanInfo, so changing that id in the layout requires changing it
   * here too.
   */
  @NonNull
  public final TextView tvchalanInfo;

  /**
   * Private; only bind calls it, once every argument has been found. Six adjacent parameters are
   * TextView, so argument order must match the fields.
   */
  private ListItemOcChalanBinding(@NonNull FrameLayout rootView, @NonNull CardView parentCard,
      @NonNull TextView tvChalanDateInfo, @NonNull TextView tvChalanDateTitle,
      @NonNull TextView tvChalanTitle, @NonNull TextView tvChalanTypeInfo,
      @NonNull TextView tvChalanTypeTitle, @NonNull TextView tvchalanInfo) {
    this.rootView = rootView;
    this.parentCard = parentCard;
    this.tvChalanDateInfo = tvChalanDateInfo;
    this.tvChalanDateTitle = tvChalanDateTitle;
    this.tvChalanTitle = tvChalanTitle;
    this.tvChalanTypeInfo = tvChalanTypeInfo;
    this.tvChalanTypeTitle = tvChalanTypeTitle;
    this.tvchalanInfo = tvchalanInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOcChalanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOcChalanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the frame's layout parameters be built for
    // that parent without adding it yet. addView below adds it only on request, and only with a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_oc_chalan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOcChalanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The checks run in constructor-argument order, so the first absent id in that order is the
    // one reported.
    missingId: {
      id = R.id.parentCard;
      CardView parentCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCard == null) {
        break missingId;
      }

      id = R.id.tvChalanDateInfo;
      TextView tvChalanDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChalanDateInfo == null) {
        break missingId;
      }

      id = R.id.tvChalanDateTitle;
      TextView tvChalanDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChalanDateTitle == null) {
        break missingId;
      }

      id = R.id.tvChalanTitle;
      TextView tvChalanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChalanTitle == null) {
        break missingId;
      }

      id = R.id.tvChalanTypeInfo;
      TextView tvChalanTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChalanTypeInfo == null) {
        break missingId;
      }

      id = R.id.tvChalanTypeTitle;
      TextView tvChalanTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChalanTypeTitle == null) {
        break missingId;
      }

      // Last of the seven checks. Only after it passes is the constructor called, so no instance
      // ever holds a null field.
      id = R.id.tvchalanInfo;
      TextView tvchalanInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvchalanInfo == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other class throws ClassCastException here.
      return new ListItemOcChalanBinding((FrameLayout) rootView, parentCard, tvChalanDateInfo,
          tvChalanDateTitle, tvChalanTitle, tvChalanTypeInfo, tvChalanTypeTitle, tvchalanInfo);
    }
    // getResourceName turns the failed numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
