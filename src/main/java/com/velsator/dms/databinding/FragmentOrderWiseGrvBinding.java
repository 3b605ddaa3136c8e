/*
 * Binds the views of the fragment_order_wise_grv layout: print, share and view buttons and a
 * RecyclerView. The inflate overloads build the layout and pass its root to bind, which finds the
 * four children by id in a fixed order. It returns a holder only when all four exist; otherwise it
 * throws with the missing child's name.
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

public final class FragmentOrderWiseGrvBinding implements ViewBinding {
  /**
   * The view bind received, returned unchanged by getRoot.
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
   * Despite the lv prefix, it is a RecyclerView, so it needs a RecyclerView adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView lvPrintList;

  /**
   * Private; the only caller is bind, after every argument has passed its null check.
   */
  private FragmentOrderWiseGrvBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPrint,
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
  public static FragmentOrderWiseGrvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderWiseGrvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only sets layout params; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_order_wise_grv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderWiseGrvBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnPrint;
      // Order matters only for the error: the first missing id in this sequence is the one
      // reported.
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

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentOrderWiseGrvBinding((ConstraintLayout) rootView, btnPrint, btnShare, btnView,
          lvPrintList);
    }
    // For example, if btnShare is missing, id still holds btnShare and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
