/*
 * Connects the attendance_item2 layout, rooted in a LinearLayout, to ten required child views.
 * Both inflate overloads produce the view tree and pass it to bind. bind searches under the root
 * for each id in turn and stops at the first one it cannot find. It reports that id by name in a
 * NullPointerException. A successful bind fills final public fields through the private
 * constructor, and getRoot returns the root it was given.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class AttendanceItem2Binding implements ViewBinding {
  /**
   * Private, unlike the children; callers get it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtStartTime;

  @NonNull
  public final TextView user;

  /**
   * Only bind calls this, after all ten lookups returned non-null views; nothing is checked or
   * copied here.
   */
  private AttendanceItem2Binding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView icon, @NonNull ImageView ivStatus, @NonNull TextView status,
      @NonNull TextView txtDate, @NonNull TextView txtDay, @NonNull TextView txtEndTime,
      @NonNull TextView txtReason, @NonNull TextView txtStartTime, @NonNull TextView user) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icon = icon;
    this.ivStatus = ivStatus;
    this.status = status;
    this.txtDate = txtDate;
    this.txtDay = txtDay;
    this.txtEndTime = txtEndTime;
    this.txtReason = txtReason;
    this.txtStartTime = txtStartTime;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root is left detached and without container
   * layout params.
   */
  @NonNull
  public static AttendanceItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the inflated root, which bind needs;
    // parent here only supplies layout params.
    View root = inflater.inflate(R.layout.attendance_item2, parent, false);
    // Attaching is done here instead of by the inflater; a null parent with attachToParent true
    // fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceItem2Binding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it is the id whose view was missing.
    int id;
    // A labeled block rather than a loop: each null result jumps straight to the exception code
    // after it.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Example: if card_view is found but icon is not, the break happens here with id equal to
      // R.id.icon, so the message names icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDay;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txtEndTime;
      TextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txtReason;
      TextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txtStartTime;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException after all
      // lookups succeeded.
      return new AttendanceItem2Binding((LinearLayout) rootView, cardView, icon, ivStatus, status,
          txtDate, txtDay, txtEndTime, txtReason, txtStartTime, user);
    }
    // getResourceName resolves the int id to its name for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
