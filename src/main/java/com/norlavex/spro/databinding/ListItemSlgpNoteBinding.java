/*
 * Wraps one inflated list_item_slgp_note layout whose root is a MaterialCardView, holding eleven
 * child views as public final fields: a LinearLayout, three ImageViews, a ConstraintLayout and six
 * TextViews. The one-argument inflate delegates to the three-argument one with no parent; that one
 * inflates, optionally attaches, and passes the root to bind. bind resolves every child id in a
 * fixed order and constructs the binding only once all eleven are found. Because the fields never
 * change afterwards, a binding stays tied to the tree it was built from.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

public final class ListItemSlgpNoteBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout collectionHolder;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final ConstraintLayout lay1;

  @NonNull
  public final TextView tvLabelBankName;

  @NonNull
  public final TextView tvLabelCheque;

  @NonNull
  public final TextView tvSlgpName;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtCheque;

  /**
   * Private and only reached from bind, so every argument has already been checked non-null and
   * the NonNull annotations on the fields hold.
   */
  private ListItemSlgpNoteBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout collectionHolder, @NonNull ImageView ivCamera,
      @NonNull ImageView ivCheckBox, @NonNull ImageView ivNote, @NonNull ConstraintLayout lay1,
      @NonNull TextView tvLabelBankName, @NonNull TextView tvLabelCheque,
      @NonNull TextView tvSlgpName, @NonNull TextView tvWarning, @NonNull TextView txtBankName,
      @NonNull TextView txtCheque) {
    this.rootView = rootView;
    this.collectionHolder = collectionHolder;
    this.ivCamera = ivCamera;
    this.ivCheckBox = ivCheckBox;
    this.ivNote = ivNote;
    this.lay1 = lay1;
    this.tvLabelBankName = tvLabelBankName;
    this.tvLabelCheque = tvLabelCheque;
    this.tvSlgpName = tvSlgpName;
    this.tvWarning = tvWarning;
    this.txtBankName = txtBankName;
    this.txtCheque = txtCheque;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSlgpNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout params from, so the card's own
    // layout_ attributes are ignored until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSlgpNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_slgp_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSlgpNoteBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported by name.
    int id;
    // id is reassigned before every lookup, so when a lookup fails and control breaks out of this
    // block it still holds the id of the view that was not found.
    missingId: {
      id = R.id.collectionHolder;
      LinearLayout collectionHolder = ViewBindings.findChildViewById(rootView, id);
      if (collectionHolder == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivCheckBox;
      ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.ivNote;
      ImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.lay1;
      // Lookups run in this fixed order and stop at the first failure; with lay1 and txtCheque
      // both absent, only lay1 is reported and txtCheque is never searched.
      ConstraintLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.tvLabelBankName;
      TextView tvLabelBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBankName == null) {
        break missingId;
      }

      id = R.id.tvLabelCheque;
      TextView tvLabelCheque = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCheque == null) {
        break missingId;
      }

      id = R.id.tvSlgpName;
      TextView tvSlgpName = ViewBindings.findChildViewById(rootView, id);
      if (tvSlgpName == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.txtBankName;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txtCheque;
      TextView txtCheque = ViewBindings.findChildViewById(rootView, id);
      if (txtCheque == null) {
        break missingId;
      }

      // The cast assumes a MaterialCardView root; passing any other view to bind throws
      // ClassCastException here, after all child lookups have passed.
      return new ListItemSlgpNoteBinding((MaterialCardView) rootView, collectionHolder, ivCamera,
          ivCheckBox, ivNote, lay1, tvLabelBankName, tvLabelCheque, tvSlgpName, tvWarning,
          txtBankName, txtCheque);
    }
    // getResourceName renders the numeric id as package:type/entry, so a missing txtCheque gives a
    // message ending in id/txtCheque; the exception is a NullPointerException even though nothing
    // was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
