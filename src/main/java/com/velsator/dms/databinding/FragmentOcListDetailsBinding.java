/*
 * Binds the views of the fragment_oc_list_details layout: a toolbar with back, close and print
 * controls, a retry button, a card with info labels, a RecyclerView and a no-data label. The
 * inflate overloads create the layout from resources and pass its root to bind. bind looks up all
 * seventeen children by id in a fixed order and returns an immutable holder only when each is
 * present; the first one missing aborts with an exception naming it. Every field is final and set
 * once, so callers may cache the binding for as long as the view hierarchy lives.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dms.R;

public final class FragmentOcListDetailsBinding implements ViewBinding {
  /**
   * The view bind received, returned by getRoot for the fragment to use as its view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Grouping container for the action controls; btnClose and btnPrint are also LinearLayouts, so
   * their clicks come through the container's View listener.
   */
  @NonNull
  public final LinearLayout actionButtons;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageButton btnCalander;

  @NonNull
  public final LinearLayout btnClose;

  @NonNull
  public final LinearLayout btnPrint;

  /**
   * An ImageButton, like btnCalander, unlike the LinearLayout-based controls above.
   */
  @NonNull
  public final ImageButton btnRetry;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final LinearLayout locationLayout;

  /**
   * A ConstraintLayout found by id inside the root, a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout ocDetailsLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvChalanDateInfo;

  @NonNull
  public final TextView tvChalanQtyInfo;

  @NonNull
  public final TextView tvChalanTypeInfo;

  @NonNull
  public final TextView tvNoData;

  /**
   * The lowercase c in the name matches its resource id exactly, unlike the tvChalan* fields.
   */
  @NonNull
  public final TextView tvchalanInfo;

  /**
   * Private, so only bind constructs it; the non-null guarantee on every field rests on bind's
   * checks.
   */
  private FragmentOcListDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionButtons, @NonNull LinearLayout btnBack,
      @NonNull ImageButton btnCalander, @NonNull LinearLayout btnClose,
      @NonNull LinearLayout btnPrint, @NonNull ImageButton btnRetry,
      @NonNull CardView cardContainer, @NonNull LinearLayout locationLayout,
      @NonNull ConstraintLayout ocDetailsLayout, @NonNull RecyclerView recyclerview,
      @NonNull LinearLayout toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvChalanDateInfo, @NonNull TextView tvChalanQtyInfo,
      @NonNull TextView tvChalanTypeInfo, @NonNull TextView tvNoData,
      @NonNull TextView tvchalanInfo) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.btnBack = btnBack;
    this.btnCalander = btnCalander;
    this.btnClose = btnClose;
    this.btnPrint = btnPrint;
    this.btnRetry = btnRetry;
    this.cardContainer = cardContainer;
    this.locationLayout = locationLayout;
    this.ocDetailsLayout = ocDetailsLayout;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvChalanDateInfo = tvChalanDateInfo;
    this.tvChalanQtyInfo = tvChalanQtyInfo;
    this.tvChalanTypeInfo = tvChalanTypeInfo;
    this.tvNoData = tvNoData;
    this.tvchalanInfo = tvchalanInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params; attaching is done below
    // when requested.
    View root = inflater.inflate(R.layout.fragment_oc_list_details, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches this call on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcListDetailsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.actionButtons;
      // Lookups run in constructor order and search below rootView; a null result jumps past the
      // return with id naming the missing child.
      LinearLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCalander;
      ImageButton btnCalander = ViewBindings.findChildViewById(rootView, id);
      if (btnCalander == null) {
        break missingId;
      }

      id = R.id.btnClose;
      LinearLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      LinearLayout btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      ImageButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.ocDetailsLayout;
      ConstraintLayout ocDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ocDetailsLayout == null) {
        break missingId;
      }

      // recyclerview is also a field name in FragmentOcListBinding; each binding looks it up
      // inside its own root, so the two never mix.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvChalanDateInfo;
      TextView tvChalanDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChalanDateInfo == null) {
        break missingId;
      }

      id = R.id.tvChalanQtyInfo;
      TextView tvChalanQtyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChalanQtyInfo == null) {
        break missingId;
      }

      id = R.id.tvChalanTypeInfo;
      TextView tvChalanTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChalanTypeInfo == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvchalanInfo;
      TextView tvchalanInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvchalanInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout, even when every
      // child was found.
      return new FragmentOcListDetailsBinding((ConstraintLayout) rootView, actionButtons, btnBack,
          btnCalander, btnClose, btnPrint, btnRetry, cardContainer, locationLayout,
          ocDetailsLayout, recyclerview, toolbar, toolbarTitle, tvChalanDateInfo, tvChalanQtyInfo,
          tvChalanTypeInfo, tvNoData, tvchalanInfo);
    }
    // For example, if toolbar is found but toolbarTitle is not, id still holds toolbarTitle and
    // the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so bind never returns a partial or null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
