/*
 * Wraps the inflated activity_spro_login layout and holds typed references to its nineteen named
 * child views plus the FrameLayout root. Callers either use inflate, which inflates the layout and
 * hands the root to bind, or call bind directly on a view tree that is already inflated. bind
 * looks up every id in a fixed order and then either returns a fully populated instance or throws.
 * The constructor is private, so every instance comes from bind, and no field is ever null once an
 * object exists.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norlavex.spro.R;
import com.razzaghimahdi78.dotsloading.linear.LoadingWavy;

/**
 * Binding holding the views of the spro login activity.
 */
public final class ActivitySproLoginBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the view it is given to FrameLayout, so getRoot
   * returns exactly the view that was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView bigCircle;

  @NonNull
  public final MaterialCardView bottomRightCard;

  @NonNull
  public final TextView btnForgetPass;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final ImageView btnQrLogin;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final LoadingWavy loadingWavy;

  @NonNull
  public final TextInputEditText pass;

  @NonNull
  public final TextInputLayout passLayout;

  @NonNull
  public final Spinner serverSpinner;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final CardView topLeftCard;

  @NonNull
  public final CardView topRightCard;

  @NonNull
  public final TextView txtAppVersion;

  @NonNull
  public final TextView txtImeiNumber;

  @NonNull
  public final TextInputEditText userName;

  @NonNull
  public final TextInputLayout userNameLayout;

  /**
   * Called only from bind, after every lookup has succeeded, so it just stores its arguments.
   * Argument order must match the call in bind: adding a view means changing the field, this
   * signature and that call together.
   */
  private ActivitySproLoginBinding(@NonNull FrameLayout rootView, @NonNull CardView bigCircle,
      @NonNull MaterialCardView bottomRightCard, @NonNull TextView btnForgetPass,
      @NonNull MaterialButton btnLogin, @NonNull ImageView btnQrLogin,
      @NonNull ConstraintLayout infoLayout, @NonNull LinearLayout inputLayout,
      @NonNull LoadingWavy loadingWavy, @NonNull TextInputEditText pass,
      @NonNull TextInputLayout passLayout, @NonNull Spinner serverSpinner, @NonNull TextView t1,
      @NonNull TextView t2, @NonNull CardView topLeftCard, @NonNull CardView topRightCard,
      @NonNull TextView txtAppVersion, @NonNull TextView txtImeiNumber,
      @NonNull TextInputEditText userName, @NonNull TextInputLayout userNameLayout) {
    this.rootView = rootView;
    this.bigCircle = bigCircle;
    this.bottomRightCard = bottomRightCard;
    this.btnForgetPass = btnForgetPass;
    this.btnLogin = btnLogin;
    this.btnQrLogin = btnQrLogin;
    this.infoLayout = infoLayout;
    this.inputLayout = inputLayout;
    this.loadingWavy = loadingWavy;
    this.pass = pass;
    this.passLayout = passLayout;
    this.serverSpinner = serverSpinner;
    this.t1 = t1;
    this.t2 = t2;
    this.topLeftCard = topLeftCard;
    this.topRightCard = topRightCard;
    this.txtAppVersion = txtAppVersion;
    this.txtImeiNumber = txtImeiNumber;
    this.userName = userName;
    this.userNameLayout = userNameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, for callers that place the root themselves.
   */
  @NonNull
  public static ActivitySproLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so a given parent only supplies layout
   * parameters. The root is then added by hand when attachToParent is true, which requires parent
   * to be non-null in that case.
   */
  @NonNull
  public static ActivitySproLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_spro_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing view throws only once the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySproLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is assigned before each search, so when a search
    // fails and the block is left, it still names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error path below. The first missing id in this order is the one reported, even if
    // later ones are missing too.
    missingId: {
      id = R.id.bigCircle;
      // findChildViewById searches below rootView and skips the root itself. It returns null
      // rather than throwing when no view has the id.
      CardView bigCircle = ViewBindings.findChildViewById(rootView, id);
      if (bigCircle == null) {
        break missingId;
      }

      id = R.id.bottomRightCard;
      MaterialCardView bottomRightCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightCard == null) {
        break missingId;
      }

      id = R.id.btnForgetPass;
      TextView btnForgetPass = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPass == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnQrLogin;
      ImageView btnQrLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnQrLogin == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.loadingWavy;
      // The result is cast to the declared local type on assignment. A view of another class under
      // this id would therefore fail with a ClassCastException, not with the missing-view message.
      LoadingWavy loadingWavy = ViewBindings.findChildViewById(rootView, id);
      if (loadingWavy == null) {
        break missingId;
      }

      id = R.id.pass;
      TextInputEditText pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.passLayout;
      TextInputLayout passLayout = ViewBindings.findChildViewById(rootView, id);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.serverSpinner;
      Spinner serverSpinner = ViewBindings.findChildViewById(rootView, id);
      if (serverSpinner == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.topLeftCard;
      CardView topLeftCard = ViewBindings.findChildViewById(rootView, id);
      if (topLeftCard == null) {
        break missingId;
      }

      id = R.id.topRightCard;
      CardView topRightCard = ViewBindings.findChildViewById(rootView, id);
      if (topRightCard == null) {
        break missingId;
      }

      id = R.id.txtAppVersion;
      TextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      id = R.id.txtImeiNumber;
      TextView txtImeiNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtImeiNumber == null) {
        break missingId;
      }

      id = R.id.userName;
      TextInputEditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      TextInputLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The root cast assumes the
      // layout's top element is a FrameLayout.
      return new ActivitySproLoginBinding((FrameLayout) rootView, bigCircle, bottomRightCard,
          btnForgetPass, btnLogin, btnQrLogin, infoLayout, inputLayout, loadingWavy, pass,
          passLayout, serverSpinner, t1, t2, topLeftCard, topRightCard, txtAppVersion,
          txtImeiNumber, userName, userNameLayout);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than
    // showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a broken layout at bind time, instead of later when a field would be
    // dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
