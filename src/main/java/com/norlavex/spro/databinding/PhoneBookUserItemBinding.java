/*
 * Binds the phone_book_user_item layout: a LinearLayout root containing llbg, a nested
 * LinearLayout, and four TextViews. inflate creates the tree and passes it to bind. bind finds the
 * five children in order and constructs the holder only when each is present; otherwise it throws
 * with the first missing id.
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

public final class PhoneBookUserItemBinding implements ViewBinding {
  /**
   * This is returned by getRoot. bind casts the given view to LinearLayout, so a tree rooted in
   * another view type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a separate view from rootView, though both are LinearLayouts; it is found by id below
   * the root.
   */
  @NonNull
  public final LinearLayout llbg;

  @NonNull
  public final TextView txtPhoneBookCode;

  @NonNull
  public final TextView txtPhoneBookName;

  @NonNull
  public final TextView txtSL;

  @NonNull
  public final TextView txtType;

  private PhoneBookUserItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llbg,
      @NonNull TextView txtPhoneBookCode, @NonNull TextView txtPhoneBookName,
      @NonNull TextView txtSL, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.llbg = llbg;
    this.txtPhoneBookCode = txtPhoneBookCode;
    this.txtPhoneBookName = txtPhoneBookName;
    this.txtSL = txtSL;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneBookUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneBookUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is this layout's root, not the parent. When attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.phone_book_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneBookUserItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // If llbg is missing, the lookup stops at once and the four text views are never searched.
      id = R.id.llbg;
      LinearLayout llbg = ViewBindings.findChildViewById(rootView, id);
      if (llbg == null) {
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

      id = R.id.txtSL;
      TextView txtSL = ViewBindings.findChildViewById(rootView, id);
      if (txtSL == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // This is reached only with all five views found.
      return new PhoneBookUserItemBinding((LinearLayout) rootView, llbg, txtPhoneBookCode,
          txtPhoneBookName, txtSL, txtType);
    }
    // getResourceName turns the id left by the failed lookup into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
