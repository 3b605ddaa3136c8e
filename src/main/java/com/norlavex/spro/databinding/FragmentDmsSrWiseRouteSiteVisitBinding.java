/*
 * Wraps the fragment_dms_sr_wise_route_site_visit layout and exposes ten of its child views as
 * final typed fields: three buttons, four text views, two linear layouts and the RecyclerView
 * rvSrList. Control always ends in bind. The single-argument inflate passes no parent, and the
 * three-argument one inflates and optionally attaches the root. bind resolves each id in turn, and
 * an instance exists only when all ten views were found, so callers can use the fields without
 * null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentDmsSrWiseRouteSiteVisitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEndDate;

  @NonNull
  public final Button btnStartDate;

  @NonNull
  public final TextView day;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final TextView nonVisited;

  @NonNull
  public final TextView route;

  @NonNull
  public final RecyclerView rvSrList;

  @NonNull
  public final LinearLayout selectLay;

  @NonNull
  public final Button srDropDown;

  @NonNull
  public final TextView visited;

  private FragmentDmsSrWiseRouteSiteVisitBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEndDate, @NonNull Button btnStartDate, @NonNull TextView day,
      @NonNull LinearLayout layHeader, @NonNull TextView nonVisited, @NonNull TextView route,
      @NonNull RecyclerView rvSrList, @NonNull LinearLayout selectLay, @NonNull Button srDropDown,
      @NonNull TextView visited) {
    this.rootView = rootView;
    this.btnEndDate = btnEndDate;
    this.btnStartDate = btnStartDate;
    this.day = day;
    this.layHeader = layHeader;
    this.nonVisited = nonVisited;
    this.route = route;
    this.rvSrList = rvSrList;
    this.selectLay = selectLay;
    this.srDropDown = srDropDown;
    this.visited = visited;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params from, so the root's own
   * layout width and height attributes are not applied until it is added to a parent.
   */
  @NonNull
  public static FragmentDmsSrWiseRouteSiteVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDmsSrWiseRouteSiteVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout's own root instead of parent, while
    // parent, if given, still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_dms_sr_wise_route_site_visit, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDmsSrWiseRouteSiteVisitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in field order and stop at the first miss; for example, if btnEndDate and
      // btnStartDate exist but day does not, id holds R.id.day when the block is left and nothing
      // after it is searched.
      id = R.id.btnEndDate;
      Button btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btnStartDate;
      Button btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.layHeader;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.nonVisited;
      TextView nonVisited = ViewBindings.findChildViewById(rootView, id);
      if (nonVisited == null) {
        break missingId;
      }

      id = R.id.route;
      TextView route = ViewBindings.findChildViewById(rootView, id);
      if (route == null) {
        break missingId;
      }

      id = R.id.rvSrList;
      RecyclerView rvSrList = ViewBindings.findChildViewById(rootView, id);
      if (rvSrList == null) {
        break missingId;
      }

      id = R.id.selectLay;
      LinearLayout selectLay = ViewBindings.findChildViewById(rootView, id);
      if (selectLay == null) {
        break missingId;
      }

      id = R.id.srDropDown;
      Button srDropDown = ViewBindings.findChildViewById(rootView, id);
      if (srDropDown == null) {
        break missingId;
      }

      id = R.id.visited;
      TextView visited = ViewBindings.findChildViewById(rootView, id);
      if (visited == null) {
        break missingId;
      }

      // All ten views were found at this point; the root itself must also be a ConstraintLayout or
      // the cast throws.
      return new FragmentDmsSrWiseRouteSiteVisitBinding((ConstraintLayout) rootView, btnEndDate,
          btnStartDate, day, layHeader, nonVisited, route, rvSrList, selectLay, srDropDown,
          visited);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
