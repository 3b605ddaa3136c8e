/*
 * Binds the activity_structure_menu layout to typed references for its root RelativeLayout and 58
 * child views that carry ids. Callers either call inflate, which inflates the layout, optionally
 * attaches it to a parent and hands the root to bind, or call bind on an already inflated root.
 * bind looks up every child by id in a fixed order and stops at the first one that cannot be
 * found, throwing with that id's resource name. When all lookups succeed it passes every view to
 * the private constructor, so each field of a returned instance is set once and is non-null for
 * the instance's lifetime.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Implements ViewBinding, so generic code can reach the layout's root through getRoot without
 * knowing the concrete field set; instances can only come from bind, since the constructor is
 * private.
 */
public final class ActivityStructureMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed RelativeLayout because bind casts the
   * passed root to that type before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed ConstraintLayout even though its name says LinearLayout; the field name is taken from
   * the id R.id.LinearLayout3 and the declared type is what bind casts the found view to.
   */
  @NonNull
  public final ConstraintLayout LinearLayout3;

  @NonNull
  public final ConstraintLayout LinearLayoutOrderStatus;

  @NonNull
  public final ConstraintLayout LinearLayoutpo;

  /**
   * A LinearLayout container bound to R.id.adView; nothing in this class puts content into it.
   */
  @NonNull
  public final LinearLayout adView;

  /**
   * button31, button41, button42, buttonOrderReport and buttonpo are TextViews, not Buttons, so
   * any click handling is set on TextView references.
   */
  @NonNull
  public final TextView button31;

  @NonNull
  public final TextView button41;

  @NonNull
  public final TextView button42;

  @NonNull
  public final TextView buttonOrderReport;

  @NonNull
  public final TextView buttonpo;

  /**
   * Bound to R.id.carBottome; the spelling must stay in step with the id in the layout, because
   * bind looks it up by exactly that name.
   */
  @NonNull
  public final CardView carBottome;

  @NonNull
  public final CardView cardCheckout;

  @NonNull
  public final CardView cardCollection;

  @NonNull
  public final CardView cardDueStatement;

  /**
   * Unlike the other card fields, which are CardViews, this one is a ConstraintLayout; changing
   * its type in the layout without changing it here makes bind fail with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cardLast5Npro;

  @NonNull
  public final CardView cardLastFiveNproHistory;

  @NonNull
  public final CardView cardLastFiveOrder;

  @NonNull
  public final CardView cardMap;

  @NonNull
  public final CardView cardOrderReport;

  @NonNull
  public final CardView cardPOCopy;

  @NonNull
  public final CardView cardReturn;

  @NonNull
  public final CardView cardSales;

  @NonNull
  public final CardView cardStockCollect;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ConstraintLayout lay1;

  /**
   * The only ScrollView in the binding, bound to R.id.lyOutletInfo.
   */
  @NonNull
  public final ScrollView lyOutletInfo;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView textView4;

  /**
   * The textView fields come from underscored ids that are turned into camelCase names, for
   * example R.id.textView_available_balance becomes textViewAvailableBalance; the matching tv
   * fields such as tvAvailableBalance are separate views with their own ids.
   */
  @NonNull
  public final TextView textViewAvailableBalance;

  @NonNull
  public final TextView textViewChanel;

  @NonNull
  public final TextView textViewCreditLimit;

  @NonNull
  public final TextView textViewHaveFridge;

  @NonNull
  public final TextView textViewOutId;

  @NonNull
  public final TextView textViewOutName;

  @NonNull
  public final TextView textViewOutStanding;

  @NonNull
  public final TextView textViewOverdue;

  @NonNull
  public final TextView textViewOwnerMobile;

  @NonNull
  public final TextView textViewPaymentType;

  @NonNull
  public final TextView textViewSubChanel;

  /**
   * Bound to R.id.textView_vat_trn, which is a different view from tvVatTRN bound to
   * R.id.tvVatTRN; the two names differ only in case and prefix.
   */
  @NonNull
  public final TextView textViewVatTrn;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvChanel;

  @NonNull
  public final TextView tvCreditLimit;

  @NonNull
  public final TextView tvHaveFridge;

  @NonNull
  public final TextView tvLastFiveNproHistory;

  @NonNull
  public final TextView tvLastFiveOrder;

  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOutletId;

  @NonNull
  public final TextView tvOutletName;

  @NonNull
  public final TextView tvOutstanding;

  @NonNull
  public final TextView tvOverDue;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvOwnerMobile;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvSubChanel;

  @NonNull
  public final TextView tvVatTRN;

  /**
   * Takes all 58 child views plus the root in the same order as the fields; many parameters share
   * the type TextView or CardView, so swapping two arguments in the call from bind would still
   * compile but would bind the wrong views.
   */
  private ActivityStructureMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout LinearLayout3, @NonNull ConstraintLayout LinearLayoutOrderStatus,
      @NonNull ConstraintLayout LinearLayoutpo, @NonNull LinearLayout adView,
      @NonNull TextView button31, @NonNull TextView button41, @NonNull TextView button42,
      @NonNull TextView buttonOrderReport, @NonNull TextView buttonpo, @NonNull CardView carBottome,
      @NonNull CardView cardCheckout, @NonNull CardView cardCollection,
      @NonNull CardView cardDueStatement, @NonNull ConstraintLayout cardLast5Npro,
      @NonNull CardView cardLastFiveNproHistory, @NonNull CardView cardLastFiveOrder,
      @NonNull CardView cardMap, @NonNull CardView cardOrderReport, @NonNull CardView cardPOCopy,
      @NonNull CardView cardReturn, @NonNull CardView cardSales, @NonNull CardView cardStockCollect,
      @NonNull ImageView ivOrder, @NonNull ConstraintLayout lay1, @NonNull ScrollView lyOutletInfo,
      @NonNull LinearLayout rightLayout, @NonNull TextView textView4,
      @NonNull TextView textViewAvailableBalance, @NonNull TextView textViewChanel,
      @NonNull TextView textViewCreditLimit, @NonNull TextView textViewHaveFridge,
      @NonNull TextView textViewOutId, @NonNull TextView textViewOutName,
      @NonNull TextView textViewOutStanding, @NonNull TextView textViewOverdue,
      @NonNull TextView textViewOwnerMobile, @NonNull TextView textViewPaymentType,
      @NonNull TextView textViewSubChanel, @NonNull TextView textViewVatTrn,
      @NonNull TextView tvAvailableBalance, @NonNull TextView tvChanel,
      @NonNull TextView tvCreditLimit, @NonNull TextView tvHaveFridge,
      @NonNull TextView tvLastFiveNproHistory, @NonNull TextView tvLastFiveOrder,
      @NonNull TextView tvMap, @NonNull TextView tvOrder, @NonNull TextView tvOutletId,
      @NonNull TextView tvOutletName, @NonNull TextView tvOutstanding,
      @NonNull TextView tvOverDue, @NonNull TextView tvOwner, @NonNull TextView tvOwnerMobile,
      @NonNull TextView tvPaymentType, @NonNull TextView tvPrint, @NonNull TextView tvStock,
      @NonNull TextView tvSubChanel, @NonNull TextView tvVatTRN) {
    // Plain assignments with no checks; non-null values are guaranteed only because bind returns
    // early through the missingId path whenever a lookup yields null.
    this.rootView = rootView;
    this.LinearLayout3 = LinearLayout3;
    this.LinearLayoutOrderStatus = LinearLayoutOrderStatus;
    this.LinearLayoutpo = LinearLayoutpo;
    this.adView = adView;
    this.button31 = button31;
    this.button41 = button41;
    this.button42 = button42;
    this.buttonOrderReport = buttonOrderReport;
    this.buttonpo = buttonpo;
    this.carBottome = carBottome;
    this.cardCheckout = cardCheckout;
    this.cardCollection = cardCollection;
    this.cardDueStatement = cardDueStatement;
    this.cardLast5Npro = cardLast5Npro;
    this.cardLastFiveNproHistory = cardLastFiveNproHistory;
    this.cardLastFiveOrder = cardLastFiveOrder;
    this.cardMap = cardMap;
    this.cardOrderReport = cardOrderReport;
    this.cardPOCopy = cardPOCopy;
    this.cardReturn = cardReturn;
    this.cardSales = cardSales;
    this.cardStockCollect = cardStockCollect;
    this.ivOrder = ivOrder;
    this.lay1 = lay1;
    this.lyOutletInfo = lyOutletInfo;
    this.rightLayout = rightLayout;
    this.textView4 = textView4;
    this.textViewAvailableBalance = textViewAvailableBalance;
    this.textViewChanel = textViewChanel;
    this.textViewCreditLimit = textViewCreditLimit;
    this.textViewHaveFridge = textViewHaveFridge;
    this.textViewOutId = textViewOutId;
    this.textViewOutName = textViewOutName;
    this.textViewOutStanding = textViewOutStanding;
    this.textViewOverdue = textViewOverdue;
    this.textViewOwnerMobile = textViewOwnerMobile;
    this.textViewPaymentType = textViewPaymentType;
    this.textViewSubChanel = textViewSubChanel;
    this.textViewVatTrn = textViewVatTrn;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvChanel = tvChanel;
    this.tvCreditLimit = tvCreditLimit;
    this.tvHaveFridge = tvHaveFridge;
    this.tvLastFiveNproHistory = tvLastFiveNproHistory;
    this.tvLastFiveOrder = tvLastFiveOrder;
    this.tvMap = tvMap;
    this.tvOrder = tvOrder;
    this.tvOutletId = tvOutletId;
    this.tvOutletName = tvOutletName;
    this.tvOutstanding = tvOutstanding;
    this.tvOverDue = tvOverDue;
    this.tvOwner = tvOwner;
    this.tvOwnerMobile = tvOwnerMobile;
    this.tvPaymentType = tvPaymentType;
    this.tvPrint = tvPrint;
    this.tvStock = tvStock;
    this.tvSubChanel = tvSubChanel;
    this.tvVatTRN = tvVatTRN;
  }

  /**
   * Returns the same RelativeLayout instance on every call; it is the view that inflate attaches,
   * or the view that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root has no parent and
   * no parent-derived layout params until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityStructureMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, otherwise the addView
   * call below throws a NullPointerException after inflation has already run.
   */
  @NonNull
  public static ActivityStructureMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, so a non-null parent only supplies layout params
    // here and attaching is done separately below, after which bind sees the same root either way.
    View root = inflater.inflate(R.layout.activity_structure_menu, parent, false);
    // Attaches only on request; with attachToParent false the root keeps the parent's layout
    // params but stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The result depends entirely on bind, so a layout that lacks any required id fails here even
    // though inflation succeeded.
    return bind(root);
  }

  /**
   * Accepts any View but needs it to be a RelativeLayout containing every id listed below; the
   * cast to RelativeLayout only happens after all 58 lookups succeed, so a missing id is reported
   * before a wrong root type.
   */
  @NonNull
  public static ActivityStructureMenuBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; because each step assigns it before searching, after
    // a break it still names the view that was not found.
    int id;
    // Labeled block used as an early exit: any failed lookup breaks out to the error code after
    // the block, while full success returns from inside it.
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants and returns null when no
      // view has the id; the generic return is cast to the variable's type, so a view of another
      // class raises ClassCastException instead of breaking to the error path.
      id = R.id.LinearLayout3;
      ConstraintLayout LinearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout3 == null) {
        break missingId;
      }

      id = R.id.LinearLayoutOrderStatus;
      ConstraintLayout LinearLayoutOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutOrderStatus == null) {
        break missingId;
      }

      id = R.id.LinearLayoutpo;
      ConstraintLayout LinearLayoutpo = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutpo == null) {
        break missingId;
      }

      id = R.id.adView;
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.button31;
      TextView button31 = ViewBindings.findChildViewById(rootView, id);
      if (button31 == null) {
        break missingId;
      }

      id = R.id.button41;
      TextView button41 = ViewBindings.findChildViewById(rootView, id);
      if (button41 == null) {
        break missingId;
      }

      id = R.id.button42;
      TextView button42 = ViewBindings.findChildViewById(rootView, id);
      if (button42 == null) {
        break missingId;
      }

      id = R.id.buttonOrderReport;
      TextView buttonOrderReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrderReport == null) {
        break missingId;
      }

      id = R.id.buttonpo;
      TextView buttonpo = ViewBindings.findChildViewById(rootView, id);
      if (buttonpo == null) {
        break missingId;
      }

      id = R.id.carBottome;
      CardView carBottome = ViewBindings.findChildViewById(rootView, id);
      if (carBottome == null) {
        break missingId;
      }

      id = R.id.cardCheckout;
      CardView cardCheckout = ViewBindings.findChildViewById(rootView, id);
      if (cardCheckout == null) {
        break missingId;
      }

      id = R.id.cardCollection;
      CardView cardCollection = ViewBindings.findChildViewById(rootView, id);
      if (cardCollection == null) {
        break missingId;
      }

      id = R.id.cardDueStatement;
      CardView cardDueStatement = ViewBindings.findChildViewById(rootView, id);
      if (cardDueStatement == null) {
        break missingId;
      }

      // Same null check as the CardView lookups, but the result is assigned to a ConstraintLayout,
      // matching the field type of cardLast5Npro.
      id = R.id.cardLast5Npro;
      ConstraintLayout cardLast5Npro = ViewBindings.findChildViewById(rootView, id);
      if (cardLast5Npro == null) {
        break missingId;
      }

      id = R.id.cardLastFiveNproHistory;
      CardView cardLastFiveNproHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardLastFiveNproHistory == null) {
        break missingId;
      }

      id = R.id.cardLastFiveOrder;
      CardView cardLastFiveOrder = ViewBindings.findChildViewById(rootView, id);
      if (cardLastFiveOrder == null) {
        break missingId;
      }

      id = R.id.cardMap;
      CardView cardMap = ViewBindings.findChildViewById(rootView, id);
      if (cardMap == null) {
        break missingId;
      }

      id = R.id.cardOrderReport;
      CardView cardOrderReport = ViewBindings.findChildViewById(rootView, id);
      if (cardOrderReport == null) {
        break missingId;
      }

      id = R.id.cardPOCopy;
      CardView cardPOCopy = ViewBindings.findChildViewById(rootView, id);
      if (cardPOCopy == null) {
        break missingId;
      }

      id = R.id.cardReturn;
      CardView cardReturn = ViewBindings.findChildViewById(rootView, id);
      if (cardReturn == null) {
        break missingId;
      }

      id = R.id.cardSales;
      CardView cardSales = ViewBindings.findChildViewById(rootView, id);
      if (cardSales == null) {
        break missingId;
      }

      id = R.id.cardStockCollect;
      CardView cardStockCollect = ViewBindings.findChildViewById(rootView, id);
      if (cardStockCollect == null) {
        break missingId;
      }

      id = R.id.ivOrder;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.lay1;
      ConstraintLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      // Lookups follow field order, so when several ids are missing only the first one in this
      // sequence is reported, for example lyOutletInfo before rightLayout.
      id = R.id.lyOutletInfo;
      ScrollView lyOutletInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyOutletInfo == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The R.id constant keeps the underscored resource name while the local variable and field
      // use the camelCase form; renaming the id in the layout requires changing both here.
      id = R.id.textView_available_balance;
      TextView textViewAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewAvailableBalance == null) {
        break missingId;
      }

      id = R.id.textView_chanel;
      TextView textViewChanel = ViewBindings.findChildViewById(rootView, id);
      if (textViewChanel == null) {
        break missingId;
      }

      id = R.id.textView_credit_limit;
      TextView textViewCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreditLimit == null) {
        break missingId;
      }

      id = R.id.textView_have_fridge;
      TextView textViewHaveFridge = ViewBindings.findChildViewById(rootView, id);
      if (textViewHaveFridge == null) {
        break missingId;
      }

      id = R.id.textView_out_id;
      TextView textViewOutId = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutId == null) {
        break missingId;
      }

      id = R.id.textView_out_name;
      TextView textViewOutName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutName == null) {
        break missingId;
      }

      id = R.id.textView_outStanding;
      TextView textViewOutStanding = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutStanding == null) {
        break missingId;
      }

      id = R.id.textView_overdue;
      TextView textViewOverdue = ViewBindings.findChildViewById(rootView, id);
      if (textViewOverdue == null) {
        break missingId;
      }

      id = R.id.textView_owner_mobile;
      TextView textViewOwnerMobile = ViewBindings.findChildViewById(rootView, id);
      if (textViewOwnerMobile == null) {
        break missingId;
      }

      id = R.id.textView_payment_type;
      TextView textViewPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentType == null) {
        break missingId;
      }

      id = R.id.textView_sub_chanel;
      TextView textViewSubChanel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubChanel == null) {
        break missingId;
      }

      id = R.id.textView_vat_trn;
      TextView textViewVatTrn = ViewBindings.findChildViewById(rootView, id);
      if (textViewVatTrn == null) {
        break missingId;
      }

      // From here the tv-prefixed views are looked up; each is a separate required id, so a layout
      // that provides only the textView_ variants still fails at this point.
      id = R.id.tvAvailableBalance;
      TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tvChanel;
      TextView tvChanel = ViewBindings.findChildViewById(rootView, id);
      if (tvChanel == null) {
        break missingId;
      }

      id = R.id.tvCreditLimit;
      TextView tvCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditLimit == null) {
        break missingId;
      }

      id = R.id.tvHaveFridge;
      TextView tvHaveFridge = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveFridge == null) {
        break missingId;
      }

      id = R.id.tvLastFiveNproHistory;
      TextView tvLastFiveNproHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFiveNproHistory == null) {
        break missingId;
      }

      id = R.id.tvLastFiveOrder;
      TextView tvLastFiveOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFiveOrder == null) {
        break missingId;
      }

      id = R.id.tvMap;
      TextView tvMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMap == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvOutletId;
      TextView tvOutletId = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletId == null) {
        break missingId;
      }

      id = R.id.tvOutletName;
      TextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      id = R.id.tvOutstanding;
      TextView tvOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstanding == null) {
        break missingId;
      }

      id = R.id.tvOverDue;
      TextView tvOverDue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverDue == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tvOwnerMobile;
      TextView tvOwnerMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerMobile == null) {
        break missingId;
      }

      id = R.id.tvPaymentType;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      // tvPrint is required like every other view; if it is absent, id equals R.id.tvPrint when
      // the break happens and the error message names it.
      id = R.id.tvPrint;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tvSubChanel;
      TextView tvSubChanel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubChanel == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 58 child views were found, so the constructor call
      // below receives no null argument.
      id = R.id.tvVatTRN;
      TextView tvVatTRN = ViewBindings.findChildViewById(rootView, id);
      if (tvVatTRN == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast throws ClassCastException if the root
      // passed in is not a RelativeLayout, for example when bind is called on a child view instead
      // of the layout root.
      return new ActivityStructureMenuBinding((RelativeLayout) rootView, LinearLayout3,
          LinearLayoutOrderStatus, LinearLayoutpo, adView, button31, button41, button42,
          buttonOrderReport, buttonpo, carBottome, cardCheckout, cardCollection, cardDueStatement,
          cardLast5Npro, cardLastFiveNproHistory, cardLastFiveOrder, cardMap, cardOrderReport,
          cardPOCopy, cardReturn, cardSales, cardStockCollect, ivOrder, lay1, lyOutletInfo,
          rightLayout, textView4, textViewAvailableBalance, textViewChanel, textViewCreditLimit,
          textViewHaveFridge, textViewOutId, textViewOutName, textViewOutStanding, textViewOverdue,
          textViewOwnerMobile, textViewPaymentType, textViewSubChanel, textViewVatTrn,
          tvAvailableBalance, tvChanel, tvCreditLimit, tvHaveFridge, tvLastFiveNproHistory,
          tvLastFiveOrder, tvMap, tvOrder, tvOutletId, tvOutletName, tvOutstanding, tvOverDue,
          tvOwner, tvOwnerMobile, tvPaymentType, tvPrint, tvStock, tvSubChanel, tvVatTRN);
    }
    // getResourceName turns the numeric id into its full resource name, typically package, type
    // and entry, so the failure shows a readable name rather than a number; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null, so callers of bind and inflate never receive a
    // partly populated binding; only the first missing id appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
