/*
 * Binds the views of the fragment_outlet_analitycs layout to typed fields so calling code can use
 * them without its own lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind finds every required child by id, and only if all are found does it call the private
 * constructor. bind can also be called directly on a view already inflated from this layout. Once
 * built, the root and fields never change, so one instance serves that view for its whole life.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.velsator.dms.R;

/**
 * Every field is non-null, because the constructor is only reachable through bind, which returns
 * only after all ten lookups succeed.
 */
public final class FragmentOutletAnalitycsBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the root to that type; getRoot hands out this exact
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final MaterialButton buttonRetry;

  @NonNull
  public final LinearLayout holderSearch;

  @NonNull
  public final LottieAnimationView noDataFound;

  @NonNull
  public final RecyclerView rvAnalytics;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView spinnerDistributor;

  @NonNull
  public final TextView spinnerRoute;

  @NonNull
  public final TextView spinnerSr;

  private FragmentOutletAnalitycsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull ImageButton btnMenu,
      @NonNull MaterialButton buttonRetry, @NonNull LinearLayout holderSearch,
      @NonNull LottieAnimationView noDataFound, @NonNull RecyclerView rvAnalytics,
      @NonNull EditText search, @NonNull TextView spinnerDistributor, @NonNull TextView spinnerRoute,
      @NonNull TextView spinnerSr) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.buttonRetry = buttonRetry;
    this.holderSearch = holderSearch;
    this.noDataFound = noDataFound;
    this.rvAnalytics = rvAnalytics;
    this.search = search;
    this.spinnerDistributor = spinnerDistributor;
    this.spinnerRoute = spinnerRoute;
    this.spinnerSr = spinnerSr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutletAnalitycsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the view comes back detached, so the caller must place
    // getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutletAnalitycsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout's own root rather than parent, which
    // bind needs; parent still supplies layout params. If attachToParent is true while parent is
    // null, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_outlet_analitycs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutletAnalitycsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a failed lookup it still names that view for
    // the error message.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so the code after the
    // block runs only on failure.
    missingId: {
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.buttonRetry;
      MaterialButton buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.holderSearch;
      LinearLayout holderSearch = ViewBindings.findChildViewById(rootView, id);
      if (holderSearch == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      LottieAnimationView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.rvAnalytics;
      RecyclerView rvAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalytics == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.spinnerDistributor;
      TextView spinnerDistributor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistributor == null) {
        break missingId;
      }

      id = R.id.spinnerRoute;
      TextView spinnerRoute = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRoute == null) {
        break missingId;
      }

      id = R.id.spinnerSr;
      TextView spinnerSr = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSr == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root throws
      // ClassCastException even when every child was found.
      return new FragmentOutletAnalitycsBinding((LinearLayout) rootView, btnBack, btnMenu,
          buttonRetry, holderSearch, noDataFound, rvAnalytics, search, spinnerDistributor,
          spinnerRoute, spinnerSr);
    }
    // Lookups run in a fixed order and stop at the first miss, so only one id is reported; if
    // btnMenu is absent, id is still R.id.btnMenu and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
