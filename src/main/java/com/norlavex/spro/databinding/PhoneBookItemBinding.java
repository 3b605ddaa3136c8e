/*
 * Binds the phone_book_item layout: a ConstraintLayout root with one ImageView and three
 * TextViews. Callers either inflate, which builds the tree and forwards its root to bind, or call
 * bind on an existing tree. bind resolves the four ids in order and either returns a fully
 * populated, immutable holder or throws for the first id not found.
 */
package com.norlavex.spro.databinding;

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

import com.norlavex.spro.R;

public final class PhoneBookItemBinding implements ViewBinding {
  /**
   * This is returned by getRoot. It comes from the view passed to bind, which must be a
   * ConstraintLayout for the cast to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView txtPhoneBookCode;

  @NonNull
  public final TextView txtPhoneBookName;

  @NonNull
  public final TextView txtType;

  private PhoneBookItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView txtPhoneBookCode, @NonNull TextView txtPhoneBookName,
      @NonNull TextView txtType) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.txtPhoneBookCode = txtPhoneBookCode;
    this.txtPhoneBookName = txtPhoneBookName;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root itself; attaching is left to addView so that bind
    // always sees that root.
    View root = inflater.inflate(R.layout.phone_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneBookItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // R.id.ivStatus also appears in the trip item layouts. The lookup only searches below
      // rootView, so a view with the same id elsewhere on screen is not picked up.
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.txtPhoneBookCode;
      TextView txtPhoneBookCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneBookCode == null) {
        break missingId;
      }

      id = R.id.txtPhoneBookName;
      TextView txtPhoneBookName = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneBookName == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed.
      return new PhoneBookItemBinding((ConstraintLayout) rootView, ivStatus, txtPhoneBookCode,
          txtPhoneBookName, txtType);
    }
    // The id names whichever lookup failed first and becomes the text of the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
