/*
 * Gives typed, final references to the views of one item_attend_day row, whose root is a
 * FlexboxLayout. Either inflate overload builds the row and passes it to bind. bind requires all
 * four child ids and throws on the first one missing. bind can also wrap a row inflated elsewhere.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.velsator.dashboard.R;

public final class ItemAttendDayBinding implements ViewBinding {
  /**
   * bind casts the root to FlexboxLayout, so a row with any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final MaterialCardView cardStatus;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dayStatus;

  @NonNull
  public final TextView time;

  private ItemAttendDayBinding(@NonNull FlexboxLayout rootView,
      @NonNull MaterialCardView cardStatus, @NonNull TextView date, @NonNull TextView dayStatus,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.cardStatus = cardStatus;
    this.date = date;
    this.dayStatus = dayStatus;
    this.time = time;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendDayBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root's layout parameters unresolved until the row is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is manual, so attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_attend_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendDayBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A missing id breaks to the throw below, so only the first absent one in order cardStatus,
    // date, dayStatus, time is reported.
    missingId: {
      id = R.id.cardStatus;
      MaterialCardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dayStatus;
      TextView dayStatus = ViewBindings.findChildViewById(rootView, id);
      if (dayStatus == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // date, dayStatus and time are all TextViews passed by position, so their order here must
      // match the constructor.
      return new ItemAttendDayBinding((FlexboxLayout) rootView, cardStatus, date, dayStatus, time);
    }
    // getResourceName expands the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
