/*
 * Wraps one spinner list item: a MaterialCardView root with a single TextView. Both inflate
 * methods defer to bind, which finds the text view by id and fails if it is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

public final class CustomSpinnerListItemBinding implements ViewBinding {
  /**
   * bind casts the root to MaterialCardView, so a plain CardView root would throw
   * ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView sptextView;

  private CustomSpinnerListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView sptextView) {
    this.rootView = rootView;
    this.sptextView = sptextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout parameters; attaching, if asked for, happens with addView so
    // the card itself is returned.
    View root = inflater.inflate(R.layout.custom_spinner_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // With only one lookup, the only possible error names sptextView.
    missingId: {
      id = R.id.sptextView;
      TextView sptextView = ViewBindings.findChildViewById(rootView, id);
      if (sptextView == null) {
        break missingId;
      }

      // The cast runs only after sptextView was found.
      return new CustomSpinnerListItemBinding((MaterialCardView) rootView, sptextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
