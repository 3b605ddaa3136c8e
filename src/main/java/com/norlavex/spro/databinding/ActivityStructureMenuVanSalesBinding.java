/*
 * Binds the views of one inflated layout, whose root must be a ScrollView, to typed final fields
 * so calling code can reach each child without its own lookups. Callers either use one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves every child id in a fixed order, and only when all are found does it hand them to the
 * private constructor, so a returned object never holds a null field. If any id is absent it
 * throws a NullPointerException naming that id, and no partial object is returned.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Holds no state besides view references, all assigned once in the private constructor; bind is
 * the only caller of that constructor, so every instance comes from bind.
 */
public final class ActivityStructureMenuVanSalesBinding implements ViewBinding {
  /**
   * The ScrollView returned by getRoot; bind fills it by casting the view it received, so it is
   * the same object as lyOutletInfo.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as ConstraintLayout although the name reads LinearLayout; bind requires the view
   * under this id to be a ConstraintLayout, and the same holds for LinearLayoutOrderStatus and
   * LinearLayoutpo.
   */
  @NonNull
  public final ConstraintLayout LinearLayout3;

  @NonNull
  public final ConstraintLayout LinearLayoutOrderStatus;

  @NonNull
  public final ConstraintLayout LinearLayoutpo;

  /**
   * The button-named fields are typed TextView, so only TextView members are reachable through
   * them; click listeners still attach because setOnClickListener belongs to View.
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
   * carBottome is spelled this way in both the field and R.id.carBottome; renaming the field alone
   * would not change the id that bind looks up.
   */
  @NonNull
  public final CardView carBottome;

  @NonNull
  public final CardView cardCheckout;

  @NonNull
  public final CardView cardCollection;

  @NonNull
  public final CardView cardDeliveryCollection;

  @NonNull
  public final CardView cardDueStatement;

  /**
   * Unlike the other card-prefixed fields this one is a ConstraintLayout, so CardView methods such
   * as setCardBackgroundColor are not available on it.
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
  public final CardView cardPrint;

  @NonNull
  public final CardView cardReturn;

  @NonNull
  public final CardView cardSales;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ConstraintLayout lay1;

  /**
   * Not looked up by id: bind sets it to the root itself, so this field and getRoot always give
   * the same ScrollView.
   */
  @NonNull
  public final ScrollView lyOutletInfo;

  /**
   * The only LinearLayout field; bind throws ClassCastException if the view under R.id.rightLayout
   * has another class.
   */
  @NonNull
  public final LinearLayout rightLayout;

  /**
   * The textView-prefixed and tv-prefixed TextViews are bound to different ids, so each field must
   * be updated on its own; in bind the textView ones use underscore ids such as
   * R.id.textView_out_id.
   */
  @NonNull
  public final TextView textView4;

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

  @NonNull
  public final TextView textViewVatTrn;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvChanel;

  @NonNull
  public final TextView tvCreditLimit;

  @NonNull
  public final TextView tvDeliveryCollection;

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
  public final TextView tvStatement;

  @NonNull
  public final TextView tvSubChanel;

  @NonNull
  public final TextView tvVatTRN;

