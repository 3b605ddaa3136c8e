// Generated-style ViewBinding for the activity_due_statement layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Typed handles on the views of activity_due_statement: two buttons, a toolbar include, a
 * RecyclerView and five text views, all of which bind requires.
 */
public final class ActivityDueStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnShare;

  /**
   * Holds the include's own binding, not the raw view, so the toolbar's children are reached
   * through this object.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvTotalDueAmount;

  @NonNull
  public final TextView tvTotalGrvAmount;

  @NonNull
  public final TextView tvTotalPayableAmount;

  @NonNull
  public final TextView txtOutletAddress;

  @NonNull
  public final TextView txtOutletName;

  /**
   * Private, so the only way in is bind, which passes each argument after its null check.
   */
  private ActivityDueStatementBinding(@NonNull LinearLayout rootView, @NonNull Button btnPrint, @NonNull Button btnShare, @NonNull ToolbarBinding layToolbar, @NonNull RecyclerView rvData, @NonNull TextView tvTotalDueAmount, @NonNull TextView tvTotalGrvAmount, @NonNull TextView tvTotalPayableAmount, @NonNull TextView txtOutletAddress, @NonNull TextView txtOutletName) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.btnShare = btnShare;
    this.layToolbar = layToolbar;
    this.rvData = rvData;
    this.tvTotalDueAmount = tvTotalDueAmount;
    this.tvTotalGrvAmount = tvTotalGrvAmount;
    this.tvTotalPayableAmount = tvTotalPayableAmount;
    this.txtOutletAddress = txtOutletAddress;
    this.txtOutletName = txtOutletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static ActivityDueStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; parent only supplies layout params, and addView attaches
   * when asked, which throws if attachToParent is true and parent is null.
   */
  @NonNull
  public static ActivityDueStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_due_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's descendants with ViewBindings.findChildViewById, which returns
   * null when nothing matches; the first null jumps past the block with id still set, so the
   * thrown message names that view in the package:id/entry form that getResourceName returns.
   */
  @NonNull
  public static ActivityDueStatementBinding bind(@NonNull View rootView) {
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

      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvTotalDueAmount;
      TextView tvTotalDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDueAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalGrvAmount;
      TextView tvTotalGrvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGrvAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalPayableAmount;
      TextView tvTotalPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayableAmount == null) {
        break missingId;
      }

      id = R.id.txtOutletAddress;
      TextView txtOutletAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtOutletAddress == null) {
        break missingId;
      }

      id = R.id.txtOutletName;
      TextView txtOutletName = ViewBindings.findChildViewById(rootView, id);
      if (txtOutletName == null) {
        break missingId;
      }

      // Argument order follows the constructor, not the lookup order; the root is cast to
      // LinearLayout, and any other root type throws ClassCastException.
      return new ActivityDueStatementBinding((LinearLayout) rootView, btnPrint, btnShare, binding_layToolbar, rvData, tvTotalDueAmount, tvTotalGrvAmount, tvTotalPayableAmount, txtOutletAddress, txtOutletName);
    }
    // Reached only through a break; if tvTotalGrvAmount were the only absent view, the message
    // would be "Missing required view with ID: " followed by
    // com.norlavex.spro:id/tvTotalGrvAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

