/*
 * Links the layout fragment_dms_sr_order to its RelativeLayout root and ten required children:
 * start and end date views with titles and holders, a CheckBox, a next Button and a RecyclerView.
 * inflate creates the tree, attaches it to the parent only on request, and passes it to bind. bind
 * resolves the children by ID in declaration order and either returns an instance with every field
 * filled or throws NullPointerException naming the first missing ID.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentDmsSrOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite its name, this field is typed as a TextView, as is btnStartDate, so only TextView
   * methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnEndDate;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView btnStartDate;

  /**
   * This class neither reads nor sets the checked state, so the value starts from whatever the
   * layout declares.
   */
  @NonNull
  public final CheckBox cbStockCheck;

  @NonNull
  public final ConstraintLayout dateHolder;

  @NonNull
  public final LinearLayout holderEndDate;

  @NonNull
  public final LinearLayout holderStartDate;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvEndDateTitle;

  @NonNull
  public final TextView tvStartDateTitle;

  /**
   * The parameter order must match the argument order in bind. Four parameters are TextViews and
   * two are LinearLayouts, so swapping two of them would compile but bind the wrong views.
   */
  private FragmentDmsSrOrderBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnEndDate,
      @NonNull Button btnNext, @NonNull TextView btnStartDate, @NonNull CheckBox cbStockCheck,
      @NonNull ConstraintLayout dateHolder, @NonNull LinearLayout holderEndDate,
      @NonNull LinearLayout holderStartDate, @NonNull RecyclerView recycler,
      @NonNull TextView tvEndDateTitle, @NonNull TextView tvStartDateTitle) {
    this.rootView = rootView;
    this.btnEndDate = btnEndDate;
    this.btnNext = btnNext;
    this.btnStartDate = btnStartDate;
    this.cbStockCheck = cbStockCheck;
    this.dateHolder = dateHolder;
    this.holderEndDate = holderEndDate;
    this.holderStartDate = holderStartDate;
    this.recycler = recycler;
    this.tvEndDateTitle = tvEndDateTitle;
    this.tvStartDateTitle = tvStartDateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDmsSrOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDmsSrOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. When attaching,
    // the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dms_sr_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDmsSrOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID that failed, and the error path
    // below uses that value.
    missingId: {
      id = R.id.btnEndDate;
      // findChildViewById checks only the descendants of rootView, not rootView itself, so the
      // root's own ID can never satisfy any of these lookups.
      TextView btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnStartDate;
      TextView btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.cbStockCheck;
      CheckBox cbStockCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbStockCheck == null) {
        break missingId;
      }

      // Example: if dateHolder is missing, the first four lookups succeed, id becomes
      // R.id.dateHolder, and the remaining five lookups are skipped.
      id = R.id.dateHolder;
      ConstraintLayout dateHolder = ViewBindings.findChildViewById(rootView, id);
      if (dateHolder == null) {
        break missingId;
      }

      id = R.id.holderEndDate;
      LinearLayout holderEndDate = ViewBindings.findChildViewById(rootView, id);
      if (holderEndDate == null) {
        break missingId;
      }

      id = R.id.holderStartDate;
      LinearLayout holderStartDate = ViewBindings.findChildViewById(rootView, id);
      if (holderStartDate == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvEndDateTitle;
      TextView tvEndDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateTitle == null) {
        break missingId;
      }

      id = R.id.tvStartDateTitle;
      TextView tvStartDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTitle == null) {
        break missingId;
      }

      // The root view is cast to RelativeLayout; a tree with a different root class throws
      // ClassCastException here.
      return new FragmentDmsSrOrderBinding((RelativeLayout) rootView, btnEndDate, btnNext,
          btnStartDate, cbStockCheck, dateHolder, holderEndDate, holderStartDate, recycler,
          tvEndDateTitle, tvStartDateTitle);
    }
    // getResourceName gives a package:id/entry string, so a missing tvStartDateTitle produces a
    // message ending in ":id/tvStartDateTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
