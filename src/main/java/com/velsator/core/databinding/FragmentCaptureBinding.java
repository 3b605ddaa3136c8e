/*
 * Binds the fragment_capture layout of the camera dialog: the preview, the face guide overlay, the
 * top and bottom button bars, the photo strip, the watermark (an included layout_watermark) and
 * the loading cover. bind requires every view and fails naming the first one that is missing.
 */
package com.velsator.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.velsator.core.R;
import com.velsator.core.ui.camera.FaceGuideOverlay;

/**
 * Exposes each child of the capture layout as a public final field: sixteen views plus one nested
 * watermark binding. All are filled only through bind, which checks every one, so no field is ever
 * null once an instance exists.
 */
public final class FragmentCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blinkIndicator;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final Button btnBack;

  /**
   * btnCapture is typed as ImageView, unlike the btn fields typed as Button, so only ImageView
   * methods apply to it.
   */
  @NonNull
  public final ImageView btnCapture;

  @NonNull
  public final Button btnClearAll;

  @NonNull
  public final Button btnFlipCamera;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final FaceGuideOverlay faceGuideOverlay;

  /**
   * This field is a binding, not a view. Its own fields reach the included watermark layout's
   * children.
   */
  @NonNull
  public final LayoutWatermarkBinding holderWaterMark;

  /**
   * Typed as Button despite the iv prefix.
   */
  @NonNull
  public final Button ivShare;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final RecyclerView photoListRv;

  @NonNull
  public final MaterialSwitch switchCameraSound;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvBlinkCount;

  @NonNull
  public final TextView tvFaceStatus;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * bind passes every argument by position. Several share a type: five Buttons, three
   * LinearLayouts and two TextViews. Swapping two same-typed arguments would still compile but
   * wire the wrong views, so the parameter list and the call in bind must change together.
   */
  private FragmentCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blinkIndicator,
      @NonNull LinearLayout bottomBar,
      @NonNull Button btnBack,
      @NonNull ImageView btnCapture,
      @NonNull Button btnClearAll,
      @NonNull Button btnFlipCamera,
      @NonNull Button btnSave,
      @NonNull FaceGuideOverlay faceGuideOverlay,
      @NonNull LayoutWatermarkBinding holderWaterMark,
      @NonNull Button ivShare,
      @NonNull FrameLayout loadingLayout,
      @NonNull RecyclerView photoListRv,
      @NonNull MaterialSwitch switchCameraSound,
      @NonNull LinearLayout topBar,
      @NonNull TextView tvBlinkCount,
      @NonNull TextView tvFaceStatus,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.blinkIndicator = blinkIndicator;
    this.bottomBar = bottomBar;
    this.btnBack = btnBack;
    this.btnCapture = btnCapture;
    this.btnClearAll = btnClearAll;
    this.btnFlipCamera = btnFlipCamera;
    this.btnSave = btnSave;
    this.faceGuideOverlay = faceGuideOverlay;
    this.holderWaterMark = holderWaterMark;
    this.ivShare = ivShare;
    this.loadingLayout = loadingLayout;
    this.photoListRv = photoListRv;
    this.switchCameraSound = switchCameraSound;
    this.topBar = topBar;
    this.tvBlinkCount = tvBlinkCount;
    this.tvFaceStatus = tvFaceStatus;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container, and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's own ConstraintLayout and bind never sees
    // the parent. A true attachToParent with a null parent fails with NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureBinding bind(@NonNull View rootView) {
    // The first id whose view is missing is kept in id for the error message.
    int id;
    // Lookups run in field order and stop at the first null, so the error names only the earliest
    // missing view. For example, with bottomBar and topBar both absent, the message reports
    // bottomBar.
    missingId: {
      id = R.id.blinkIndicator;
      LinearLayout blinkIndicator = ViewBindings.findChildViewById(rootView, id);
      if (blinkIndicator == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCapture;
      ImageView btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btnClearAll;
      Button btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.btnFlipCamera;
      Button btnFlipCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipCamera == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.faceGuideOverlay;
      FaceGuideOverlay faceGuideOverlay = ViewBindings.findChildViewById(rootView, id);
      if (faceGuideOverlay == null) {
        break missingId;
      }

      // The include is found by its tag's id as a plain View and null-checked like the others. It
      // is then wrapped by LayoutWatermarkBinding.bind before the remaining lookups continue, so a
      // missing include stops the search before ivShare and later views are checked.
      id = R.id.holderWaterMark;
      View holderWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (holderWaterMark == null) {
        break missingId;
      }
      LayoutWatermarkBinding binding_holderWaterMark = LayoutWatermarkBinding.bind(holderWaterMark);

      id = R.id.ivShare;
      Button ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.photoListRv;
      RecyclerView photoListRv = ViewBindings.findChildViewById(rootView, id);
      if (photoListRv == null) {
        break missingId;
      }

      id = R.id.switchCameraSound;
      MaterialSwitch switchCameraSound = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraSound == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvBlinkCount;
      TextView tvBlinkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBlinkCount == null) {
        break missingId;
      }

      id = R.id.tvFaceStatus;
      TextView tvFaceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceStatus == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // even after every child was found.
      return new FragmentCaptureBinding((ConstraintLayout) rootView, blinkIndicator, bottomBar, btnBack, btnCapture, btnClearAll, btnFlipCamera, btnSave, faceGuideOverlay, binding_holderWaterMark, ivShare, loadingLayout, photoListRv, switchCameraSound, topBar, tvBlinkCount, tvFaceStatus, viewFinder);
    }
    // Each step sets id before its lookup, so id holds the failing id here. getResourceName turns
    // it into the package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so a caller catching only other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
