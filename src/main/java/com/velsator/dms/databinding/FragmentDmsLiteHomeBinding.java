/*
 * Binds the views of the fragment_dms_lite_home layout to typed, final fields, so callers reach
 * them without their own lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up every required id under that root and throws at the first one that is
 * absent; otherwise it passes every found view, plus the root, to the private constructor. After
 * that the object holds fixed references and never re-reads the tree, so views added or replaced
 * later are not reflected in its fields.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.dms.R;

/**
 * Every field below is non-null by construction, because bind reaches the constructor only after
 * each lookup has returned a view.
 */
public final class FragmentDmsLiteHomeBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, stored as a LinearLayout; bind casts it, so a layout whose root
   * is another class fails with ClassCastException, and only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a LinearLayout despite its name, so only View and LinearLayout methods are
   * available on it.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageButton btnMenu;

  /**
   * The cards mix MaterialCardView and plain CardView, and each field type must match the class
   * used in the layout; the lookup result is cast to the declared type in bind, so a mismatch
   * throws ClassCastException there.
   */
  @NonNull
  public final MaterialCardView cardAccountStatement;

  @NonNull
  public final CardView cardCollection;

  @NonNull
  public final CardView cardCounterSale;

  @NonNull
  public final CardView cardDealerDemand;

  @NonNull
  public final CardView cardDelivery;

  @NonNull
  public final CardView cardDoCreate;

  @NonNull
  public final MaterialCardView cardDueReport;

  @NonNull
  public final CardView cardGRV;

  @NonNull
  public final MaterialCardView cardOcChallan;

  @NonNull
  public final MaterialCardView cardOutletAnalytics;

  @NonNull
  public final MaterialCardView cardPartyLedger;

  @NonNull
  public final CardView cardStock;

  @NonNull
  public final CardView cardWeeklyReport;

  @NonNull
  public final TextView lblReport;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound with no adapter or layout manager; RecyclerView shows no items until the caller sets
   * both.
   */
  @NonNull
  public final RecyclerView rvSrVisitOrders;

  /**
   * Bound with no adapter or selection listener attached by this class.
   */
  @NonNull
  public final Spinner spinnerLanguage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * The tv* and txt* TextViews are separate ids; bind requires both sets, so removing either one
   * from the layout breaks binding.
   */
  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvCounterSale;

  @NonNull
  public final TextView tvDeliver;

  @NonNull
  public final TextView tvGRV;

  @NonNull
  public final TextView tvNonVisited;

  @NonNull
  public final TextView tvOrdered;

  @NonNull
  public final TextView tvOutlets;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvVisited;

  @NonNull
  public final TextView txtCollection;

  @NonNull
  public final TextView txtCounterSale;

  @NonNull
  public final TextView txtDeliver;

  @NonNull
  public final TextView txtDemand;

  @NonNull
  public final TextView txtDoCreate;

  @NonNull
  public final TextView txtGRV;

  @NonNull
  public final TextView txtOCReport;

  @NonNull
  public final TextView txtOutletAnalytics;

  @NonNull
  public final TextView txtPartyLedger;

  @NonNull
  public final TextView txtQuickAccess;

  @NonNull
  public final TextView txtReport;

  @NonNull
  public final TextView txtStock;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that instances come only from bind, which guarantees each argument was found. The
   * argument order must match the call in bind exactly: many parameters share the TextView type,
   * so a swap would still compile but wire the wrong views.
   */
  private FragmentDmsLiteHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull ImageButton btnMenu, @NonNull MaterialCardView cardAccountStatement,
      @NonNull CardView cardCollection, @NonNull CardView cardCounterSale,
      @NonNull CardView cardDealerDemand, @NonNull CardView cardDelivery,
      @NonNull CardView cardDoCreate, @NonNull MaterialCardView cardDueReport,
      @NonNull CardView cardGRV, @NonNull MaterialCardView cardOcChallan,
      @NonNull MaterialCardView cardOutletAnalytics, @NonNull MaterialCardView cardPartyLedger,
      @NonNull CardView cardStock, @NonNull CardView cardWeeklyReport, @NonNull TextView lblReport,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvSrVisitOrders,
      @NonNull Spinner spinnerLanguage, @NonNull TextView textView, @NonNull LinearLayout toolbar,
      @NonNull TextView tvCollection, @NonNull TextView tvCounterSale, @NonNull TextView tvDeliver,
      @NonNull TextView tvGRV, @NonNull TextView tvNonVisited, @NonNull TextView tvOrdered,
      @NonNull TextView tvOutlets, @NonNull TextView tvStock, @NonNull TextView tvVisited,
      @NonNull TextView txtCollection, @NonNull TextView txtCounterSale, @NonNull TextView txtDeliver,
      @NonNull TextView txtDemand, @NonNull TextView txtDoCreate, @NonNull TextView txtGRV,
      @NonNull TextView txtOCReport, @NonNull TextView txtOutletAnalytics,
      @NonNull TextView txtPartyLedger, @NonNull TextView txtQuickAccess, @NonNull TextView txtReport,
      @NonNull TextView txtStock, @NonNull TextView txtTitle) {
    // Plain reference copies; no listener, adapter, text or visibility is set, so each view keeps
    // whatever state the inflated layout gave it.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.cardAccountStatement = cardAccountStatement;
    this.cardCollection = cardCollection;
    this.cardCounterSale = cardCounterSale;
    this.cardDealerDemand = cardDealerDemand;
    this.cardDelivery = cardDelivery;
    this.cardDoCreate = cardDoCreate;
    this.cardDueReport = cardDueReport;
    this.cardGRV = cardGRV;
    this.cardOcChallan = cardOcChallan;
    this.cardOutletAnalytics = cardOutletAnalytics;
    this.cardPartyLedger = cardPartyLedger;
    this.cardStock = cardStock;
    this.cardWeeklyReport = cardWeeklyReport;
    this.lblReport = lblReport;
    this.progressBar = progressBar;
    this.rvSrVisitOrders = rvSrVisitOrders;
    this.spinnerLanguage = spinnerLanguage;
    this.textView = textView;
    this.toolbar = toolbar;
    this.tvCollection = tvCollection;
    this.tvCounterSale = tvCounterSale;
    this.tvDeliver = tvDeliver;
    this.tvGRV = tvGRV;
    this.tvNonVisited = tvNonVisited;
    this.tvOrdered = tvOrdered;
    this.tvOutlets = tvOutlets;
    this.tvStock = tvStock;
    this.tvVisited = tvVisited;
    this.txtCollection = txtCollection;
    this.txtCounterSale = txtCounterSale;
    this.txtDeliver = txtDeliver;
    this.txtDemand = txtDemand;
    this.txtDoCreate = txtDoCreate;
    this.txtGRV = txtGRV;
    this.txtOCReport = txtOCReport;
    this.txtOutletAnalytics = txtOutletAnalytics;
    this.txtPartyLedger = txtPartyLedger;
    this.txtQuickAccess = txtQuickAccess;
    this.txtReport = txtReport;
    this.txtStock = txtStock;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the same instance that was passed to bind, so repeated calls always give one object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has nothing to resolve the root's layout_
   * attributes against and drops them; use the three-argument form when they matter.
   */
  @NonNull
  public static FragmentDmsLiteHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters even when attachToParent is false; when attachToParent is
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentDmsLiteHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; with true, bind would receive parent and the LinearLayout cast would not apply to
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_dms_lite_home, parent, false);
    if (attachToParent) {
      // The view joins parent before bind runs, so if bind then throws, the view stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout with all the listed ids beneath it,
   * including one inflated elsewhere. Each id is searched among the root's descendants through
   * ViewBindings.findChildViewById, so an id carried only by rootView itself does not count.
   */
  @NonNull
  public static FragmentDmsLiteHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that failed.
    // For example, if btnBack and btnMenu are found but card_account_statement is not, id equals
    // R.id.card_account_statement on exit.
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

      // Resource ids here mix snake_case and camelCase; the Java field name is fixed, but the R.id
      // name must match the layout's id exactly.
      id = R.id.card_account_statement;
      MaterialCardView cardAccountStatement = ViewBindings.findChildViewById(rootView, id);
      if (cardAccountStatement == null) {
        break missingId;
      }

      id = R.id.cardCollection;
      CardView cardCollection = ViewBindings.findChildViewById(rootView, id);
      if (cardCollection == null) {
        break missingId;
      }

      id = R.id.cardCounterSale;
      CardView cardCounterSale = ViewBindings.findChildViewById(rootView, id);
      if (cardCounterSale == null) {
        break missingId;
      }

      id = R.id.cardDealerDemand;
      CardView cardDealerDemand = ViewBindings.findChildViewById(rootView, id);
      if (cardDealerDemand == null) {
        break missingId;
      }

      id = R.id.cardDelivery;
      CardView cardDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cardDelivery == null) {
        break missingId;
      }

      id = R.id.cardDoCreate;
      CardView cardDoCreate = ViewBindings.findChildViewById(rootView, id);
      if (cardDoCreate == null) {
        break missingId;
      }

      id = R.id.cardDueReport;
      MaterialCardView cardDueReport = ViewBindings.findChildViewById(rootView, id);
      if (cardDueReport == null) {
        break missingId;
      }

      id = R.id.cardGRV;
      CardView cardGRV = ViewBindings.findChildViewById(rootView, id);
      if (cardGRV == null) {
        break missingId;
      }

      id = R.id.card_oc_challan;
      MaterialCardView cardOcChallan = ViewBindings.findChildViewById(rootView, id);
      if (cardOcChallan == null) {
        break missingId;
      }

      id = R.id.card_outlet_analytics;
      MaterialCardView cardOutletAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (cardOutletAnalytics == null) {
        break missingId;
      }

      id = R.id.card_party_ledger;
      MaterialCardView cardPartyLedger = ViewBindings.findChildViewById(rootView, id);
      if (cardPartyLedger == null) {
        break missingId;
      }

      id = R.id.cardStock;
      CardView cardStock = ViewBindings.findChildViewById(rootView, id);
      if (cardStock == null) {
        break missingId;
      }

      id = R.id.cardWeeklyReport;
      CardView cardWeeklyReport = ViewBindings.findChildViewById(rootView, id);
      if (cardWeeklyReport == null) {
        break missingId;
      }

      id = R.id.lblReport;
      TextView lblReport = ViewBindings.findChildViewById(rootView, id);
      if (lblReport == null) {
        break missingId;
      }

      // Visibility does not affect the lookup, so a hidden progress bar still binds; removing it
      // from the layout makes bind throw.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvSrVisitOrders;
      RecyclerView rvSrVisitOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvSrVisitOrders == null) {
        break missingId;
      }

      id = R.id.spinnerLanguage;
      Spinner spinnerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguage == null) {
        break missingId;
      }

      // The lookup returns the first descendant carrying this id, so a nested layout that reuses
      // the same id can be bound in place of the intended view.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCollection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tvCounterSale;
      TextView tvCounterSale = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterSale == null) {
        break missingId;
      }

      id = R.id.tvDeliver;
      TextView tvDeliver = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliver == null) {
        break missingId;
      }

      id = R.id.tvGRV;
      TextView tvGRV = ViewBindings.findChildViewById(rootView, id);
      if (tvGRV == null) {
        break missingId;
      }

      id = R.id.tvNonVisited;
      TextView tvNonVisited = ViewBindings.findChildViewById(rootView, id);
      if (tvNonVisited == null) {
        break missingId;
      }

      id = R.id.tvOrdered;
      TextView tvOrdered = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdered == null) {
        break missingId;
      }

      id = R.id.tvOutlets;
      TextView tvOutlets = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlets == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tvVisited;
      TextView tvVisited = ViewBindings.findChildViewById(rootView, id);
      if (tvVisited == null) {
        break missingId;
      }

      id = R.id.txtCollection;
      TextView txtCollection = ViewBindings.findChildViewById(rootView, id);
      if (txtCollection == null) {
        break missingId;
      }

      id = R.id.txtCounterSale;
      TextView txtCounterSale = ViewBindings.findChildViewById(rootView, id);
      if (txtCounterSale == null) {
        break missingId;
      }

      id = R.id.txtDeliver;
      TextView txtDeliver = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliver == null) {
        break missingId;
      }

      id = R.id.txtDemand;
      TextView txtDemand = ViewBindings.findChildViewById(rootView, id);
      if (txtDemand == null) {
        break missingId;
      }

      id = R.id.txtDoCreate;
      TextView txtDoCreate = ViewBindings.findChildViewById(rootView, id);
      if (txtDoCreate == null) {
        break missingId;
      }

      id = R.id.txtGRV;
      TextView txtGRV = ViewBindings.findChildViewById(rootView, id);
      if (txtGRV == null) {
        break missingId;
      }

      id = R.id.txtOCReport;
      TextView txtOCReport = ViewBindings.findChildViewById(rootView, id);
      if (txtOCReport == null) {
        break missingId;
      }

      id = R.id.txtOutletAnalytics;
      TextView txtOutletAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (txtOutletAnalytics == null) {
        break missingId;
      }

      id = R.id.txtPartyLedger;
      TextView txtPartyLedger = ViewBindings.findChildViewById(rootView, id);
      if (txtPartyLedger == null) {
        break missingId;
      }

      id = R.id.txtQuickAccess;
      TextView txtQuickAccess = ViewBindings.findChildViewById(rootView, id);
      if (txtQuickAccess == null) {
        break missingId;
      }

      id = R.id.txtReport;
      TextView txtReport = ViewBindings.findChildViewById(rootView, id);
      if (txtReport == null) {
        break missingId;
      }

      id = R.id.txtStock;
      TextView txtStock = ViewBindings.findChildViewById(rootView, id);
      if (txtStock == null) {
        break missingId;
      }

      // Checked last, so it is reported missing only when all the other views were found.
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when no break fired. The root cast happens here, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      return new FragmentDmsLiteHomeBinding((LinearLayout) rootView, btnBack, btnMenu,
          cardAccountStatement, cardCollection, cardCounterSale, cardDealerDemand, cardDelivery,
          cardDoCreate, cardDueReport, cardGRV, cardOcChallan, cardOutletAnalytics, cardPartyLedger,
          cardStock, cardWeeklyReport, lblReport, progressBar, rvSrVisitOrders, spinnerLanguage,
          textView, toolbar, tvCollection, tvCounterSale, tvDeliver, tvGRV, tvNonVisited, tvOrdered,
          tvOutlets, tvStock, tvVisited, txtCollection, txtCounterSale, txtDeliver, txtDemand,
          txtDoCreate, txtGRV, txtOCReport, txtOutletAnalytics, txtPartyLedger, txtQuickAccess,
          txtReport, txtStock, txtTitle);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message, which is more useful than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; if several are absent, adding one back may only
    // reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
