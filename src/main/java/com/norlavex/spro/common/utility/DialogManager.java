/*
 * Builds one reusable confirmation dialog from a single inflated layout, and each show variant
 * reconfigures its title, message, three buttons, text input and spinner. Callers get an object
 * from build, which also replaces the static instance. The fluent setters return that instance,
 * and the click handlers read its binding and transitions from it. The setters store button
 * titles, and the no-argument show and show(OnClickListener) use those titles to decide which
 * buttons appear. Click handlers play a Material shared-axis transition, dismiss the dialog and
 * report the button through a listener using the BUTTON_ constants, while a separate static
 * ProgressDialog is managed by the static methods.
 */
package com.norlavex.spro.common.utility;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.transition.TransitionManager;

import com.google.android.material.transition.MaterialSharedAxis;
import com.norlavex.spro.R;
import com.norlavex.spro.databinding.DialogConfirmationBinding;
import com.velsator.core.utils.ExtensionsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class DialogManager {
    /**
     * Overwritten on every build call, so the fluent setters and every click handler refer to the
     * most recently built object rather than necessarily to the one they were called on.
     */
    private static DialogManager instance;
    private final Dialog dialog;
    private final DialogConfirmationBinding binding;
    /**
     * Forward Z-axis transition played when content appears, with a 200 ms duration set in the
     * constructor; mfDismiss runs backward for 100 ms.
     */
    private final MaterialSharedAxis mfShow = new MaterialSharedAxis(MaterialSharedAxis.Z, true);
    private final MaterialSharedAxis mfDismiss = new MaterialSharedAxis(MaterialSharedAxis.Z, false);
    private final Context context;
    /**
     * A null title means the matching button is hidden by show() and show(OnClickListener); the
     * fluent setters fill these in.
     */
    private String positiveTitle, negativeTitle, neutralTitle;
    /**
     * Keeps showSettingsDialog from reopening while its prompt is up; that prompt's two buttons
     * or cancelling the prompt reset it.
     */
    private boolean isGpsDialogShowing = false;


    /**
     * Creates the dialog once per object: no title bar, full width, height wrapped to the content
     * and a transparent window background, so only the inflated layout is drawn; the title starts
     * as "Confirmation" until a setter or show variant replaces it.
     */
    private DialogManager(@NonNull Context context) {
        this.context = context;
        binding = DialogConfirmationBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // getWindow can return null, so the layout and background are applied only when a window
        // exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.tvTitle.setText("Confirmation");
        mfShow.setDuration(200);
        mfDismiss.setDuration(100);
    }

    /**
     * Dismisses a progress dialog that is still showing before creating a new one, so only one is
     * referenced at a time; a failure while dismissing is logged instead of thrown, and a new
     * non-cancelable dialog is shown in the given context either way.
     */
    public static void showProgressDialog(Context context) {

        if (context == null) {
            return;
        }
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            Log.d("showProgressDialog", "showProgressDialog: ", e);
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
    }

    /**
     * Unlike the message-less overload, this one dismisses any non-null previous dialog without
     * checking isShowing, logging any error the dismiss throws, then shows the caller's message.
     */
    public static void showProgressDialog(Context context, String message) {

        if (context == null) {
            return;
        }

        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                Log.d("showProgressDialog", "showProgressDialog: ", e);
            }
            progressDialog = null;
        }

        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Dismisses only when the dialog is showing and keeps the reference; the next
     * showProgressDialog call replaces it.
     */
    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {

            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                Log.d("hideProgressDialog", "hideProgressDialog: ", e);
            }
        }
    }

    /**
     * Each call creates a new dialog and layout, so settings from a previous build do not carry
     * over.
     */
    public static DialogManager build(Context context) {
        instance = new DialogManager(context);
        return instance;
    }

    public interface OnPositiveClickListener {
        void onClick(Dialog dialog);

    }

    /**
     * Button visibility follows the stored titles, and the text input is always hidden; the title
     * and message are whatever setTitle, setContent or the constructor last set.
     */
    public void show() {
        // The transition is started before the visibility changes so those changes are animated on
        // the root layout.
        TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfShow);
        binding.btnPositive.setVisibility(positiveTitle != null ? View.VISIBLE : View.GONE);
        binding.btnNeg.setVisibility(negativeTitle != null ? View.VISIBLE : View.GONE);
        binding.btnNeutral.setVisibility(neutralTitle != null ? View.VISIBLE : View.GONE);
        binding.edtInput.setVisibility(View.GONE);
        dialog.show();
    }

    /**
     * Stores the title that makes show() display the button; on click the dialog is dismissed
     * first and the listener, if any, then receives it. The lambda returns null as the value the
     * Kotlin extension's function type expects.
     */
    public DialogManager setOnPositiveClickListener(String title, OnPositiveClickListener listener) {
        positiveTitle = title;
        binding.btnPositive.setText(title);
        ExtensionsKt.setBounceClickListener(binding.btnPositive, v -> {
            TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfDismiss);
            dialog.dismiss();
            if (listener != null) listener.onClick(dialog);
            return null;
        });
        return instance;
    }

    public interface OnNegativeButtonClickListener {
        void onClick(Dialog dialog);
    }

    /**
     * A null listener is allowed, and setNegativeTitle relies on that to make a button that only
     * dismisses.
     */
    public DialogManager setOnNegativeClickListener(String title, OnNegativeButtonClickListener listener) {
        negativeTitle = title;
        binding.btnNeg.setText(title);
        ExtensionsKt.setBounceClickListener(binding.btnNeg, v -> {
            TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfDismiss);
            dialog.dismiss();
            if (listener != null) listener.onClick(dialog);
            return null;
        });
        return instance;
    }

    public interface OnNeutralClickListener {
        void onClick(Dialog dialog);
    }

    public DialogManager setOnNeutralClickListener(String title, OnNeutralClickListener listener) {
        neutralTitle = title;
        binding.btnNeutral.setText(title);
        ExtensionsKt.setBounceClickListener(binding.btnNeutral, v -> {
            TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfDismiss);
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(dialog);
            }
            return null;
        });
        return instance;
    }

    /**
     * When flag is false, nothing changes, so the neutral button stays hidden unless a title was
     * stored earlier; flag must not be null because unboxing it would throw.
     */
    public DialogManager setOnNeutralClickListener(String title, Boolean flag, OnNeutralClickListener listener) {
        if (flag) {
            neutralTitle = title;
            binding.btnNeutral.setText(title);
            ExtensionsKt.setBounceClickListener(binding.btnNeutral, v -> {
                TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfDismiss);
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog);
                }
                return null;
            });
        }
        return instance;
    }

    /**
     * Replaces any bounce listeners installed by the fluent setters with plain click listeners
     * that report BUTTON_NEGATIVE, BUTTON_POSITIVE or BUTTON_NEUTRAL; visibility still comes from
     * the stored titles.
     */
    public void show(OnClickListener onClickListener) {
        TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfShow);
        dialog.show();
        binding.btnPositive.setVisibility(positiveTitle != null ? View.VISIBLE : View.GONE);
        binding.btnNeg.setVisibility(negativeTitle != null ? View.VISIBLE : View.GONE);
        binding.btnNeutral.setVisibility(neutralTitle != null ? View.VISIBLE : View.GONE);
        binding.edtInput.setVisibility(View.GONE);
        binding.btnNeg.setOnClickListener(v -> {
            TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfDismiss);
            dialog.dismiss();
            if (onClickListener != null) onClickListener.onClick(BUTTON_NEGATIVE);
        });

        binding.btnPositive.setOnClickListener(v -> {
            TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfDismiss);
            dialog.dismiss();
            if (onClickListener != null) onClickListener.onClick(BUTTON_POSITIVE);
        });
        binding.btnNeutral.setOnClickListener(v -> {
            TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfDismiss);
            dialog.dismiss();
            if (onClickListener != null) onClickListener.onClick(BUTTON_NEUTRAL);
        });
    }

    public interface OnClickListener {
        void onClick(int button);
    }

    /**
     * The parameters shadow the stored titles, so positive and negative visibility follow the
     * arguments while the neutral button still follows the stored neutralTitle field; this variant
     * does not store the titles it receives.
     */
    public void show(String title, String msg, String positiveTitle, String negativeTitle, OnClickListener onClickListener) {

        binding.btnPositive.setVisibility(positiveTitle != null ? View.VISIBLE : View.GONE);
        binding.btnNeg.setVisibility(negativeTitle != null ? View.VISIBLE : View.GONE);
        binding.btnNeutral.setVisibility(neutralTitle != null ? View.VISIBLE : View.GONE);
        binding.edtInput.setVisibility(View.GONE);
        binding.btnPositive.setText(positiveTitle);
        binding.btnNeg.setText(negativeTitle);
        // A null title hides the button at the visibility step, and an empty one is hidden here.
        // For example, negativeTitle "" first makes the button visible because it is not null, and
        // this check then sets it back to GONE.
        if (negativeTitle != null && negativeTitle.isEmpty()) {
            binding.btnNeg.setVisibility(View.GONE);
        }
        binding.tvTitle.setText(title);
        binding.tvMsg.setText(msg);

        dialog.show();
        // The neutral button keeps whatever handler it had before; only the negative and positive
        // handlers are replaced.
        binding.btnNeg.setOnClickListener(v -> {
            TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfDismiss);
            dialog.dismiss();
            if (onClickListener != null) onClickListener.onClick(BUTTON_NEGATIVE);
        });

        binding.btnPositive.setOnClickListener(v -> {
            TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfDismiss);
            dialog.dismiss();
            if (onClickListener != null) onClickListener.onClick(BUTTON_POSITIVE);
        });
    }

    /**
     * Shows a fixed two-button prompt at most once at a time; the context given to build must be
     * an Activity because the positive handler casts it.
     */
    public void showSettingsDialog() {
        Log.e("showSettingsDialog", "isGpsDialogShowing: " + isGpsDialogShowing);
        if (isGpsDialogShowing) {
            return;
        }
        isGpsDialogShowing = true;
        dialog.setOnCancelListener(d -> isGpsDialogShowing = false);
        binding.btnPositive.setVisibility(View.VISIBLE);
        binding.btnNeg.setVisibility(View.VISIBLE);
        binding.btnNeutral.setVisibility(View.GONE);
        binding.edtInput.setVisibility(View.GONE);
        binding.tvTitle.setText("GPS Settings");
        binding.tvMsg.setText("GPS is not enabled. Do you want to go to settings?");
        TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfShow);
        dialog.show();
        binding.btnNeg.setOnClickListener(v -> {
            TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfDismiss);
            dialog.dismiss();
            isGpsDialogShowing = false;
        });
        binding.btnPositive.setOnClickListener(v -> {
            TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfDismiss);
            dialog.dismiss();
            isGpsDialogShowing = false;
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            ((Activity) context).startActivityForResult(intent, 1001);
        });

    }

    /**
     * Shows a single-button notice; the argument order is message before title. onClickListener
     * must not be null because the positive handler calls it without a check.
     */
    public void showRestrictedDialog(String msg, String title, String positiveTitle, OnClickListener onClickListener) {

        binding.btnPositive.setVisibility(View.VISIBLE);
        binding.btnNeg.setVisibility(View.GONE);
        binding.btnNeutral.setVisibility(View.GONE);
        binding.edtInput.setVisibility(View.GONE);
        binding.btnPositive.setText(positiveTitle);
        binding.tvTitle.setText(title);
        binding.tvMsg.setText(msg);

        TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfShow);
        dialog.show();
        // Set after show and never reset here, so this object's dialog stays non-cancelable for
        // later show variants unless setCancelable is called.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        binding.btnNeg.setOnClickListener(v -> {
            TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfDismiss);
            dialog.dismiss();
        });
        binding.btnPositive.setOnClickListener(v -> {
            TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfDismiss);
            dialog.dismiss();
            onClickListener.onClick(BUTTON_POSITIVE);
        });
    }

    /**
     * Prefills the input with initInput; an empty trimmed entry shows a toast and leaves the
     * dialog open, otherwise the trimmed text is passed along with BUTTON_POSITIVE.
     */
    public void showSpecialInput(String initInput, String message, OnClickInputListener onClickInputListener) {
        binding.btnPositive.setVisibility(View.VISIBLE);
        binding.btnNeg.setVisibility(View.VISIBLE);
        binding.edtInput.setVisibility(View.VISIBLE);
        binding.btnNeutral.setVisibility(View.GONE);
        binding.tvTitle.setText("Information");
        binding.tvMsg.setText(message);
        binding.edtInput.setText(initInput);
        binding.edtInput.setFocusableInTouchMode(true);
        binding.edtInput.setOnClickListener(null);
        TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfShow);
        dialog.show();
        binding.btnPositive.setOnClickListener(v -> {
            String msg = binding.edtInput.getText().toString().trim();
            if (msg.isEmpty()) {
                Utils.showToast(context, "Please input valid number");
                return;
            }
            TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfDismiss);
            dialog.dismiss();
            if (onClickInputListener != null)
                onClickInputListener.onClick(BUTTON_POSITIVE, msg);
        });

        binding.btnNeg.setOnClickListener(v -> {
            TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfDismiss);
            dialog.dismiss();
        });

    }

    public interface OnClickInputListener {
        void onClick(int button, String input);
    }

    /**
     * Current spinner selection, held in fields so the positive handler reads the latest pick;
     * both persist between calls on the same object.
     */
    String name = "";
    int id = 0;

    /**
     * newList and idList are parallel lists, where position i in one matches position i in the
     * other, so idList must be at least as long as newList. The first entry is preselected, and
     * the positive button sends the selected id as a string.
     */
    public void showSpecialSpinnerInput(ArrayList<String> newList, ArrayList<Integer> idList, String message, OnClickInputListener onClickInputListener) {
        binding.btnPositive.setVisibility(View.VISIBLE);
        binding.btnNeg.setVisibility(View.VISIBLE);
        binding.edtInput.setVisibility(View.GONE);
        binding.spReasonType.getRoot().setVisibility(View.VISIBLE);
        dialog.setOnDismissListener(d -> binding.spReasonType.getRoot().setVisibility(View.GONE));
        binding.btnNeutral.setVisibility(View.GONE);
        binding.tvTitle.setText("Information");
        binding.tvMsg.setText(message);
        // The adapter uses the spinner view's own context; this local variable shadows the field
        // for the rest of the method, including the toast.
        Context context = binding.spReasonType.getRoot().getContext();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.row_spinner, newList);
        binding.spReasonType.autoComTv.setAdapter(adapter);
        binding.spReasonType.autoComTv.setOnItemClickListener((adapterView, view, i, l) -> {
            name = newList.get(i);
            id = idList.get(i);
        });

        // With an empty list nothing is preselected, so name and id keep the values from the
        // previous call on this object.
        if (!newList.isEmpty()) {
            binding.spReasonType.autoComTv.setText(newList.get(0), false);
            name = newList.get(0);
            id = idList.get(0);
        }


        TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfShow);
        dialog.show();
        binding.btnPositive.setOnClickListener(v -> {

            Log.e("DIALOG", "name: " + name);
            Log.e("DIALOG", "id: " + id);
            // The selection is rejected when the id is 0. For example, with names ["A","B"] and
            // ids [0,5], the preselected A (id 0) is refused, and picking B sends "5".
            if (name.isEmpty() || id == 0) {
                Utils.showToast(context, "Please select any option");
                return;
            }
            TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfDismiss);
            dialog.dismiss();
            if (onClickInputListener != null)
                onClickInputListener.onClick(BUTTON_POSITIVE, String.valueOf(id));
        });

        binding.btnNeg.setOnClickListener(v -> {
            TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfDismiss);
            dialog.dismiss();
        });
    }

    /**
     * Set to initInput and updated with each picked date; the positive handler reads the input's
     * text instead.
     */
    String selectedDate = "";

    /**
     * Opens a date picker when the input is tapped; each picked date is reported at once as
     * BUTTON_EDITTEXT, and the positive button reports the field text without validating it.
     */
    public void showWithDateInput(String initInput, String message, int minDate, int maxDate, OnClickInputListener2 onClickInputListener) {
        binding.btnPositive.setVisibility(View.VISIBLE);
        binding.btnNeg.setVisibility(View.VISIBLE);
        binding.edtInput.setVisibility(View.VISIBLE);
        binding.btnNeutral.setVisibility(View.GONE);
        binding.tvTitle.setText("Information");
        binding.tvMsg.setText(message);
        binding.edtInput.setText(initInput);
        // Not focusable in touch mode, so a tap opens the picker rather than the keyboard.
        binding.edtInput.setFocusableInTouchMode(false);
        TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfShow);
        dialog.show();

        selectedDate = initInput;


        // The picker opens on today's date; onDateSet later mutates this same calendar, after the
        // min and max dates have already been fixed.
        final Calendar calendar = Calendar.getInstance();

        DatePickerDialog picker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Formats with Locale.US so the yyyy-MM-dd digits stay ASCII whatever the device
                // locale.
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                selectedDate = sdf.format(calendar.getTime());
                binding.edtInput.setText(selectedDate);
                if (onClickInputListener != null)
                    onClickInputListener.onClick(BUTTON_EDITTEXT, selectedDate, dialog);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        picker.getDatePicker().setMinDate(calendar.getTimeInMillis());

        calendar.add(Calendar.YEAR, 0);
        // The earliest date is the current time plus minDate whole days in milliseconds; for
        // example, minDate 2 adds 2 × 86,400,000 = 172,800,000 ms.
        picker.getDatePicker().setMinDate(calendar.getTimeInMillis() + (long) minDate * 24 * 60 * 60 * 1000);
        // A maxDate of 0 leaves the picker without a maximum.
        if (maxDate != 0) {
            // Takes the third "-"-separated field of SSCalendar.getCurrentDate() as the day of
            // month and adds maxDate. A lenient Calendar rolls overflow into later months, so day
            // 30 plus 5 in a 31-day month becomes the 4th of the next month.
            String currentDate = SSCalendar.getCurrentDate().split("-")[2];

            Calendar c = Calendar.getInstance();
            c.set(Calendar.DATE, Integer.parseInt(currentDate) + maxDate);
            picker.getDatePicker().setMaxDate(c.getTimeInMillis());
        }


        binding.edtInput.setOnClickListener(view -> {
            picker.show();
        });

        // When a listener is given, the dialog is not dismissed here; the listener receives the
        // dialog and must dismiss it itself.
        binding.btnPositive.setOnClickListener(v -> {
            String msg = binding.edtInput.getText().toString().trim();

            TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfDismiss);
            if (onClickInputListener != null)
                onClickInputListener.onClick(BUTTON_POSITIVE, msg, dialog);
            else dialog.dismiss();
        });

        binding.btnNeg.setOnClickListener(v -> {
            TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfDismiss);
            dialog.dismiss();
        });

    }

    /**
     * Does not set the input's text, so it keeps whatever an earlier call on this object left
     * there; empty trimmed input is rejected with a toast.
     */
    public void showSpecialInput(OnClickInputListener onClickInputListener) {
        binding.btnPositive.setVisibility(View.VISIBLE);
        binding.btnNeg.setVisibility(View.VISIBLE);
        binding.edtInput.setVisibility(View.VISIBLE);
        binding.btnNeutral.setVisibility(View.GONE);
        binding.tvTitle.setText("Information");
        binding.tvMsg.setText("Please input valid input below");
        binding.edtInput.setFocusableInTouchMode(true);
        binding.edtInput.setOnClickListener(null);
        TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfShow);
        dialog.show();
        binding.btnPositive.setOnClickListener(v -> {
            String msg = binding.edtInput.getText().toString().trim();
            if (msg.isEmpty()) {
                Utils.showToast(context, "Please input valid number");
                return;
            }
            TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfDismiss);
            dialog.dismiss();
            if (onClickInputListener != null)
                onClickInputListener.onClick(BUTTON_POSITIVE, msg);
        });

        binding.btnNeg.setOnClickListener(v -> {
            TransitionManager.beginDelayedTransition((ViewGroup) instance.binding.getRoot(), instance.mfDismiss);
            dialog.dismiss();
        });

    }

    /**
     * Like OnClickInputListener, but it also receives the dialog so the handler decides when to
     * dismiss it.
     */
    public interface OnClickInputListener2 {
        void onClick(int button, String input, Dialog dialog);
    }

    /**
     * Changes only the label and the stored title that controls visibility; the button keeps
     * whatever click handler it already has.
     */
    public DialogManager setPositiveTitle(String title) {
        positiveTitle = title;
        binding.btnPositive.setText(title);
        return instance;
    }

    // Set the title of the dialog
    public DialogManager setTitle(String title) {
        binding.tvTitle.setText(title);
        return instance;
    }

    // Set the content of the dialog
    public DialogManager setContent(String msg) {
        // msg is wrapped in a paragraph and parsed as HTML, so tags in it are rendered, and
        // characters such as < or & must be escaped to appear literally; compact mode is used from
        // Android N onward and the legacy parser before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvMsg.setText(Html.fromHtml("<p>" + msg + "</p>", Html.FROM_HTML_MODE_COMPACT));
        } else {
            binding.tvMsg.setText(Html.fromHtml("<p>" + msg + "</p>"));
        }
        return instance;
    }

    // Set the negative button title of the dialog and its click listener
    public DialogManager setNegativeTitle(String title) {
        // Passes a null listener, so the button only dismisses the dialog.
        setOnNegativeClickListener(title, null);
        return instance;
    }

    // Set the header color of the dialog
    public DialogManager setHeaderColor(@ColorInt int color) {
        binding.tvTitle.setBackgroundColor(color);
        return instance;
    }

    // Set whether the dialog can be cancelled by the user or not
    public DialogManager setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return instance;
    }

    // Set the neutral button title of the dialog
    public DialogManager setNeutralTitle(String title) {
        neutralTitle = title;
        binding.btnNeutral.setText(title);
        return instance;
    }

    /**
     * Button codes reported to OnClickListener, OnClickInputListener and OnClickInputListener2;
     * BUTTON_EDITTEXT marks a date picked in showWithDateInput.
     */
    public static final int BUTTON_NEGATIVE = 2;
    public static final int BUTTON_POSITIVE = 1;
    public static final int BUTTON_NEUTRAL = 3;
    public static final int BUTTON_EDITTEXT = 4;

    /**
     * Static and independent of any DialogManager object, so the static show and hide methods
     * share this one reference across callers.
     */
    private static ProgressDialog progressDialog;
}
