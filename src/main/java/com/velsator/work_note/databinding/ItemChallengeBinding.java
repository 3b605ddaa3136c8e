/*
 * Binds the item_challenge layout: a ConstraintLayout root and one TextView. inflate creates the
 * tree and calls bind. bind needs only one lookup, so it skips the labeled-block pattern and
 * throws directly when tv_challenge is absent.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.work_note.R;

public final class ItemChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * holderItemChallenge is the root ConstraintLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout holderItemChallenge;

  @NonNull
  public final TextView tvChallenge;

  private ItemChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout holderItemChallenge, @NonNull TextView tvChallenge) {
    this.rootView = rootView;
    this.holderItemChallenge = holderItemChallenge;
    this.tvChallenge = tvChallenge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, never by the inflater. attachToParent true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.item_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout throws ClassCastException here, before the child
    // lookup.
    ConstraintLayout holderItemChallenge = (ConstraintLayout) rootView;

    int id = R.id.tv_challenge;
    TextView tvChallenge = ViewBindings.findChildViewById(rootView, id);
    // With a single lookup, the error is raised inline instead of through a labeled break. The
    // message still carries the resource name of tv_challenge.
    if (tvChallenge == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemChallengeBinding((ConstraintLayout) rootView, holderItemChallenge, tvChallenge);
  }
}
