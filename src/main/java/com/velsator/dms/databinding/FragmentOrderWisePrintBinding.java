/*
 * Binds the views of the fragment_order_wise_print layout: print, share and view buttons and a
 * RecyclerView. Its fields and lookup order match FragmentOrderWiseGrvBinding, but it inflates a
 * different layout resource, so the two are not interchangeable. bind returns a holder only when
 * all four children are found and otherwise throws naming the first missing one.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dms.R;

public final class FragmentOrderWisePrintBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnView;

  /**
   * A RecyclerView despite the lv prefix; it needs a RecyclerView adapter and layout manager.
   */
  @NonNull
  public final RecyclerView lvPrintList;

  /**
   * Private, so bind is the only way to construct it and every field is non-null once built.
   */
  private FragmentOrderWisePrintBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPrint,
      @NonNull Button btnShare, @NonNull Button btnView, @NonNull RecyclerView lvPrintList) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.btnShare = btnShare;
    this.btnView = btnView;
    this.lvPrintList = lvPrintList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderWisePrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderWisePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_order_wise_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderWisePrintBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnPrint;
      // Each lookup searches below rootView; the first null skips to the error with id set to that
      // child.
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

      id = R.id.lvPrintList;
      RecyclerView lvPrintList = ViewBindings.findChildViewById(rootView, id);
      if (lvPrintList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentOrderWisePrintBinding((ConstraintLayout) rootView, btnPrint, btnShare,
          btnView, lvPrintList);
    }
    // For example, if btnView is missing, the message names btnView by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
