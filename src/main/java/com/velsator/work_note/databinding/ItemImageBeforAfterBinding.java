/*
 * Inflates or wraps the item_image_befor_after layout and exposes its required child views as
 * typed final fields: two card holders with inner LinearLayouts and image views for before and
 * after, plus text views for a question name and an owner name with its title. Callers go through
 * inflate, which builds the tree and hands it to bind, or call bind directly on an existing tree.
 * bind looks up every child by ID and returns an instance only when all are present. Otherwise it
 * throws, so a returned binding never holds a null reference.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.velsator.work_note.R;

public final class ItemImageBeforAfterBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same view object that was passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView afterHolder;

  @NonNull
  public final LinearLayout afterImageHolder;

  @NonNull
  public final MaterialCardView beforeHolder;

  @NonNull
  public final LinearLayout beforeImageHolder;

  @NonNull
  public final ShapeableImageView ivAfter;

  @NonNull
  public final ShapeableImageView ivBefore;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final LinearLayout ownerNameHolder;

  @NonNull
  public final TextView ownerNameTitle;

  @NonNull
  public final TextView questionName;

  private ItemImageBeforAfterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView afterHolder, @NonNull LinearLayout afterImageHolder,
      @NonNull MaterialCardView beforeHolder, @NonNull LinearLayout beforeImageHolder,
      @NonNull ShapeableImageView ivAfter, @NonNull ShapeableImageView ivBefore,
      @NonNull TextView ownerName, @NonNull LinearLayout ownerNameHolder,
      @NonNull TextView ownerNameTitle, @NonNull TextView questionName) {
    this.rootView = rootView;
    this.afterHolder = afterHolder;
    this.afterImageHolder = afterImageHolder;
    this.beforeHolder = beforeHolder;
    this.beforeImageHolder = beforeImageHolder;
    this.ivAfter = ivAfter;
    this.ivBefore = ivBefore;
    this.ownerName = ownerName;
    this.ownerNameHolder = ownerNameHolder;
    this.ownerNameTitle = ownerNameTitle;
    this.questionName = questionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBeforAfterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is returned detached,
    // so the caller must add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBeforAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it. parent only
    // supplies layout params, and the returned view is therefore the item's own root rather than
    // parent. Attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.item_image_befor_after, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, so a non-null
      // parent is a precondition for attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBeforAfterBinding bind(@NonNull View rootView) {
    // Each looked-up ID is kept so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if afterHolder and
    // afterImageHolder are found but beforeHolder is absent, control jumps past the return with id
    // still set to R.id.beforeHolder. No later view is checked.
    missingId: {
      id = R.id.afterHolder;
      MaterialCardView afterHolder = ViewBindings.findChildViewById(rootView, id);
      if (afterHolder == null) {
        break missingId;
      }

      id = R.id.afterImageHolder;
      LinearLayout afterImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (afterImageHolder == null) {
        break missingId;
      }

      id = R.id.beforeHolder;
      MaterialCardView beforeHolder = ViewBindings.findChildViewById(rootView, id);
      if (beforeHolder == null) {
        break missingId;
      }

      id = R.id.beforeImageHolder;
      LinearLayout beforeImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (beforeImageHolder == null) {
        break missingId;
      }

      id = R.id.ivAfter;
      ShapeableImageView ivAfter = ViewBindings.findChildViewById(rootView, id);
      if (ivAfter == null) {
        break missingId;
      }

      id = R.id.ivBefore;
      ShapeableImageView ivBefore = ViewBindings.findChildViewById(rootView, id);
      if (ivBefore == null) {
        break missingId;
      }

      id = R.id.owner_Name;
      TextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.owner_Name_Holder;
      LinearLayout ownerNameHolder = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameHolder == null) {
        break missingId;
      }

      id = R.id.owner_Name_Title;
      TextView ownerNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameTitle == null) {
        break missingId;
      }

      id = R.id.questionName;
      TextView questionName = ViewBindings.findChildViewById(rootView, id);
      if (questionName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Any other root type throws ClassCastException here
      // instead of the missing-view exception.
      return new ItemImageBeforAfterBinding((LinearLayout) rootView, afterHolder, afterImageHolder,
          beforeHolder, beforeImageHolder, ivAfter, ivBefore, ownerName, ownerNameHolder,
          ownerNameTitle, questionName);
    }
    // getResourceName returns the "package:type/entry" form, so a missing owner_Name is reported
    // under its full name such as com.velsator.work_note:id/owner_Name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
