/*
 * Binds the activity_attendance layout. Its ConstraintLayout root holds an attendance card with
 * attendance and camera images, a profile image and ring, mobile and server time labels with their
 * values, location text, a countdown, a retry text and a frame for a capture fragment. inflate
 * only creates the tree and delegates to bind. bind checks sixteen child ids in a fixed order and
 * stops at the first missing one with a NullPointerException naming it. The root itself is also
 * exposed as rootLayout.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class ActivityAttendanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attendanceImage;

  @NonNull
  public final ImageView cameraIcon;

  /**
   * bind checks only that this FrameLayout exists, not what it contains.
   */
  @NonNull
  public final FrameLayout captureFragmentContainer;

  @NonNull
  public final CardView cardAttendance;

  @NonNull
  public final TextView countdownTextView;

  @NonNull
  public final TextView locationInfo;

  @NonNull
  public final TextView locationInfoValue;

  @NonNull
  public final TextView mobileTime;

  @NonNull
  public final TextView mobileTimeValue;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final ImageView profileImage;

  /**
   * Typed as a plain View, so callers get only View methods on the ring without a cast.
   */
  @NonNull
  public final View profileRing;

  /**
   * The same object as rootView and getRoot(). It is the layout root itself, not a child found by
   * id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView serverTime;

  @NonNull
  public final TextView serverTimeValue;

  @NonNull
  public final TextView titleAttendance;

  @NonNull
  public final TextView tvRetry;

  private ActivityAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attendanceImage, @NonNull ImageView cameraIcon,
      @NonNull FrameLayout captureFragmentContainer, @NonNull CardView cardAttendance,
      @NonNull TextView countdownTextView, @NonNull TextView locationInfo,
      @NonNull TextView locationInfoValue, @NonNull TextView mobileTime,
      @NonNull TextView mobileTimeValue, @NonNull ConstraintLayout profileContainer,
      @NonNull ImageView profileImage, @NonNull View profileRing,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView serverTime,
      @NonNull TextView serverTimeValue, @NonNull TextView titleAttendance,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.attendanceImage = attendanceImage;
    this.cameraIcon = cameraIcon;
    this.captureFragmentContainer = captureFragmentContainer;
    this.cardAttendance = cardAttendance;
    this.countdownTextView = countdownTextView;
    this.locationInfo = locationInfo;
    this.locationInfoValue = locationInfoValue;
    this.mobileTime = mobileTime;
    this.mobileTimeValue = mobileTimeValue;
    this.profileContainer = profileContainer;
    this.profileImage = profileImage;
    this.profileRing = profileRing;
    this.rootLayout = rootLayout;
    this.serverTime = serverTime;
    this.serverTimeValue = serverTimeValue;
    this.titleAttendance = titleAttendance;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; with attachToParent true it is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the declared order, so when several views are missing the exception names only
   * the earliest. For example, if both mobileTime and tvRetry are absent, only mobileTime is
   * reported.
   */
  @NonNull
  public static ActivityAttendanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every break leaves this labeled block, skips the constructor and falls through to the
    // exception, with id still set to the lookup that returned null.
    missingId: {
      id = R.id.attendanceImage;
      ImageView attendanceImage = ViewBindings.findChildViewById(rootView, id);
      if (attendanceImage == null) {
        break missingId;
      }

      id = R.id.cameraIcon;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.captureFragmentContainer;
      FrameLayout captureFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (captureFragmentContainer == null) {
        break missingId;
      }

      id = R.id.cardAttendance;
      CardView cardAttendance = ViewBindings.findChildViewById(rootView, id);
      if (cardAttendance == null) {
        break missingId;
      }

      id = R.id.countdownTextView;
      TextView countdownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextView == null) {
        break missingId;
      }

      id = R.id.locationInfo;
      TextView locationInfo = ViewBindings.findChildViewById(rootView, id);
      if (locationInfo == null) {
        break missingId;
      }

      id = R.id.locationInfoValue;
      TextView locationInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoValue == null) {
        break missingId;
      }

      id = R.id.mobileTime;
      TextView mobileTime = ViewBindings.findChildViewById(rootView, id);
      if (mobileTime == null) {
        break missingId;
      }

      id = R.id.mobileTimeValue;
      TextView mobileTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (mobileTimeValue == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      ConstraintLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileRing;
      View profileRing = ViewBindings.findChildViewById(rootView, id);
      if (profileRing == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing. It is taken by cast, so a root that is not
      // a ConstraintLayout throws ClassCastException before the remaining four checks run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.serverTime;
      TextView serverTime = ViewBindings.findChildViewById(rootView, id);
      if (serverTime == null) {
        break missingId;
      }

      id = R.id.serverTimeValue;
      TextView serverTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (serverTimeValue == null) {
        break missingId;
      }

      id = R.id.titleAttendance;
      TextView titleAttendance = ViewBindings.findChildViewById(rootView, id);
      if (titleAttendance == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rootLayout, so both fields refer to
      // the same view.
      return new ActivityAttendanceBinding((ConstraintLayout) rootView, attendanceImage, cameraIcon,
          captureFragmentContainer, cardAttendance, countdownTextView, locationInfo,
          locationInfoValue, mobileTime, mobileTimeValue, profileContainer, profileImage,
          profileRing, rootLayout, serverTime, serverTimeValue, titleAttendance, tvRetry);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message reads
    // as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
