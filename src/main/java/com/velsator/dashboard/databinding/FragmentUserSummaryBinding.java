/*
 * Gives typed, final references to the twenty-four required views of the fragment_user_summary
 * layout, rooted in a LinearLayout. The inflate overloads create the tree and pass it to bind.
 * bind looks up each id in turn and throws on the first one absent, so an instance always holds
 * every view. The countSr and progSr fields come in six pairs with the same suffixes, and there
 * are two cards, cardViewUserSummary and cardViewUserNotFound. Instances share no state and all
 * fields are final.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.skydoves.androidveil.VeilRecyclerFrameView;
import com.velsator.dashboard.R;

public final class FragmentUserSummaryBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final AppCompatImageView btnMenu;

  @NonNull
  public final MaterialButton btnReport;

  /**
   * Both this card and cardViewUserSummary are required views, so each must exist in the layout
   * even if only one is meant to be visible.
   */
  @NonNull
  public final MaterialCardView cardViewUserNotFound;

  @NonNull
  public final MaterialCardView cardViewUserSummary;

  /**
   * The first of six TextView fields named countSr plus Absent, Active, Inactive, Leave, Present
   * or Total; each has a LinearProgressIndicator field named progSr with the same suffix.
   */
  @NonNull
  public final TextView countSrAbsent;

  @NonNull
  public final TextView countSrActive;

  @NonNull
  public final TextView countSrInactive;

  @NonNull
  public final TextView countSrLeave;

  @NonNull
  public final TextView countSrPresent;

  @NonNull
  public final TextView countSrTotal;

  @NonNull
  public final TextView date;

  /**
   * The first of the six progSr indicators, which are looked up after the six counts and the date
   * label.
   */
  @NonNull
  public final LinearProgressIndicator progSrAbsent;

  @NonNull
  public final LinearProgressIndicator progSrActive;

  @NonNull
  public final LinearProgressIndicator progSrInactive;

  @NonNull
  public final LinearProgressIndicator progSrLeave;

  @NonNull
  public final LinearProgressIndicator progSrPresent;

  @NonNull
  public final LinearProgressIndicator progSrTotal;

  /**
   * Despite its name, this field is a VeilRecyclerFrameView, not a RecyclerView, so RecyclerView
   * methods are not available on it directly.
   */
  @NonNull
  public final VeilRecyclerFrameView recyclerView;

  /**
   * A TextInputEditText from the Material library, required like every other field here.
   */
  @NonNull
  public final TextInputEditText searchBar;

  @NonNull
  public final FrameLayout topAppBar;

  @NonNull
  public final TextView tvUserNotFoundMsg;

  @NonNull
  public final LinearLayout userSummaryData;

  /**
   * Private, so the only way in is through bind, which has already checked each view for null.
   */
  private FragmentUserSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull ImageButton btnClose,
      @NonNull AppCompatImageView btnMenu, @NonNull MaterialButton btnReport,
      @NonNull MaterialCardView cardViewUserNotFound, @NonNull MaterialCardView cardViewUserSummary,
      @NonNull TextView countSrAbsent, @NonNull TextView countSrActive,
      @NonNull TextView countSrInactive, @NonNull TextView countSrLeave,
      @NonNull TextView countSrPresent, @NonNull TextView countSrTotal, @NonNull TextView date,
      @NonNull LinearProgressIndicator progSrAbsent, @NonNull LinearProgressIndicator progSrActive,
      @NonNull LinearProgressIndicator progSrInactive, @NonNull LinearProgressIndicator progSrLeave,
      @NonNull LinearProgressIndicator progSrPresent, @NonNull LinearProgressIndicator progSrTotal,
      @NonNull VeilRecyclerFrameView recyclerView, @NonNull TextInputEditText searchBar,
      @NonNull FrameLayout topAppBar, @NonNull TextView tvUserNotFoundMsg,
      @NonNull LinearLayout userSummaryData) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnMenu = btnMenu;
    this.btnReport = btnReport;
    this.cardViewUserNotFound = cardViewUserNotFound;
    this.cardViewUserSummary = cardViewUserSummary;
    this.countSrAbsent = countSrAbsent;
    this.countSrActive = countSrActive;
    this.countSrInactive = countSrInactive;
    this.countSrLeave = countSrLeave;
    this.countSrPresent = countSrPresent;
    this.countSrTotal = countSrTotal;
    this.date = date;
    this.progSrAbsent = progSrAbsent;
    this.progSrActive = progSrActive;
    this.progSrInactive = progSrInactive;
    this.progSrLeave = progSrLeave;
    this.progSrPresent = progSrPresent;
    this.progSrTotal = progSrTotal;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.topAppBar = topAppBar;
    this.tvUserNotFoundMsg = tvUserNotFoundMsg;
    this.userSummaryData = userSummaryData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are ignored on inflation; the caller
    // supplies them when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only provides layout parameters, and the manual addView
    // below throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_user_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSummaryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it. A layout missing
    // both btnMenu and searchBar reports btnMenu, the earlier id in this order.
    missingId: {
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      AppCompatImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnReport;
      MaterialButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.cardViewUserNotFound;
      MaterialCardView cardViewUserNotFound = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUserNotFound == null) {
        break missingId;
      }

      id = R.id.cardViewUserSummary;
      MaterialCardView cardViewUserSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUserSummary == null) {
        break missingId;
      }

      // The six count labels are checked in alphabetical suffix order, the same order as the
      // constructor parameters.
      id = R.id.countSrAbsent;
      TextView countSrAbsent = ViewBindings.findChildViewById(rootView, id);
      if (countSrAbsent == null) {
        break missingId;
      }

      id = R.id.countSrActive;
      TextView countSrActive = ViewBindings.findChildViewById(rootView, id);
      if (countSrActive == null) {
        break missingId;
      }

      id = R.id.countSrInactive;
      TextView countSrInactive = ViewBindings.findChildViewById(rootView, id);
      if (countSrInactive == null) {
        break missingId;
      }

      id = R.id.countSrLeave;
      TextView countSrLeave = ViewBindings.findChildViewById(rootView, id);
      if (countSrLeave == null) {
        break missingId;
      }

      id = R.id.countSrPresent;
      TextView countSrPresent = ViewBindings.findChildViewById(rootView, id);
      if (countSrPresent == null) {
        break missingId;
      }

      id = R.id.countSrTotal;
      TextView countSrTotal = ViewBindings.findChildViewById(rootView, id);
      if (countSrTotal == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The six progress indicators follow the same suffix order as the counts above.
      id = R.id.progSrAbsent;
      LinearProgressIndicator progSrAbsent = ViewBindings.findChildViewById(rootView, id);
      if (progSrAbsent == null) {
        break missingId;
      }

      id = R.id.progSrActive;
      LinearProgressIndicator progSrActive = ViewBindings.findChildViewById(rootView, id);
      if (progSrActive == null) {
        break missingId;
      }

      id = R.id.progSrInactive;
      LinearProgressIndicator progSrInactive = ViewBindings.findChildViewById(rootView, id);
      if (progSrInactive == null) {
        break missingId;
      }

      id = R.id.progSrLeave;
      LinearProgressIndicator progSrLeave = ViewBindings.findChildViewById(rootView, id);
      if (progSrLeave == null) {
        break missingId;
      }

      id = R.id.progSrPresent;
      LinearProgressIndicator progSrPresent = ViewBindings.findChildViewById(rootView, id);
      if (progSrPresent == null) {
        break missingId;
      }

      id = R.id.progSrTotal;
      LinearProgressIndicator progSrTotal = ViewBindings.findChildViewById(rootView, id);
      if (progSrTotal == null) {
        break missingId;
      }

      // Found by the id recyclerView but held as a VeilRecyclerFrameView.
      id = R.id.recyclerView;
      VeilRecyclerFrameView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      TextInputEditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      FrameLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tvUserNotFoundMsg;
      TextView tvUserNotFoundMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNotFoundMsg == null) {
        break missingId;
      }

      id = R.id.userSummaryData;
      LinearLayout userSummaryData = ViewBindings.findChildViewById(rootView, id);
      if (userSummaryData == null) {
        break missingId;
      }

      // The arguments are positional and many share a type, such as TextView or
      // LinearProgressIndicator, so a swapped pair still compiles but binds the wrong views.
      return new FragmentUserSummaryBinding((LinearLayout) rootView, btnBack, btnClose, btnMenu,
          btnReport, cardViewUserNotFound, cardViewUserSummary, countSrAbsent, countSrActive,
          countSrInactive, countSrLeave, countSrPresent, countSrTotal, date, progSrAbsent,
          progSrActive, progSrInactive, progSrLeave, progSrPresent, progSrTotal, recyclerView,
          searchBar, topAppBar, tvUserNotFoundMsg, userSummaryData);
    }
    // getResourceName rebuilds the full package:type/entry name of the id that failed, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
