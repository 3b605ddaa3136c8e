/*
 * Holds the views of one item_outlet row, rooted at a LinearLayout, so a caller can set the
 * counts, labels, info icon and the plain View colorView directly. Inflation and binding follow
 * one path: inflate builds the tree and optionally attaches it, then bind resolves six children in
 * a fixed order and fails fast on the first one absent.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dashboard.R;

public final class ItemOutletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so the layout may use any view class under this id, and callers get no
   * text or image methods through this field.
   */
  @NonNull
  public final View colorView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView visited;

  private ItemOutletBinding(@NonNull LinearLayout rootView, @NonNull View colorView,
      @NonNull TextView count, @NonNull ImageView infoIcon, @NonNull TextView order,
      @NonNull TextView type, @NonNull TextView visited) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.count = count;
    this.infoIcon = infoIcon;
    this.order = order;
    this.type = type;
    this.visited = visited;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root LinearLayout take layout params from that container even
    // while detached. Attachment happens only through addView below, and only once.
    View root = inflater.inflate(R.layout.item_outlet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // The layout id is info_icon while the field is infoIcon. The lookup goes by the id, so the
      // layout must keep that exact name.
      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.visited;
      TextView visited = ViewBindings.findChildViewById(rootView, id);
      if (visited == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ItemOutletBinding((LinearLayout) rootView, colorView, count, infoIcon, order, type,
          visited);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
