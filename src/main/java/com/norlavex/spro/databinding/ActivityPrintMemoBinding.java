/*
 * Gives typed access to the views of the activity_print_memo layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Holds the memo print screen's toolbar, three buttons, date text and list as final fields that
 * only bind assigns.
 */
public final class ActivityPrintMemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Toolbar include, wrapped in its own binding.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final Button btnView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final TextView txtReportDate;

  /**
   * Typed as a framework ListView, so the layout must declare a ListView (or a subclass) under
   * this id.
   */
  @NonNull
  public final ListView lvPrintList;

  /**
   * Private and called only by bind once all six lookups succeed, so every field is non-null.
   */
  private ActivityPrintMemoBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding
      layToolbar, @NonNull Button btnView, @NonNull Button btnShare, @NonNull Button btnPrint,
      @NonNull TextView txtReportDate, @NonNull ListView lvPrintList) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.btnView = btnView;
    this.btnShare = btnShare;
    this.btnPrint = btnPrint;
    this.txtReportDate = txtReportDate;
    this.lvPrintList = lvPrintList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintMemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps the layout root as the returned view; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_print_memo, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintMemoBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it names the missing view.
    int id;
    missingId: {
      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // The include is found as a View and bound by the nested binding for its own children.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.btnView;
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.txtReportDate;
      TextView txtReportDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReportDate == null) {
        break missingId;
      }

      id = R.id.lvPrintList;
      ListView lvPrintList = ViewBindings.findChildViewById(rootView, id);
      if (lvPrintList == null) {
        break missingId;
      }

      // Casts the root, which must be a LinearLayout.
      return new ActivityPrintMemoBinding((LinearLayout) rootView, binding_layToolbar, btnView, btnShare, btnPrint, txtReportDate, lvPrintList);
    }
    // For example, if btnShare is absent, id is R.id.btnShare and its package-qualified resource
    // name goes into the exception. Views later in the order are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
