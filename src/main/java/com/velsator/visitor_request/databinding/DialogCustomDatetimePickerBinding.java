/*
 * Binds the views of the dialog_custom_datetime_picker layout, whose ConstraintLayout root holds
 * three buttons and six number pickers for year, month, day, hour, minute and AM/PM. inflate loads
 * the layout and hands its root to bind. bind resolves every child by id and either returns a
 * binding with all fields set or throws, naming the first id it could not find. getRoot() gives
 * the ConstraintLayout itself.
 */
package com.velsator.visitor_request.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velsator.visitor_request.R;

/**
 * Every field is final and non-null; this class sets no ranges or values on the pickers, which
 * keep whatever attributes the layout gives them.
 */
public final class DialogCustomDatetimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final NumberPicker numberPickerAmpm;

  @NonNull
  public final NumberPicker numberPickerDay;

  @NonNull
  public final NumberPicker numberPickerHour;

  @NonNull
  public final NumberPicker numberPickerMinute;

  @NonNull
  public final NumberPicker numberPickerMonth;

  @NonNull
  public final NumberPicker numberPickerYear;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private DialogCustomDatetimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonClose,
      @NonNull MaterialButton buttonOk, @NonNull NumberPicker numberPickerAmpm,
      @NonNull NumberPicker numberPickerDay, @NonNull NumberPicker numberPickerHour,
      @NonNull NumberPicker numberPickerMinute, @NonNull NumberPicker numberPickerMonth,
      @NonNull NumberPicker numberPickerYear) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonClose = buttonClose;
    this.buttonOk = buttonOk;
    this.numberPickerAmpm = numberPickerAmpm;
    this.numberPickerDay = numberPickerDay;
    this.numberPickerHour = numberPickerHour;
    this.numberPickerMinute = numberPickerMinute;
    this.numberPickerMonth = numberPickerMonth;
    this.numberPickerYear = numberPickerYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomDatetimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomDatetimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which bind needs, while
    // the parent can still shape the layout params.
    View root = inflater.inflate(R.layout.dialog_custom_datetime_picker, parent, false);
    // Attaching is done by hand; a null parent with attachToParent true throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomDatetimePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order, buttons first and then pickers, and id is updated before each.
    // A break therefore leaves id at the first missing view. Example: if only number_picker_day is
    // absent, the three buttons and the AM/PM picker succeed, and the exception names
    // number_picker_day.
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_close;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.number_picker_ampm;
      NumberPicker numberPickerAmpm = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerAmpm == null) {
        break missingId;
      }

      id = R.id.number_picker_day;
      NumberPicker numberPickerDay = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerDay == null) {
        break missingId;
      }

      id = R.id.number_picker_hour;
      NumberPicker numberPickerHour = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerHour == null) {
        break missingId;
      }

      id = R.id.number_picker_minute;
      NumberPicker numberPickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerMinute == null) {
        break missingId;
      }

      id = R.id.number_picker_month;
      NumberPicker numberPickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerMonth == null) {
        break missingId;
      }

      id = R.id.number_picker_year;
      NumberPicker numberPickerYear = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerYear == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type fails here with
      // ClassCastException.
      return new DialogCustomDatetimePickerBinding((ConstraintLayout) rootView, buttonCancel,
          buttonClose, buttonOk, numberPickerAmpm, numberPickerDay, numberPickerHour,
          numberPickerMinute, numberPickerMonth, numberPickerYear);
    }
    // getResourceName converts the stored id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
