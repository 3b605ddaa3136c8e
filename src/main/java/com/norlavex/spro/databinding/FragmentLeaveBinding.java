/*
 * Binds the leave form layout R.layout.fragment_leave to thirteen required widgets of eight kinds,
 * including a leave-type spinner, a half-day switch and two time pickers, under a FrameLayout
 * root. inflate creates the tree, and bind looks each widget up in the order the fields are
 * declared. One pass either returns a complete binding or throws naming the first missing id. The
 * binding only stores references; reading values or wiring listeners happens elsewhere.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Every public field is final and set once by the private constructor, whose thirteen arguments
 * have already passed the null checks in bind.
 */
public final class FragmentLeaveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnImage;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView imageBtn;

  @NonNull
  public final LinearLayout llDisplay;

  @NonNull
  public final Spinner spLeaveType;

  @NonNull
  public final Switch swIsHalfDay;

  @NonNull
  public final TimePicker timePicker1;

  @NonNull
  public final TimePicker timePicker2;

  @NonNull
  public final TextView txtDayCount;

  @NonNull
  public final TextView txtFromDate;

  @NonNull
  public final TextView txtToDate;

  /**
   * Argument order must match the call at the end of bind. Several parameters share a type, such
   * as the two TimePickers and the three TextViews, so swapping two of them would compile but wire
   * the wrong views.
   */
  private FragmentLeaveBinding(@NonNull FrameLayout rootView, @NonNull Button btnImage,
      @NonNull Button btnSave, @NonNull EditText etAddress, @NonNull EditText etReason,
      @NonNull ImageView imageBtn, @NonNull LinearLayout llDisplay, @NonNull Spinner spLeaveType,
      @NonNull Switch swIsHalfDay, @NonNull TimePicker timePicker1, @NonNull TimePicker timePicker2,
      @NonNull TextView txtDayCount, @NonNull TextView txtFromDate, @NonNull TextView txtToDate) {
    this.rootView = rootView;
    this.btnImage = btnImage;
    this.btnSave = btnSave;
    this.etAddress = etAddress;
    this.etReason = etReason;
    this.imageBtn = imageBtn;
    this.llDisplay = llDisplay;
    this.spLeaveType = spLeaveType;
    this.swIsHalfDay = swIsHalfDay;
    this.timePicker1 = timePicker1;
    this.timePicker2 = timePicker2;
    this.txtDayCount = txtDayCount;
    this.txtFromDate = txtFromDate;
    this.txtToDate = txtToDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the explicit addView below, which runs only when
    // attachToParent is true and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // With thirteen lookups, a layout edit can break binding at any point. For example, if
    // txtDayCount is missing, the first ten lookups succeed, id holds R.id.txtDayCount at the
    // break, and txtFromDate and txtToDate are never checked.
    missingId: {
      id = R.id.btnImage;
      Button btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.imageBtn;
      ImageView imageBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageBtn == null) {
        break missingId;
      }

      id = R.id.llDisplay;
      LinearLayout llDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llDisplay == null) {
        break missingId;
      }

      id = R.id.spLeaveType;
      Spinner spLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (spLeaveType == null) {
        break missingId;
      }

      // The found view is cast to android.widget.Switch on assignment, so the layout must use that
      // class or a subclass, or this line throws ClassCastException.
      id = R.id.swIsHalfDay;
      Switch swIsHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (swIsHalfDay == null) {
        break missingId;
      }

      // The two time pickers are looked up by separate ids, so each field receives the view with
      // its own id regardless of where it sits in the layout.
      id = R.id.timePicker1;
      TimePicker timePicker1 = ViewBindings.findChildViewById(rootView, id);
      if (timePicker1 == null) {
        break missingId;
      }

      id = R.id.timePicker2;
      TimePicker timePicker2 = ViewBindings.findChildViewById(rootView, id);
      if (timePicker2 == null) {
        break missingId;
      }

      id = R.id.txtDayCount;
      TextView txtDayCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDayCount == null) {
        break missingId;
      }

      id = R.id.txtFromDate;
      TextView txtFromDate = ViewBindings.findChildViewById(rootView, id);
      if (txtFromDate == null) {
        break missingId;
      }

      id = R.id.txtToDate;
      TextView txtToDate = ViewBindings.findChildViewById(rootView, id);
      if (txtToDate == null) {
        break missingId;
      }

      // All thirteen views are non-null here; the cast requires the layout root to be a
      // FrameLayout.
      return new FragmentLeaveBinding((FrameLayout) rootView, btnImage, btnSave, etAddress,
          etReason, imageBtn, llDisplay, spLeaveType, swIsHalfDay, timePicker1, timePicker2,
          txtDayCount, txtFromDate, txtToDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
