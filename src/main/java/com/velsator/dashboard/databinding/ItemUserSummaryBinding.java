/*
 * Holds typed references to the views of the item_user_summary layout, so callers read fields
 * instead of calling findViewById again and again. Callers get an instance from inflate, which
 * builds the view tree and passes it to bind, or they call bind on a tree they already have. bind
 * resolves all twenty-seven child ids in a fixed order. It either returns a binding with every
 * field set or throws on the first id it cannot find, so no instance ever holds a null field. The
 * binding keeps no state beyond these final references.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velsator.dashboard.R;

public final class ItemUserSummaryBinding implements ViewBinding {
  /**
   * Top of the tree and the view to attach to a container; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once, so callers can read these views but cannot
   * replace them. Each declared type must match the view class in the layout, because bind assigns
   * each lookup result to this type and a mismatch throws ClassCastException there.
   */
  @NonNull
  public final MaterialCardView btnCall;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final MaterialButton btnDashboard;

  @NonNull
  public final MaterialButton btnExpand;

  @NonNull
  public final MaterialCardView btnMap;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final MaterialCardView cardInfo;

  @NonNull
  public final MaterialCardView cardReport;

  @NonNull
  public final MaterialCardView holderNd;

  @NonNull
  public final MaterialCardView holderPM;

  @NonNull
  public final AppCompatImageView iconExpend;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView ndCount;

  @NonNull
  public final LinearLayout noSRLayout;

  @NonNull
  public final TextView orderValue;

  @NonNull
  public final TextView outletTotal;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView sr;

  @NonNull
  public final TextView staffId;

  @NonNull
  public final TextView timeAttend;

  @NonNull
  public final TextView timeOrder;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final TextView visitProd;

  @NonNull
  public final TextView visitTotal;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself only stores references.
   */
  private ItemUserSummaryBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView btnCall,
      @NonNull AppCompatImageButton btnClose, @NonNull MaterialButton btnDashboard,
      @NonNull MaterialButton btnExpand, @NonNull MaterialCardView btnMap,
      @NonNull MaterialButton btnShare, @NonNull MaterialCardView cardInfo,
      @NonNull MaterialCardView cardReport, @NonNull MaterialCardView holderNd,
      @NonNull MaterialCardView holderPM, @NonNull AppCompatImageView iconExpend,
      @NonNull AppCompatImageView image, @NonNull LinearLayout lin1, @NonNull TextView name,
      @NonNull TextView ndCount, @NonNull LinearLayout noSRLayout, @NonNull TextView orderValue,
      @NonNull TextView outletTotal, @NonNull TextView phone, @NonNull LinearLayout phoneLayout,
      @NonNull TextView sr, @NonNull TextView staffId, @NonNull TextView timeAttend,
      @NonNull TextView timeOrder, @NonNull TextView tvUserType, @NonNull TextView visitProd,
      @NonNull TextView visitTotal) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnClose = btnClose;
    this.btnDashboard = btnDashboard;
    this.btnExpand = btnExpand;
    this.btnMap = btnMap;
    this.btnShare = btnShare;
    this.cardInfo = cardInfo;
    this.cardReport = cardReport;
    this.holderNd = holderNd;
    this.holderPM = holderPM;
    this.iconExpend = iconExpend;
    this.image = image;
    this.lin1 = lin1;
    this.name = name;
    this.ndCount = ndCount;
    this.noSRLayout = noSRLayout;
    this.orderValue = orderValue;
    this.outletTotal = outletTotal;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.sr = sr;
    this.staffId = staffId;
    this.timeAttend = timeAttend;
    this.timeOrder = timeOrder;
    this.tvUserType = tvUserType;
    this.visitProd = visitProd;
    this.visitTotal = visitTotal;
  }

  /**
   * Returns the same LinearLayout that bind cast from its argument, on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is created without layout params taken from a container.
   */
  @NonNull
  public static ItemUserSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build proper layout params for the root even though
   * attaching is done separately. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static ItemUserSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; with true it would return the parent rather
    // than the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.item_user_summary, parent, false);
    // Adding the view after inflation gives the same attached result and still leaves root in hand
    // for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches ids among the descendants of rootView. rootView itself must be a LinearLayout, or the
   * cast in the return throws ClassCastException.
   */
  @NonNull
  public static ItemUserSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block straight to the error code below, with id
    // still holding the id that failed. A successful pass never reaches that code, because the
    // block ends in a return.
    missingId: {
      // id is set before every lookup and in field order, so if several views are absent, the
      // first one in this order is the one reported.
      id = R.id.btnCall;
      MaterialCardView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDashboard;
      MaterialButton btnDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnDashboard == null) {
        break missingId;
      }

      id = R.id.btnExpand;
      MaterialButton btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.btnMap;
      MaterialCardView btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cardInfo;
      MaterialCardView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.cardReport;
      MaterialCardView cardReport = ViewBindings.findChildViewById(rootView, id);
      if (cardReport == null) {
        break missingId;
      }

      id = R.id.holderNd;
      MaterialCardView holderNd = ViewBindings.findChildViewById(rootView, id);
      if (holderNd == null) {
        break missingId;
      }

      id = R.id.holderPM;
      MaterialCardView holderPM = ViewBindings.findChildViewById(rootView, id);
      if (holderPM == null) {
        break missingId;
      }

      id = R.id.iconExpend;
      AppCompatImageView iconExpend = ViewBindings.findChildViewById(rootView, id);
      if (iconExpend == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ndCount;
      TextView ndCount = ViewBindings.findChildViewById(rootView, id);
      if (ndCount == null) {
        break missingId;
      }

      id = R.id.noSRLayout;
      LinearLayout noSRLayout = ViewBindings.findChildViewById(rootView, id);
      if (noSRLayout == null) {
        break missingId;
      }

      id = R.id.orderValue;
      TextView orderValue = ViewBindings.findChildViewById(rootView, id);
      if (orderValue == null) {
        break missingId;
      }

      id = R.id.outletTotal;
      TextView outletTotal = ViewBindings.findChildViewById(rootView, id);
      if (outletTotal == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.sr;
      TextView sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.staffId;
      TextView staffId = ViewBindings.findChildViewById(rootView, id);
      if (staffId == null) {
        break missingId;
      }

      id = R.id.timeAttend;
      TextView timeAttend = ViewBindings.findChildViewById(rootView, id);
      if (timeAttend == null) {
        break missingId;
      }

      id = R.id.timeOrder;
      TextView timeOrder = ViewBindings.findChildViewById(rootView, id);
      if (timeOrder == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      id = R.id.visitProd;
      TextView visitProd = ViewBindings.findChildViewById(rootView, id);
      if (visitProd == null) {
        break missingId;
      }

      id = R.id.visitTotal;
      TextView visitTotal = ViewBindings.findChildViewById(rootView, id);
      if (visitTotal == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded, so no constructor argument is null.
      return new ItemUserSummaryBinding((LinearLayout) rootView, btnCall, btnClose, btnDashboard,
          btnExpand, btnMap, btnShare, cardInfo, cardReport, holderNd, holderPM, iconExpend, image,
          lin1, name, ndCount, noSRLayout, orderValue, outletTotal, phone, phoneLayout, sr,
          staffId, timeAttend, timeOrder, tvUserType, visitProd, visitTotal);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/visitTotal. For
    // example, if only visitTotal is missing, the twenty-six earlier lookups pass, id keeps
    // R.id.visitTotal, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
