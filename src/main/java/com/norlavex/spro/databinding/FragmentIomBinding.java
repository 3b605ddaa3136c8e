/*
 * Keeps typed references to the seven required views of the fragment_iom layout: a save Button, an
 * EditText, two TimePickers and three TextViews, all under a FrameLayout root. inflate builds the
 * layout and passes it to bind, and bind can also wrap a view inflated by other means. bind looks
 * up each child in a fixed order and gives up at the first absent one by throwing a
 * NullPointerException that names it. A holder exists only when all seven views were found, and
 * its fields never change afterwards.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * View binding for {@code fragment_iom.xml}.
 */
public final class FragmentIomBinding implements ViewBinding {
  /**
   * Comes from the view passed to bind cast to FrameLayout, so any other root type makes bind
   * throw ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etReason;

  /**
   * timePicker1 and timePicker2 have the same type and are told apart only by their ids; the
   * constructor and bind must keep them in the same order.
   */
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

  private FragmentIomBinding(@NonNull FrameLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etReason, @NonNull TimePicker timePicker1, @NonNull TimePicker timePicker2,
      @NonNull TextView txtDayCount, @NonNull TextView txtFromDate, @NonNull TextView txtToDate) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etReason = etReason;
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
  public static FragmentIomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; with attachToRoot false the result is the
    // layout root itself, which bind needs. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_iom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIomBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id takes the next view's value, so on a break it names the view that
    // failed: if btnSave and etReason exist but timePicker1 does not, the message names
    // timePicker1 and nothing later is checked.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups succeeded.
      return new FragmentIomBinding((FrameLayout) rootView, btnSave, etReason, timePicker1,
          timePicker2, txtDayCount, txtFromDate, txtToDate);
    }
    // The id is mapped to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