  /**
   * Takes the views in the same order as the fields and as bind finds them; because many
   * neighbouring parameters share a type, swapping two same-typed arguments in bind would still
   * compile yet bind views to the wrong fields.
   */
  private ActivityStructureMenuVanSalesBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout LinearLayout3, @NonNull ConstraintLayout LinearLayoutOrderStatus,
      @NonNull ConstraintLayout LinearLayoutpo, @NonNull TextView button31,
      @NonNull TextView button41, @NonNull TextView button42, @NonNull TextView buttonOrderReport,
      @NonNull TextView buttonpo, @NonNull CardView carBottome, @NonNull CardView cardCheckout,
      @NonNull CardView cardCollection, @NonNull CardView cardDeliveryCollection,
      @NonNull CardView cardDueStatement, @NonNull ConstraintLayout cardLast5Npro,
      @NonNull CardView cardLastFiveNproHistory, @NonNull CardView cardLastFiveOrder,
      @NonNull CardView cardMap, @NonNull CardView cardOrderReport, @NonNull CardView cardPOCopy,
      @NonNull CardView cardPrint, @NonNull CardView cardReturn, @NonNull CardView cardSales,
      @NonNull ImageView ivOrder, @NonNull ConstraintLayout lay1,
      @NonNull ScrollView lyOutletInfo, @NonNull LinearLayout rightLayout,
      @NonNull TextView textView4, @NonNull TextView textViewAvailableBalance,
      @NonNull TextView textViewChanel, @NonNull TextView textViewCreditLimit,
      @NonNull TextView textViewHaveFridge, @NonNull TextView textViewOutId,
      @NonNull TextView textViewOutName, @NonNull TextView textViewOutStanding,
      @NonNull TextView textViewOverdue, @NonNull TextView textViewOwnerMobile,
      @NonNull TextView textViewPaymentType, @NonNull TextView textViewSubChanel,
      @NonNull TextView textViewVatTrn, @NonNull TextView tvAvailableBalance,
      @NonNull TextView tvChanel, @NonNull TextView tvCreditLimit,
      @NonNull TextView tvDeliveryCollection, @NonNull TextView tvHaveFridge,
      @NonNull TextView tvLastFiveNproHistory, @NonNull TextView tvLastFiveOrder,
      @NonNull TextView tvMap, @NonNull TextView tvOrder, @NonNull TextView tvOutletId,
      @NonNull TextView tvOutletName, @NonNull TextView tvOutstanding, @NonNull TextView tvOverDue,
      @NonNull TextView tvOwner, @NonNull TextView tvOwnerMobile, @NonNull TextView tvPaymentType,
      @NonNull TextView tvPrint, @NonNull TextView tvStatement, @NonNull TextView tvSubChanel,
      @NonNull TextView tvVatTRN) {
    // Plain assignments with no checks; non-null values rest on bind having rejected every missing
    // view before it calls here.
    this.rootView = rootView;
    this.LinearLayout3 = LinearLayout3;
    this.LinearLayoutOrderStatus = LinearLayoutOrderStatus;
    this.LinearLayoutpo = LinearLayoutpo;
    this.button31 = button31;
    this.button41 = button41;
    this.button42 = button42;
    this.buttonOrderReport = buttonOrderReport;
    this.buttonpo = buttonpo;
    this.carBottome = carBottome;
    this.cardCheckout = cardCheckout;
    this.cardCollection = cardCollection;
    this.cardDeliveryCollection = cardDeliveryCollection;
    this.cardDueStatement = cardDueStatement;
    this.cardLast5Npro = cardLast5Npro;
    this.cardLastFiveNproHistory = cardLastFiveNproHistory;
    this.cardLastFiveOrder = cardLastFiveOrder;
    this.cardMap = cardMap;
    this.cardOrderReport = cardOrderReport;
    this.cardPOCopy = cardPOCopy;
    this.cardPrint = cardPrint;
    this.cardReturn = cardReturn;
    this.cardSales = cardSales;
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
    this.tvDeliveryCollection = tvDeliveryCollection;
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
    this.tvStatement = tvStatement;
    this.tvSubChanel = tvSubChanel;
    this.tvVatTRN = tvVatTRN;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the stored root without inflating again, so repeated calls give the same view
    // instance, which is the view to attach to a window or parent.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parent to turn them into
   * LayoutParams and the view is returned detached; the caller attaches it.
   */
  @NonNull
  public static ActivityStructureMenuVanSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView without a null check.
   */
  @NonNull
  public static ActivityStructureMenuVanSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than
    // parent; with true it would return parent, and bind would then search and cast the wrong
    // view. Passing parent still lets the root's layout attributes become LayoutParams for that
    // parent.
    View root = inflater.inflate(R.layout.activity_structure_menu_van_sales, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so the view tree is complete before it joins the
      // parent; addView uses the LayoutParams produced during inflation.
      parent.addView(root);
    }
    // Both inflate paths end here, so a missing-view failure also surfaces from inflate, and when
    // attachToParent is true the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any view whose tree already holds the required ids, not only on one inflated by this
   * class; the root must be a ScrollView or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityStructureMenuVanSalesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id that is reported.
    int id;
    // missingId labels a block, not a loop; break missingId jumps to the line after the block,
    // skipping the return. The later String of the same name does not clash, since Java keeps
    // labels and variables in separate namespaces.
    missingId: {
      // id is set before each lookup so that, when the lookup fails, the value left in id is
      // exactly the one that failed.
      id = R.id.LinearLayout3;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment; a view of another class under this id throws ClassCastException here rather
      // than yielding null.
      ConstraintLayout LinearLayout3 = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under the root carries this id; breaking here skips all later
      // lookups, so if both button41 and cardMap were absent only button41 would be reported.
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

      id = R.id.cardDeliveryCollection;
      CardView cardDeliveryCollection = ViewBindings.findChildViewById(rootView, id);
      if (cardDeliveryCollection == null) {
        break missingId;
      }

      id = R.id.cardDueStatement;
      CardView cardDueStatement = ViewBindings.findChildViewById(rootView, id);
      if (cardDueStatement == null) {
        break missingId;
      }

      // cardLast5Npro is fetched as a ConstraintLayout while its neighbours are CardViews;
      // changing its layout tag to CardView would make this assignment throw ClassCastException.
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

      id = R.id.cardPrint;
      CardView cardPrint = ViewBindings.findChildViewById(rootView, id);
      if (cardPrint == null) {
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

      // lyOutletInfo takes the root itself instead of a child lookup, and this cast fails with
      // ClassCastException for a non-ScrollView root before any later lookup runs.
      ScrollView lyOutletInfo = (ScrollView) rootView;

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

      // Field names drop the underscores of these ids, so R.id.textView_available_balance becomes
      // textViewAvailableBalance; search the layout for the underscore form when tracing one of
      // these fields.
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

      // The tv-prefixed ids keep the field spelling, as R.id.tvAvailableBalance does, and are
      // separate views from their textView_ counterparts looked up above.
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

      id = R.id.tvDeliveryCollection;
      TextView tvDeliveryCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCollection == null) {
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

      id = R.id.tvPrint;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tvStatement;
      TextView tvStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvStatement == null) {
        break missingId;
      }

      id = R.id.tvSubChanel;
      TextView tvSubChanel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubChanel == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 58 looked-up ids were found with the
      // expected view types.
      id = R.id.tvVatTRN;
      TextView tvVatTRN = ViewBindings.findChildViewById(rootView, id);
      if (tvVatTRN == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object as lyOutletInfo. Only
      // this return leaves the block normally, so every argument passed here is non-null.
      return new ActivityStructureMenuVanSalesBinding((ScrollView) rootView, LinearLayout3,
          LinearLayoutOrderStatus, LinearLayoutpo, button31, button41, button42, buttonOrderReport,
          buttonpo, carBottome, cardCheckout, cardCollection, cardDeliveryCollection,
          cardDueStatement, cardLast5Npro, cardLastFiveNproHistory, cardLastFiveOrder, cardMap,
          cardOrderReport, cardPOCopy, cardPrint, cardReturn, cardSales, ivOrder, lay1, lyOutletInfo,
          rightLayout, textView4, textViewAvailableBalance, textViewChanel, textViewCreditLimit,
          textViewHaveFridge, textViewOutId, textViewOutName, textViewOutStanding, textViewOverdue,
          textViewOwnerMobile, textViewPaymentType, textViewSubChanel, textViewVatTrn,
          tvAvailableBalance, tvChanel, tvCreditLimit, tvDeliveryCollection, tvHaveFridge,
          tvLastFiveNproHistory, tvLastFiveOrder, tvMap, tvOrder, tvOutletId, tvOutletName,
          tvOutstanding, tvOverDue, tvOwner, tvOwnerMobile, tvPaymentType, tvPrint, tvStatement,
          tvSubChanel, tvVatTRN);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name, so a
    // missing tvMap gives a message ending in id/tvMap; an id unknown to these resources would
    // make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException rather than an inflation error, so
    // when it comes from inflate, inflation itself has already succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
