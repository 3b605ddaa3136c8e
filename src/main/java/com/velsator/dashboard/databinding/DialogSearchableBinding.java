/*
 * Holds typed references to the views of the dialog_searchable layout. Its FrameLayout root
 * contains a close button, a search field, a RecyclerView and several title, date and order-number
 * text views. inflate() creates the layout and optionally adds it to a parent, then bind()
 * resolves all nine children by id in declaration order. A binding exists only when every child
 * was found; otherwise construction fails with a NullPointerException naming the first missing id.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dashboard.R;

public final class DialogSearchableBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageButton btnClose;

  public final ConstraintLayout constraintLayout;

  public final TextView date;

  public final TextView orderNo;

  public final RecyclerView recyclerView;

  public final EditText searchEditText;

  public final TextView title;

  public final TextView tvBuyItemTitle;

  public final TextView tvFreeItemTitle;

  private DialogSearchableBinding(FrameLayout rootView, ImageButton btnClose,
      ConstraintLayout constraintLayout, TextView date, TextView orderNo,
      RecyclerView recyclerView, EditText searchEditText,
      TextView title, TextView tvBuyItemTitle,
      TextView tvFreeItemTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.constraintLayout = constraintLayout;
    this.date = date;
    this.orderNo = orderNo;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.title = title;
    this.tvBuyItemTitle = tvBuyItemTitle;
    this.tvFreeItemTitle = tvFreeItemTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that yields a detached root with no parent.
   */
  public static DialogSearchableBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSearchableBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, so bind() receives the root itself rather than the
    // parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_searchable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSearchableBinding bind(View rootView) {
    // The first child that is missing ends the lookup; its id is then reported.
    int id;
    // The checks run in field order, so if several ids are absent the earliest one wins. For
    // example, with both date and title missing, only date is reported because its lookup comes
    // first.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.orderNo;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBuyItemTitle;
      TextView tvBuyItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyItemTitle == null) {
        break missingId;
      }

      id = R.id.tvFreeItemTitle;
      TextView tvFreeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeItemTitle == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout relies on the layout's root type. The children found above
      // are passed in the constructor's parameter order.
      return new DialogSearchableBinding((FrameLayout) rootView, btnClose, constraintLayout, date,
          orderNo, recyclerView, searchEditText, title, tvBuyItemTitle, tvFreeItemTitle);
    }
    // Reached only by a break, when id still holds the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
