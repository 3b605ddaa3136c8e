/*
 * Wraps one inflated present_item card holding an image, a code, a name and a quantity input.
 * inflate creates the view tree and passes its root to bind, which looks up the four children and
 * then constructs the binding. The root CardView doubles as the damageItem field, so both
 * references point to the same view.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.velsator.work_note.R;

/**
 * Fields are final and set only through bind, so none is null on a built instance.
 */
public final class PresentItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView damageItem;

  @NonNull
  public final AppCompatTextView dmgItemCode;

  @NonNull
  public final ImageView dmgItemImg;

  @NonNull
  public final AppCompatTextView dmgItemName;

  @NonNull
  public final TextInputEditText dmgItemQnt;

  private PresentItemBinding(@NonNull CardView rootView, @NonNull CardView damageItem,
      @NonNull AppCompatTextView dmgItemCode, @NonNull ImageView dmgItemImg,
      @NonNull AppCompatTextView dmgItemName, @NonNull TextInputEditText dmgItemQnt) {
    this.rootView = rootView;
    this.damageItem = damageItem;
    this.dmgItemCode = dmgItemCode;
    this.dmgItemImg = dmgItemImg;
    this.dmgItemName = dmgItemName;
    this.dmgItemQnt = dmgItemQnt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root starts without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below rather than by the inflater; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.present_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // damageItem is the root itself rather than a child, so it needs no lookup; this cast runs
      // first, so a non-CardView root fails with ClassCastException before any child is searched.
      CardView damageItem = (CardView) rootView;

      id = R.id.dmgItemCode;
      AppCompatTextView dmgItemCode = ViewBindings.findChildViewById(rootView, id);
      if (dmgItemCode == null) {
        break missingId;
      }

      id = R.id.dmgItemImg;
      ImageView dmgItemImg = ViewBindings.findChildViewById(rootView, id);
      if (dmgItemImg == null) {
        break missingId;
      }

      id = R.id.dmgItemName;
      AppCompatTextView dmgItemName = ViewBindings.findChildViewById(rootView, id);
      if (dmgItemName == null) {
        break missingId;
      }

      // The last lookup; if it returns null, id still holds dmgItemQnt's ID for the message below.
      id = R.id.dmgItemQnt;
      TextInputEditText dmgItemQnt = ViewBindings.findChildViewById(rootView, id);
      if (dmgItemQnt == null) {
        break missingId;
      }

      return new PresentItemBinding((CardView) rootView, damageItem, dmgItemCode, dmgItemImg,
          dmgItemName, dmgItemQnt);
    }
    // For example, a card missing only dmgItemImg reports a name ending in id/dmgItemImg, since
    // the earlier dmgItemCode lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
