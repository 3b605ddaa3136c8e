/*
 * Gives typed access to the views of the activity_memo layout. bind, reached directly or through
 * either inflate, looks each one up and throws, naming its id, when one is absent.
 */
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
 * Holds the activity_memo views: the toolbar binding, three buttons, a RecyclerView and an
 * empty-state TextView. The private constructor leaves bind, directly or through either inflate,
 * as the only way to get an instance.
 */
public final class ActivityMemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the nested binding made from the included toolbar view.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final Button btnPrintMemo;

  @NonNull
  public final Button btnPrintChallan;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvNoData;

  /**
   * The parameter order matches the argument list in bind. Three parameters are Buttons, so their
   * order must be kept in step by hand.
   */
  private ActivityMemoBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding layToolbar,
      @NonNull Button btnDate, @NonNull Button btnPrintMemo, @NonNull Button btnPrintChallan,
      @NonNull RecyclerView recycler, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.btnDate = btnDate;
    this.btnPrintMemo = btnPrintMemo;
    this.btnPrintChallan = btnPrintChallan;
    this.recycler = recycler;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false stops the inflater from attaching, leaving parent only for layout params. The manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it naming the view that was
    // missing.
    int id;
    // Lookups go layToolbar, btnDate, btnPrintMemo, btnPrintChallan, recycler, tvNoData. The first
    // absent one ends the block, so a layout lacking both btnDate and recycler reports only
    // btnDate.
    missingId: {
      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // Wraps the toolbar view in ToolbarBinding before the button lookups.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.btnDate;
      Button btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btnPrintMemo;
      Button btnPrintMemo = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintMemo == null) {
        break missingId;
      }

      id = R.id.btnPrintChallan;
      Button btnPrintChallan = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintChallan == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      return new ActivityMemoBinding((LinearLayout) rootView, binding_layToolbar, btnDate, btnPrintMemo, btnPrintChallan, recycler, tvNoData);
    }
    // Converts the failed id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
