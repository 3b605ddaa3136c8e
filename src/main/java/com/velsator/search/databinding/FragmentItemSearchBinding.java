/*
 * Gives typed access to the fragment_item_search layout, whose top view is a LinearLayout. inflate
 * builds the tree and passes it to bind, or bind takes one already built, and bind stores the six
 * named children in public final fields. An instance exists only when all six were found, since
 * bind alone calls the private constructor.
 */
package com.velsator.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.search.R;

public final class FragmentItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, not as a button widget, so callers reach it only through LinearLayout
   * and View methods.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final CardView btnClearText;

  @NonNull
  public final ImageButton btnMenu;

  /**
   * No adapter is set here; the list stays empty until the caller attaches one.
   */
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView tvBack;

  private FragmentItemSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull CardView btnClearText,
      @NonNull ImageButton btnMenu, @NonNull RecyclerView rvItems, @NonNull EditText search,
      @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClearText = btnClearText;
    this.btnMenu = btnMenu;
    this.rvItems = rvItems;
    this.search = search;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and its layout params unresolved, as no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the add below is the only place the root is attached,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any add, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentItemSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    // A break skips the return and reaches the throw with id set to the failed lookup; with
    // rvItems missing, the message ends in id/rvItems.
    missingId: {
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClearText;
      CardView btnClearText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearText == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a LinearLayout, unlike the other
      // bindings here, which expect a FrameLayout.
      return new FragmentItemSearchBinding((LinearLayout) rootView, btnBack, btnClearText, btnMenu,
          rvItems, search, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
