// Generated-style ViewBinding for the activity_print_view layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Holds the print view screen's three buttons, toolbar and list in final fields that only bind
 * sets. Here lvPrintList is a RecyclerView, not a ListView.
 */
public final class ActivityPrintViewBinding implements ViewBinding {
  /**
   * Outer LinearLayout, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnView;

  @NonNull
  public final ToolbarBinding layToolbar;

  /**
   * Typed as RecyclerView, so the layout must declare one under this id or the cast in bind fails.
   */
  @NonNull
  public final RecyclerView lvPrintList;

  /**
   * Private and reached only from bind after all five lookups succeed.
   */
  private ActivityPrintViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnPrint, @NonNull Button btnShare, @NonNull Button btnView, @NonNull ToolbarBinding layToolbar, @NonNull RecyclerView lvPrintList) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.btnShare = btnShare;
    this.btnView = btnView;
    this.layToolbar = layToolbar;
    this.lvPrintList = lvPrintList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, which bind searches from.
    View root = inflater.inflate(R.layout.activity_print_view, parent, false);
    // addView is called on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintViewBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id so the error path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.btnPrint;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnView;
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // The toolbar include is bound through its own binding, which finds its inner views.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.lvPrintList;
      RecyclerView lvPrintList = ViewBindings.findChildViewById(rootView, id);
      if (lvPrintList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which assumes the layout's outermost element is one.
      return new ActivityPrintViewBinding((LinearLayout) rootView, btnPrint, btnShare, btnView, binding_layToolbar, lvPrintList);
    }
    // If btnView is missing, id is R.id.btnView when the block breaks, and its full resource name
    // is placed in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

